package com.lorrafen.whispar.android.service.records;

/**
 * Only position can change after construction; the arrays are stored as passed.
 */
public final class ParsedRecord {
    public final String[] labels;
    public int position;
    public final int[] values;

    public ParsedRecord(int position, String[] labels, int[] values) {
        this.position = position;
        this.labels = labels;
        this.values = values;
    }
}
