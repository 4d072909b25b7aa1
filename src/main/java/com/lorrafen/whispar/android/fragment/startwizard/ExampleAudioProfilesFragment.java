/*
 * Shows a wizard page with two audio players for sample profiles and a start button that tells the
 * host activity to continue. Each player receives a demo source built by the injected
 * AudioSourceFactory from a filename held in string resources. The host activity must implement
 * ExampleAudioProfilesListener, and audioHelper must be injected before onCreateView runs.
 */
package com.lorrafen.whispar.android.fragment.startwizard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AnalyticsTracker.AnalyticsScreen;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerButton;

public final class ExampleAudioProfilesFragment extends VisibilityAwareFragment {

    /**
     * Set in onAttach from the host activity and used only by the start button.
     */
    private ExampleAudioProfilesListener listener;
    AnalyticsTracker tracker;
    AudioSourceFactory audioHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_example_audio_profiles,
                container, false);

        AudioPlayerButton audioPlayerFemale = (AudioPlayerButton) view
                .findViewById(R.id.audio_player_button_female1);
        AudioPlayerButton audioPlayerMale = (AudioPlayerButton) view
                .findViewById(R.id.audio_player_button_male1);

        String filenameFemale = getResources().getString(
                R.string.example_audio_profiles_filename_female1);
        String filenameMale = getResources().getString(
                R.string.example_audio_profiles_filename_male1);
        // Each filename is turned into a playable source by the factory; the players themselves
        // only receive the source.
        audioPlayerFemale.setAudio(audioHelper.createDemoSource(filenameFemale));
        audioPlayerMale.setAudio(audioHelper.createDemoSource(filenameMale));

        Button startButton = (Button) view.findViewById(R.id.start_button);

        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Pressing start only hands control to the host; this fragment keeps no state of
                // its own.
                listener.onStartPressed();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if the host activity does not implement the listener.
        listener = (ExampleAudioProfilesListener) activity;
    }

    @Override
    protected void onStateChanged(ApplicationComponent state) {
        // Injection here fills tracker, audioHelper and the inherited members from the application
        // component.
        state.inject(this);
    }

    @Override
    protected AnalyticsScreen getScreenType() {
        return AnalyticsScreen.MyProfileWalkthroughAudioProfile4;
    }

    public interface ExampleAudioProfilesListener {
        void onStartPressed();
    }
}
