/*
 * Drives a tap-to-start, tap-to-stop audio recording screen on top of an injected AudioRecorder. A
 * state callback registered in onCreate reacts to each recorder state change: it refreshes the
 * labels, progress ring and volume bars, and starts or stops two main-thread runnables. On a stop
 * it either shows the minimum-duration error or hands over to the host. The runnables update the
 * seconds counter on whole-second ticks, stop recording at the total limit, and sample the
 * amplitude every 50 ms. Arguments set through the chained setters are read in onCreateView.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.util.recording.RecorderStateChange;
import com.lorrafen.whispar.android.view.RecorderProgressCircleView;
import com.lorrafen.whispar.android.view.RecorderVolumeView;

import java.io.File;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Records audio into the file the host activity provides. It enforces the limits from
 * "durationConfig", which holds {total, optimumStart, optimumEnd} as set by setDurationConfig.
 */
public class RecorderFragment extends VisibilityAwareFragment {
	/**
	 * Returns null. This fragment instead reports the screen passed in its arguments from
	 * onBecameVisible.
	 */
	@Override protected final AnalyticsTracker.AnalyticsScreen getScreenType() {return null;}

	private static final Logger LOG = LoggerFactory.getLogger(RecorderFragment.class);
	/**
	 * The attached activity, cast in onAttach. It supplies the output file and receives the stop
	 * and help callbacks.
	 */
	private RecorderHost host;

	AudioRecorder recorder;
	AnalyticsTracker analytics;

	private TextView timeLabel;
	private TextView startStopLabel;

	/**
	 * Bound to the main looper, so both runnables run on the UI thread and may touch the views
	 * directly.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private RecorderProgressCircleView progressCircle;

	private RecorderVolumeView volumeView;
	private View recordingArea;
	private int[] durationConfig;
	private AnalyticsTracker.AnalyticsScreen analyticsScreen;
	/**
	 * Optional argument, shown when a recording stops too early. It stays null if the caller never
	 * set it.
	 */
	private String minDurationErrorMessage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ResultCallback stickyCallback = this.stickyEventBus.register("recorderStateChange", true, new EventCallback() {
            @Override
            public final void onEvent(Object event) {
                final RecorderStateChange stateChange = (RecorderStateChange)event;

                // The UI is refreshed first, then the timers follow the new state, so a stop
                // removes the pending time and volume posts.
                RecorderFragment.this.updateRecordingState();
                if (RecorderFragment.this.isRecording()) {
                    RecorderFragment.this.startTimers();
                } else {
                    RecorderFragment.this.stopTimers();
                }
                if (stateChange.state == AudioRecorder.RecorderState.FAILED) {
                    Toast.makeText(RecorderFragment.this.getContext(), RecorderFragment.this.getContext().getString(R.string.error_recording_failed), Toast.LENGTH_LONG).show();
                }
                 if (stateChange.state == AudioRecorder.RecorderState.STOPPED) {
                     // Compares the uptime elapsed since the event's timestamp with
                     // durationConfig[1]. With durationConfig[1] = 5000 and 3200 ms elapsed, the
                     // error message is shown and the host is not notified; at 5000 ms or more the
                     // host gets onRecordingStopped. durationConfig is only assigned in
                     // onCreateView, so this path relies on the view having been created.
                     if (RecorderFragment.this.elapsedSince(stateChange.timestamp) < RecorderFragment.this.durationConfig[1]) {
                        ApiErrorHandler.showErrorMessage(RecorderFragment.this.getActivity(), RecorderFragment.this.minDurationErrorMessage);
                     } else {
                        RecorderFragment.this.host.onRecordingStopped();
                     }
                 }
            }
        });

