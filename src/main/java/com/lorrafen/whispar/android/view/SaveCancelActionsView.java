/*
 * Builds a horizontal action row from an inflated layout with a cancel button, a save button and a
 * progress bar. Each click first logs an analytics event through the injected tracker and then
 * calls the registered SaveCancelListener. The owning screen controls the save button's label, its
 * enabled state, and whether the progress bar is shown in its place.
 */
package com.lorrafen.whispar.android.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;

/**
 * Custom action bar of the edit and send screens: a cancel and a save button. While a save is in
 * progress a progress bar stands in for the save button.
 */
public class SaveCancelActionsView extends LinearLayout {

	/**
	 * Injected in the constructor before the click listeners exist. It stays null in the layout
	 * editor.
	 */
	AnalyticsTracker tracker;

	private final Button saveButton;
	private final View progressBar;
	/**
	 * setListener must be called before either button can be clicked, since both handlers call the
	 * listener without a null check.
	 */
	private SaveCancelListener listener;

	/**
	 * Receives the clicks on the two buttons.
	 */
	public interface SaveCancelListener {
		void onSave();

		void onCancel();
	}

	public SaveCancelActionsView(Context context) {
		super(context);
		if (!isInEditMode()) {
			ApplicationComponentHolder.component.inject(this);
		}
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// Fills the parent's width and takes only the height the content needs.
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Attaching to this lets the findViewById calls below locate the inflated buttons.
		LayoutInflater.from(context).inflate(R.layout.view_save_cancel_actions, this, true);

		saveButton = (Button) findViewById(R.id.action_save);
		progressBar = findViewById(R.id.progress_bar);

		findViewById(R.id.action_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The event is logged before the listener runs, so it is recorded even if onCancel
				// throws.
				tracker.trackEvent(AnalyticsTracker.AnalyticsEvent.Navigation_Cancel, null, null);
				listener.onCancel();
			}
		});
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.trackEvent(AnalyticsTracker.AnalyticsEvent.Navigation_Save, null, null);
				listener.onSave();
			}
		});
	}

	public void setListener(SaveCancelListener listener) {
		this.listener = listener;
	}

	public void setSaveButtonLabel(String label) {
		saveButton.setText(label);
	}

	/**
	 * This only changes the enabled state. A disabled save button stays visible unless
	 * setSaveInProgress hides it.
	 */
	public void setSaveButtonEnabled(boolean enabled) {
		saveButton.setEnabled(enabled);
	}

	public void setSaveInProgress(boolean inProgress) {
		// Exactly one of the two views is visible at a time, so no save click can arrive while a
		// save is marked as in progress.
		saveButton.setVisibility(inProgress ? View.GONE : View.VISIBLE);
		progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
	}
}
