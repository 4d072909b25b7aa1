package com.lorrafen.whispar.android.service.records;

/**
 * DEFAULT_CODE is a mutable static, so every instance sees the same current value.
 */
public final class PermissionRequest {
    public static int DEFAULT_CODE = 11;
    public final int requestCode;
    public final String[] permissions;

    /**
     * The permissions array is stored as passed, not copied.
     */
    public PermissionRequest(int requestCode, String[] permissions) {
        this.requestCode = requestCode;
        this.permissions = permissions;
    }
}
