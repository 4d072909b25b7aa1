/*
 * Wraps a single string set at construction in a private field.
 */
package com.lorrafen.whispar.android.model;

public final class TextHolder {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
