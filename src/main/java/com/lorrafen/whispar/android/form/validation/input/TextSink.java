package com.lorrafen.whispar.android.form.validation.input;

import android.widget.TextView;

import com.lorrafen.whispar.android.e.validation.FieldBinding;

/**
 * Error sink of a field binding: shows the error message on the text field itself, null clears it.
 */
public final class TextSink implements FieldBinding.Callback {

    private final TextView field;

    public TextSink(TextView field) {
        this.field = field;
    }

    @Override
    public void accept(Integer error) {
        field.setError(error == null ? null : field.getContext().getString(error));
    }
}
