/*
 * Flags strings whose length falls outside 2 to 255 characters, while letting null and empty
 * strings through so that emptiness is left to a separate required check.
 */
package com.lorrafen.whispar.android.e.validation;

import com.google.common.base.Strings;
import com.lorrafen.whispar.android.R;

public final class DefaultLengthRule extends Rule<String, String> {

    public DefaultLengthRule() {
        super(R.string.error_default_length);
    }

    @Override
    public final Result<String> validate(String value) {
        // Null or empty input passes. Otherwise the length must be 2 to 255 inclusive, so "a"
        // (length 1) fails and "ab" passes.
        return (! Strings.isNullOrEmpty(value)) && (value.length() < 2 || value.length() > 255)
                ? Result.<String>failure(errorMessage)
                : Result.success(value);
    }
}
