/*
 * Converts a string into an Integer and fails with the integer error resource when it cannot be
 * parsed.
 */
package com.lorrafen.whispar.android.e.validation;

import com.lorrafen.whispar.android.R;

public final class IntegerRule extends Rule<String, Integer> {

    public IntegerRule() {
        super(R.string.error_integer);
    }

    @Override
    public final Result<Integer> validate(String value) {
        return parseInteger(value);
    }

    private Result<Integer> parseInteger(String input) {
        Result<Integer> result;
        try {
            // Integer.parseInt accepts an optional sign but no surrounding spaces, so "+5" passes,
            // while " 5", "", null and values beyond the int range all throw
            // NumberFormatException.
            result = Result.success(Integer.parseInt(input));
        } catch (NumberFormatException e) {
            result = Result.failure(errorMessage);
        }

        return result;
    }
}
