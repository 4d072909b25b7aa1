package com.lorrafen.whispar.android.service.records;

/**
 * DEFAULT_CODE is a mutable static, so every instance sees the same current value.
 */
public final class CodeList {
    public static int DEFAULT_CODE = 11;
    public final int code;
    public final String[] names;

    /**
     * The names array is stored as passed, not copied.
     */
    public CodeList(int code, String[] names) {
        this.code = code;
        this.names = names;
    }
}
