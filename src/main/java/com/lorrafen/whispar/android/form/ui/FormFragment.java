/*
 * Base fragment that keeps form fields and their bindings in registration order and validates them
 * as a whole. Text edits trigger silent revalidation while the fragment is resumed, and losing
 * focus commits a field so its error is shown. Every validation reports overall validity to
 * updateVisibility, but only when that validity changes.
 */
package com.lorrafen.whispar.android.form.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.lorrafen.whispar.android.form.validation.input.TextSink;
import com.lorrafen.whispar.android.form.validation.input.TextSource;
import com.lorrafen.whispar.android.e.validation.FieldBinding;
import com.lorrafen.whispar.android.e.validation.Rule;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.util.SimpleTextWatcher;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FormFragment extends VisibilityAwareFragment {

    /**
     * LinkedHashMap keeps registration order, which decides which invalid field receives focus
     * first.
     */
    private Map<View, FieldBinding<?, ?>> inputs = new LinkedHashMap<>();

    /**
     * Starts as null, so the first validation always calls updateVisibility even though there is
     * no earlier state to compare with.
     */
    private Boolean lastValid = null;

    /**
     * With focusError true, each binding is committed so its error is displayed, and the first
     * focusable invalid view receives focus. With false, results are only computed. Every binding
     * is evaluated in both modes, without stopping at the first error.
     */
    public final boolean validate(boolean focusError) {
        boolean focused = false;

        boolean isValid = true;

        for (Map.Entry<View, FieldBinding<?, ?>> entry : inputs.entrySet()) {
            Rule.Result<?> result;
            if (focusError) {
                result = entry.getValue().commit();
            } else {
                result = entry.getValue().result();
            }

            if (result.hasError()) {
                View view = entry.getKey();
                if (! focused && view.isFocusable() && focusError) {
                    focused = true;
                    entry.getKey().requestFocus();
                }

                isValid = false;
            }
        }

        if (lastValid == null || isValid != lastValid) {
            lastValid = isValid;
            updateVisibility(isValid);
        }

        return isValid;
    }

    @Override
    public void onResume() {
        super.onResume();

        // update visibility state on resume
        validate(false);
    }

    protected final void register(View v, FieldBinding<?, ?> input) {
        // Registering the same view again replaces its earlier binding.
        inputs.put(v, input);
    }

    protected final void revalidate() {
        // Text can change before the fragment is resumed, and onResume validates anyway, so checks
        // at that point are skipped.
        if (isResumed()) {
            validate(false);
        }
    }
    
    protected final <OUT> FieldBinding<String, OUT>bindField(EditText field, Rule<String, OUT> rule) {
        // The field acts as both the source of the text to validate and the sink that receives the
        // error id.
        FieldBinding<String, OUT> binding = new FieldBinding<>(
                rule,
                new TextSource(field),
                new TextSink(field)
        );

        register(field, binding);

        field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Only leaving the field publishes its error, so the user is not shown errors
                    // while still typing.
                    binding.commit();
                }
            }
        });

        field.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable editual) {
                revalidate();
            }
        });

        return binding;
    }

    
    /**
     * Does nothing by default. Subclasses override it to react to changes in overall form
     * validity.
     */
    protected void updateVisibility(boolean isValid) {

    }
}