        recorder.addStateListener(stickyCallback);
    }

    @Override
    protected final void onStateChanged(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the activity implements RecorderHost.
        host = (RecorderHost)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_audio, container, false);

        recordingArea = view.findViewById(R.id.recording_area);
        recordingArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
				// A tap while recording stops it. A tap in any other state, including FAILED or
				// STOPPED, starts a new recording.
				if (RecorderFragment.this.recorder.state == AudioRecorder.RecorderState.RECORDING) {
					RecorderFragment.this.stopRecording();
				} else {
					// Keeps the screen on for the whole recording; stopRecording clears the flag
					// again.
					RecorderFragment.this.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					// The host decides where the audio is written. Every request from this screen
					// carries ReviewSource.AudioProfile.
					AudioRecorder.RecordingRequest request = new AudioRecorder.RecordingRequest(RecorderFragment.this.host.getOutputFile(), AnalyticsTracker.ReviewSource.AudioProfile);
					RecorderFragment.this.recorder.startRecording(request);
				}
            }
        });

        volumeView = (RecorderVolumeView)view.findViewById(R.id.recorder_volume);
        startStopLabel = (TextView)view.findViewById(R.id.start_stop_label);

        progressCircle = (RecorderProgressCircleView)view.findViewById(R.id.recorder_progress);

        timeLabel = (TextView)view.findViewById(R.id.time_label);
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "DSEG7ClassicMini-Regular.ttf");
        timeLabel.setTypeface(tf);

        final Button helpButton = (Button)view.findViewById(R.id.helpButton);
        // Hidden by default and shown only when the helpButtonText argument is set.
        helpButton.setVisibility(View.GONE);

		Bundle args = this.requireArguments("analyticsScreen", "durationConfig");
        String helpButtonText = args.getString("helpButtonText");
        if (helpButtonText != null) {
            helpButton.setVisibility(View.VISIBLE);
            helpButton.setText(helpButtonText);
            helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    RecorderFragment.this.host.onHelpRequested();
                }
            });
        }

        // valueOf throws if the stored name is not an AnalyticsScreen constant.
        this.analyticsScreen = AnalyticsTracker.AnalyticsScreen.valueOf(args.getString("analyticsScreen"));
        this.minDurationErrorMessage = args.getString("minDurationErrorMessage");

		this.durationConfig = args.getIntArray("durationConfig");

		assert this.durationConfig != null;

        // Passes total, optimumStart and optimumEnd in the order setDurationConfig stored them.
        progressCircle.setDurations(durationConfig[0], durationConfig[1], durationConfig[2]);

        return view;
    }

    /**
     * Called on every recorder state change and on resume.
     */
    private void updateRecordingState() {
        updateTimeLabel();
        if (isRecording()) {
            long startTime = recorder.stateStartTime;
            // Sets the ring's start time only when it is not already animating, so repeated
            // RECORDING events do not restart it.
            if (!progressCircle.animating) {
                progressCircle.startTime = startTime;
                progressCircle.currentTime = AnimationUtils.currentAnimationTimeMillis();
                progressCircle.animating = true;
                progressCircle.invalidate();
                progressCircle.scheduleRedraw();
            }
            startStopLabel.setText(R.string.recorder_stop);
        } else {
            progressCircle.startTime = 0L;
            progressCircle.currentTime = 0L;
            progressCircle.animating = false;
            progressCircle.invalidate();
            // Zeroes the volume history so the next recording starts from empty bars.
            Arrays.fill(volumeView.levels, 0);
            Arrays.fill(volumeView.amplitudes, 0.0f);
            volumeView.invalidate();
            startStopLabel.setText(R.string.recorder_start);
        }
    }

    private void updateTimeLabel() {
        // Integer division drops the fraction: 7450 ms shows as 07. From 100 s on, the label grows
        // to three digits; for example, 125000 ms shows 125.
        long time = getElapsedMillis() / 1000;
        timeLabel.setText(String.format("%02d", time));
    }

    // Feeds the current recorder amplitude (0..1) into the volume view, depending on its display mode.
    private Runnable volumeUpdater = new Runnable() {
        @Override
        public final void run() {
            RecorderVolumeView view = volumeView;
            // Scales the raw amplitude by AMPLITUDE_THRESHOLD and clamps it at 1. An amplitude of
            // half the threshold gives 0.5; anything above the threshold gives 1.0.
            float level = (float) recorder.recorder.getMaxAmplitude() / AudioRecorder.AMPLITUDE_THRESHOLD;
            if (level > 1.0f) {
                level = 1.0f;
            }
            // Modes 0 to 2 write only the indices below half before calling mirrorHalf and
            // computeLevels.
            int half = view.amplitudes.length / 2;
            switch (view.algorithm) {
                case 0:
                    for (int i = 0; i < half - 1; i++) {
                        // Computes a weighted average of the right neighbour (weight half - i) and
                        // the new level (weight 1). With half = 4, entry 0 becomes (a[1]*4 +
                        // level)/5. Because the loop runs left to right, it reads a[i+1] before
                        // that entry changes this tick, and entry half - 1 then takes the raw
                        // level.
                        view.amplitudes[i] = (view.amplitudes[i + 1] * (half - i) + level) / (half - i + 1);
                    }
                    view.amplitudes[half - 1] = level;
                    view.mirrorHalf();
                    view.computeLevels();
                    break;
                case 1:
                    for (int i = 0; i < half; i++) {
                        float current = view.amplitudes[i];
                        float velocity = view.targets[i];
                        // Entry half - 1 uses coefficients of 1.0; the others shrink with their
                        // distance from it. With half = 4, entry 0 gets damping 0.1 and stiffness
                        // about 0.133. targets holds the per-entry step carried between ticks.
                        double damping = i == half - 1 ? 1.0 : 0.3 / (half - i - 1.0);
                        double stiffness = i == half - 1 ? 1.0 : 0.4 / (half - i - 1.0);
                        float delta = level - current;
                        view.targets[i] = (float) RecorderVolumeView.moveTowards(delta, velocity, stiffness, damping);
                        view.amplitudes[i] = view.targets[i] + current;
                    }
                    view.mirrorHalf();
                    view.computeLevels();
                    break;
                case 2:
                    for (int i = 0; i < half; i++) {
                        float current = view.amplitudes[i];
                        // Moves each entry a 1/(half - i) fraction toward the level. Entry half -
                        // 1 jumps straight to it; with half = 4, entry 0 closes a quarter of the
                        // gap per tick.
                        view.amplitudes[i] = current - (current - level) / (half - i);
                    }
                    view.mirrorHalf();
                    view.computeLevels();
                    break;
                case 3:
                    {
                        // shift the bar history left and append the newest bar
                        int height = Math.round(view.rowCount * level);
                        // With rowCount 10 and level 0.46, the new bar is 5 rows.
                        System.arraycopy(view.levels, 1, view.levels, 0, view.levels.length - 1);
                        view.levels[view.levels.length - 1] = height;
                        break;
                    }
                default:
                    break;
            }
            view.invalidate();
            // Reposts itself every 50 ms until stopTimers removes it.
            scheduleVolumeUpdate();
        }
    };

    private Runnable timeUpdater = new Runnable() {
        @Override
        public final void run() {
            updateTimeLabel();
            long duration = getElapsedMillis();

            // Enforces durationConfig[0] as the hard limit, checked on each whole-second tick.
            if (duration >= RecorderFragment.this.durationConfig[0]) {
                stopRecording();
            }

            // Reschedules even after stopping. The pending post is removed by stopTimers, which
            // the state callback calls once the recorder is no longer recording.
            scheduleTimeUpdate();
        }
    };

    @Override
    public final void onBecameVisible() {
        super.onBecameVisible();
        LOG.trace("Became visible to user, tracking analytics.");
        // analyticsScreen is only set in onCreateView; before that it is null.
        analytics.trackScreen(analyticsScreen);
    }

	@Override
	public void onResume() {
		super.onResume();

        // Resyncs the UI with a recorder that may have changed state while paused, and restarts
        // the timers if it is still recording.
        updateRecordingState();
        if (isRecording()) {
            startTimers();
        }
	}

	@Override
	public void onPause() {
		super.onPause();

		if (isRecording()) {
			// Timers are removed first so no tick runs while the recorder is being stopped.
			// Leaving the screen ends any active recording.
			stopTimers();
			stopRecording();
		}
	}

    private void startTimers() {
        scheduleTimeUpdate();
        scheduleVolumeUpdate();
    }

    private void stopTimers() {
        handler.removeCallbacks(timeUpdater);
        handler.removeCallbacks(volumeUpdater);
    }

    private void scheduleVolumeUpdate() {
        handler.postDelayed(volumeUpdater, 50L);
    }

    private void scheduleTimeUpdate() {
        // Delays until the next whole second since the recording started. At 2300 ms elapsed, 2300
        // % 1000 = 300, so the sleep is 700 and the tick lands at 3000 ms.
        long sleep = 1000 - ((SystemClock.uptimeMillis() - recorder.stateStartTime) % 1000);
        handler.postDelayed(timeUpdater, sleep);
    }

    private void stopRecording() {
        // The activity may already be gone, for example after detach. The recorder is stopped
        // either way.
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        recorder.stop();
    }

    private boolean isRecording() {
        return recorder.state == AudioRecorder.RecorderState.RECORDING;
    }

    private long getElapsedMillis() {
        return elapsedSince(recorder.stateStartTime);
    }

    private static long elapsedSince(long time) {
        // -1 marks an unset start time and yields 0 instead of a huge uptime difference.
        if (time == -1) {
			return 0;
		}

        return SystemClock.uptimeMillis() - time;
    }

	public final RecorderFragment setHelpButtonText(String text) {return (RecorderFragment)super.withArgument("helpButtonText", text);}
	public final RecorderFragment setAnalyticsScreen(AnalyticsTracker.AnalyticsScreen s) {return (RecorderFragment)super.withArgument("analyticsScreen", s.name());}
	/**
	 * Order matters: index 0 is the hard limit, index 1 the minimum length checked on stop, and
	 * index 2 goes only to the progress ring.
	 */
	public final RecorderFragment setDurationConfig(int total, int optimumStart, int optimumEnd) {return (RecorderFragment) super.withArgument("durationConfig", new int[]{total, optimumStart, optimumEnd});}
	public final RecorderFragment setMinDurationErrorMessage(String s) {return (RecorderFragment) super.withArgument("minDurationErrorMessage", s);}

	/**
	 * Implemented by the host activity; onAttach fails otherwise. getOutputFile is read at each
	 * recording start.
	 */
	public interface RecorderHost {
		void onRecordingStopped();
		File getOutputFile();
		void onHelpRequested();
	}
}
