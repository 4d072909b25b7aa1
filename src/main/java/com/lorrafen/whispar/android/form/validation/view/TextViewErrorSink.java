package com.lorrafen.whispar.android.form.validation.view;

import android.widget.TextView;

import com.lorrafen.whispar.android.e.validation.FieldBinding;

/**
 * Error sink of a field binding: writes the error message into a text view of its own, an empty text
 * when valid.
 */
public final class TextViewErrorSink implements FieldBinding.Callback {

    private final TextView errorView;

    public TextViewErrorSink(TextView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void accept(Integer error) {
        if (error == null) {
            errorView.setText("");
        } else {
            errorView.setText(error);
        }
    }
}
