/*
 * Fails when a value is null or equals the empty string, and passes any other value through
 * unchanged.
 */
package com.lorrafen.whispar.android.e.validation;

import com.lorrafen.whispar.android.R;

public final class RequiredRule<T> extends Rule<T, T> {

    public RequiredRule() {
        super(R.string.error_required);
    }

    @Override
    public final Result<T> validate(T value) {
        // Whitespace-only text such as " " is not equal to "" and therefore passes.
        return (value == null || "".equals(value))
                ? Result.<T>failure(errorMessage)
                : Result.success(value);
    }
}
