/*
 * Renders an HTML string into a TextView, enabling link taps only when the source contains an
 * anchor tag, and can hide link underlines by layering a span over each link. A null string clears
 * both the text and the movement method.
 */
package com.lorrafen.whispar.android.util;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public final class HtmlTextHelper {

    public static void setHtmlText(TextView view, boolean removeUnderlines, String html) {
        // pre-configure the textview
        if (html == null) {
            view.setText(null);
            view.setMovementMethod(null);
        }
        else {
            // Wrapping the parsed result in a SpannableString makes it mutable, so underline spans
            // can be added to it after it has been set on the view.
            Spannable content = new SpannableString(Html.fromHtml(html));
            view.setText(content);

            // TODO: arfg, I hate to do this check here... if html != null, then we should always assume that links might appear, right?
            if (html.contains("<a ")) {
                // LinkMovementMethod is what makes URL spans respond to taps; without it, links
                // are drawn but do nothing when touched.
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
            else {
                view.setMovementMethod(null);
            }

            // Remove the underlines of the links
            if(removeUnderlines) {
                URLSpan[] spans = content.getSpans(0, content.length(), URLSpan.class);
                for (URLSpan span : spans) {
                    int start = content.getSpanStart(span);
                    int end = content.getSpanEnd(span);
                    // Overriding updateDrawState to switch underlining off hides the underline the
                    // URLSpan draws over the same range.
                    UnderlineSpan linkUnderline = new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint tp) {
                            tp.setUnderlineText(false);
                        }
                    };
                    content.setSpan(linkUnderline, start, end, 0);
                }

                // Setting the text again after the spans are added hands the updated content to
                // the view.
                view.setText(content);
            }
        }
    }

}
