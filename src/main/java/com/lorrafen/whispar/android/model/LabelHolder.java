/*
 * Holds a single mutable label string set at construction.
 */
package com.lorrafen.whispar.android.model;

public final class LabelHolder {

    public String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
