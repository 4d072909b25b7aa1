/*
 * Dialog fragment that shows a DatePickerDialog starting at a given date and passes the chosen
 * date to a public listener. newInstance stores date.toString() and onCreateDialog parses it back
 * with LocalDate.of, so those two must stay inverse. The dialog suppresses any title and recolours
 * the spinner dividers through reflection; if that fails, it logs a warning and shows the dialog
 * anyway.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import at.lorrafen.t4d.shared.user.dto.generic.LocalDate;

import com.lorrafen.whispar.android.R;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final Logger logger = LoggerFactory.getLogger(DatePickerFragment.class);

    public static DatePickerFragment newInstance(LocalDate date) {
        DatePickerFragment dialog = new DatePickerFragment();

        Bundle args = new Bundle();
        args.putString("initialDate", date.toString());
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Must be set by the caller before a date is picked; onDateSet calls it without a null check.
     */
    public DatePickerDialog.OnDateSetListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LocalDate date = LocalDate.of(getArguments().getString("initialDate"));
        // The month is passed as LocalDate returns it, and DatePickerDialog reads it as
        // zero-based. Overriding setTitle replaces any title with null, so the dialog shows none.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), DatePickerFragment.this, date.getYear(), date.getMonth(), date.getDay()) {
            @Override
            public void setTitle(CharSequence title) {
                super.setTitle(null);
            }
        };

        DatePicker picker = dialog.getDatePicker();
        // Tint the spinner dividers through the private NumberPicker field
        try {
            // Assumes the picker's first child holds a layout whose children are all
            // NumberPickers. A different view tree makes a cast or the field lookup throw, and the
            // catch below turns that into a warning.
            LinearLayout spinners = ((LinearLayout) ((LinearLayout) picker.getChildAt(0)).getChildAt(0));

            for (int i = 0; i < spinners.getChildCount(); i++) {
                NumberPicker numberPicker = (NumberPicker) spinners.getChildAt(i);
                Field selectionDivider = NumberPicker.class.getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                selectionDivider.set(numberPicker, new ColorDrawable(getResources().getColor(R.color.purple)));
            }

        } catch (Exception e) {
            logger.warn("Error while setting divider color of DatePicker.", e);
        }

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Reports the values read back from the picker rather than the callback's own parameters.
        listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }
}
