package com.lorrafen.whispar.android.form.validation.input;

import android.widget.TextView;

/**
 * Value source of a field binding: the current text of a text field.
 */
public final class TextSource implements javax.inject.Provider<String> {

    private final TextView field;

    public TextSource(TextView field) {
        this.field = field;
    }

    @Override
    public String get() {
        return field.getText().toString();
    }
}
