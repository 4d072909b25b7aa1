package com.lorrafen.whispar.android.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

/**
 * Dialog fragment that reports the chosen time to timeSetListener when the dialog closes, unless
 * it was cancelled or closed by a configuration change.
 */
public final class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

  /**
   * Stores hour and minute as a two-element array in the arguments, e.g. 14:30 becomes {14, 30}.
   */
  public static TimePickerFragment newInstance(int hourOfDay, int minute) {
    TimePickerFragment fragment = new TimePickerFragment();
    Bundle args = new Bundle();
    int[] time = new int[]{ hourOfDay, minute };
    args.putIntArray("initialTime", time);
    fragment.setArguments(args);
    return fragment;
  }

  private int[] time = new int[] { 0, 0 };
  private boolean cancelled = false;

  TimePickerDialog.OnTimeSetListener timeSetListener;

  public TimePickerFragment() {

  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Bundle args = getArguments();
    // Precondition: built through newInstance, since the initial time is read only from the
    // arguments.
    this.time = args.getIntArray("initialTime");

    final boolean is24hour = DateFormat.is24HourFormat(getActivity());
    final Dialog dialog = new TimePickerDialog(getActivity(), this, time[0], time[1], is24hour);
    dialog.setCancelable(true);

    return dialog;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    cancelled = true;
  }

  /**
   * Only records the time. The listener is called later, from onDismiss.
   */
  @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    this.time = new int[] { hourOfDay, minute };
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Without any onTimeSet call, the initial time from the arguments is reported.
    if (!cancelled && !(getActivity() != null && getActivity().isChangingConfigurations())) {
      // Only raise onTimeSet event if the dialog was not cancelled or closed by a configuration change
      timeSetListener.onTimeSet(null, this.time[0], this.time[1]);
    }
  }
}
