package com.lorrafen.whispar.android.service.limits;

public final class Range
{
    public int offset;
    public int size;

    public Range(int offset, int size)
    {
        this.offset = offset;
        this.size = size;
    }

    public static Range createDefault()
    {
        // Offset 0 and size 128, so it spans positions 0 through 127.
        return new Range(0, 128);
    }
}
