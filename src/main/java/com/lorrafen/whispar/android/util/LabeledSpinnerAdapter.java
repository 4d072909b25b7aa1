package com.lorrafen.whispar.android.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter that shows a display label for each value instead of the value itself.
 * Subclasses implement the mapping in {@link #toLabel(Object)}.
 *
 * @param <T> type of the values
 */
public abstract class LabeledSpinnerAdapter<T> extends ArrayAdapter<T> {

    public LabeledSpinnerAdapter(Context context, T[] values) {
        this(context, values, android.R.layout.simple_spinner_item);
    }

    public LabeledSpinnerAdapter(Context context, T[] values, int layout) {
        super(context, layout);

        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Items are added after the super call, so a null array gives an empty adapter instead of
        // failing.
        if(values != null) {
            addAll(values);
        }
    }


    /**
     * Receives the item at the given position, which is null if the array held nulls.
     */
    public abstract String toLabel(T t);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the item layout's root to be a TextView, and the same holds for the
        // drop-down layout below.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(toLabel(getItem(position)));
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setText(toLabel(getItem(position)));
        return textView;
    }
}
