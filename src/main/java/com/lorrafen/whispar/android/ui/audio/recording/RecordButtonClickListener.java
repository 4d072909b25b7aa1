/*
 * Click handler for AudioRecorderButton that stops the button's recording if it is running, or
 * otherwise starts it.
 */
package com.lorrafen.whispar.android.ui.audio.recording;

import android.view.View;

final class RecordButtonClickListener implements View.OnClickListener {
  private final AudioRecorderButton button;

  private RecordButtonClickListener(AudioRecorderButton button) {
    this.button = button;
  }

  public static View.OnClickListener create(AudioRecorderButton button) {
    return new RecordButtonClickListener(button);
  }

  @Override
  public void onClick(View view) {
    // Stopping is always allowed, even while clickEnabled is false.
    if (button.recorder.isRecordingFor(button.recording)) {
      AudioRecorderButton.logger.debug("clicked on AudioRecorderButton : stopRecording");
      button.recorder.stopRecording(button.recording);
    } else {
      AudioRecorderButton.logger.debug("clicked on AudioRecorderButton : startRecording");
      // Starting needs clickEnabled, and either no StartRecordingListener or one whose
      // canStartRecording returns true.
      if (!button.recorder.isRecordingFor(button.recording) && button.clickEnabled) {
        if ((button.onStartRecordingListener == null || button.onStartRecordingListener.canStartRecording())) {
          button.recorder.startRecording(button.recording);
        }
      }
    }
  }
}
