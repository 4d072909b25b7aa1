package com.lorrafen.whispar.android.service.records;

/**
 * Only requestCode can change after construction; the arrays are stored as passed.
 */
public final class PermissionResult {
    public final String[] permissions;
    public int requestCode;
    public final int[] grantResults;

    public PermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
