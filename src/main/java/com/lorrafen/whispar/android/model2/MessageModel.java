/*
 * Holds one message's fields as public mutable values; setText replaces every ":-)" in the text
 * with a smiling-face emoji and keeps null as null.
 */
package com.lorrafen.whispar.android.model2;

public final class MessageModel {
    public Integer id;
    public Integer priority;
    public String title;
    public String tag;
    public String text;
    public String uri;
    public Integer icon;

    public final void setText(String text) {
        if (text == null) {
            this.text = null;
        } else {
            this.text = text.replace(":-)", "😊");
        }
    }
}
