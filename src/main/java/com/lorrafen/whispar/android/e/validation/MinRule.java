/*
 * Raises integer values to a lower bound of 18, and null passes through as a success.
 */
package com.lorrafen.whispar.android.e.validation;

import com.lorrafen.whispar.android.R;

public final class MinRule extends Rule<Integer, Integer> {

    public MinRule() {
        super(R.string.error_min);
    }

    private final boolean clampToMin = true;
    private int minimum = 18;

    @Override
    public final Result<Integer> validate(Integer value) {
        if (value == null) {
            return Result.success((Integer)null);
        } else if (value >= minimum) {
            return Result.success(value);
        } else if (clampToMin) {
            return Result.success(minimum);
        } else {
            return Result.failure(errorMessage);
        }
    }
}
