/*
 * Membership test that tolerates null: a null array contains nothing, and a null element matches a
 * null entry.
 */
package com.lorrafen.whispar.android.util;

public final class ArrayUtils {
    public static <T> boolean contains(T[] array, T element) {
        if (array == null) return false;
        for (T e : array)
            if (com.google.common.base.Objects.equal(e, element)) return true;
        return false;
    }
}
