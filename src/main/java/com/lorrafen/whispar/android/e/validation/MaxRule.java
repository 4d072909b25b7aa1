/*
 * Caps integer values at an upper bound of 120, and null passes through as a success.
 */
package com.lorrafen.whispar.android.e.validation;

import com.lorrafen.whispar.android.R;

public final class MaxRule extends Rule<Integer, Integer> {

    public MaxRule() {
        super(R.string.error_max);
    }

    private int maximum = 120;
    private boolean clampToMax = true;

    @Override
    public final Result<Integer> validate(Integer value) {
        if (value == null) {
            return Result.success((Integer)null);
        } else if (value <= maximum) {
            return Result.success(value);
        } else if (clampToMax) {
            return Result.success(maximum);
        } else {
            return Result.failure(errorMessage);
        }
    }
}
