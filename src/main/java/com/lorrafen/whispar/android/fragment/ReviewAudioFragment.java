/*
 * Lets the user play back the file the host recorded, then save or discard it. onCreate parses the
 * arguments set through setPlayerArgs. onCreateView wires the save and cancel buttons straight to
 * the host and loads the host's output file into the player button as a file URL. The host
 * activity, cast in onAttach, owns the file and decides what save and cancel do.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerButton;

import java.io.File;
import java.net.MalformedURLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReviewAudioFragment extends VisibilityAwareFragment {
    /**
     * Reports the screen taken from the arguments, so it is null until onCreate has parsed them.
     */
    @Override protected final AnalyticsTracker.AnalyticsScreen getScreenType() {return this.analyticsScreen;}

    private static final Logger LOG = LoggerFactory.getLogger(ReviewAudioFragment.class);
    private ReviewAudioHost host;

	private Button saveButton;
	private Button cancelButton;
	private AudioPlayerButton audioPlayerButton;
	private AnalyticsTracker.AnalyticsScreen analyticsScreen;
	private AnalyticsTracker.ProfileScreenKind playerLabel;
    private String saveButtonText = null;

	public final ReviewAudioFragment setPlayerArgs(AnalyticsTracker.AnalyticsScreen screen, AnalyticsTracker.ProfileScreenKind label) {
		// Stores both enums as their names; onCreate turns them back with valueOf.
		return (ReviewAudioFragment)this.withArgument("analyticsScreen", screen.name()).withArgument("audioPlayerLabel", label.name());
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the activity implements ReviewAudioHost. onCreateView
        // needs the host for the output file.
        host = (ReviewAudioHost)activity;

    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = this.requireArguments("analyticsScreen");
		this.analyticsScreen = AnalyticsTracker.AnalyticsScreen.valueOf(args.getString("analyticsScreen"));
		// audioPlayerLabel is needed too: Enum.valueOf throws on a null name, and setPlayerArgs
		// sets both keys.
		this.playerLabel = AnalyticsTracker.ProfileScreenKind.valueOf(args.getString("audioPlayerLabel"));
        // Optional. When absent, the layout's own save label stays.
        this.saveButtonText = args.getString("saveButtonText", null);
	}

	@Override
	protected final void onStateChanged(ApplicationComponent component) {
		component.inject(this);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_audio, container, false);

        saveButton = (Button)view.findViewById(R.id.action_save);
        cancelButton = (Button)view.findViewById(R.id.action_cancel);
        audioPlayerButton = (AudioPlayerButton)view.findViewById(R.id.audio_player_button);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The fragment keeps no result of its own; save and cancel are decided entirely by
                // the host.
                host.onSave();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                host.onCancel();
            }
        });

        if (saveButtonText != null) {
            saveButton.setText(saveButtonText);
        }

        // Converts the file to a file: URL for the player. On MalformedURLException the error is
        // logged and the button is left without audio, and the view is still returned.
        try {
            audioPlayerButton.setAudio(new AudioPlayer.AudioSource(this.host.getOutputFile().toURI().toURL(), this.playerLabel));
        } catch (MalformedURLException ex) {
            LOG.error("Unable to convert local file to url", ex);
        }

        return view;
    }

	/**
	 * Implemented by the host activity. getOutputFile must point at the recording to review when
	 * the view is created.
	 */
	public interface ReviewAudioHost {
		File getOutputFile();
		void onSave();
		void onCancel();
	}
}
