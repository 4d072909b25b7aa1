/*
 * Shows the call part of a profile's communications bar and keeps it in step with the call
 * controller and with profile updates. The constructor injects dependencies, inflates the layout,
 * wires the call button and registers on the Otto bus. bind, each call-state event and each
 * profile event for the same user lead to updateState. updateState hides all three view groups and
 * then shows at most one, chosen from callService.state and the bound profile.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.squareup.otto.Subscribe;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.databinding.CommunicationsBarCallBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.model.ProfileDiff;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.service.call.OutgoingCallState;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class CallStatusBar extends BaseTab {
    /* package */ DirectCallController callService;
    /* package */ ProfileImageLoader imageLoader;
    /* package */ ProfileDateFormatter nameFormatter;
    /* package */ DeepLinkRouter navigator;
    /* package */ WhisparUris actionFactory;
    /* package */ com.squareup.otto.Bus bus;

    private Context context;
    /**
     * Holds every view this bar changes. getView returns its root, and the detach listener is
     * attached to that root.
     */
    private CommunicationsBarCallBinding binding;

    CallStatusBar(Context context, ViewGroup container) {
        this.context = context;
        // Injection must come first, because bus.register(this) below reads the bus field it sets.
        ApplicationComponentHolder.component.inject(this);
        binding = CommunicationsBarCallBinding.inflate(LayoutInflater.from(context), container);
        binding.callButton.setOnClickListener(CommunicationsBarClickListener.create(this));

        // Registration needs binding to exist already, because each subscriber can reach
        // updateState, which writes to binding views.
        bus.register(this);

        // Stop receiving bus events once the bar is detached.
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) { }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // CallStatusBar.this is the object registered above. A bare this here would refer
                // to the anonymous listener instead.
                bus.unregister(CallStatusBar.this);
            }
        });
    }

    /**
     * Runs when callButton is tapped, through CommunicationsBarClickListener. It passes the
     * profile and the source label "CommunicationsBar" to fragment.startCall. Neither fragment nor
     * the initial profile is set in this class.
     */
    void logCommunicationsBar() {
        fragment.startCall(profile, "CommunicationsBar");
    }

    @Override
    public void bind(ProfileResponseDto profile, BaseActivity activity) {
        // super.bind runs first because updateState reads profile, and this class only assigns
        // profile in onProfileChanged.
        super.bind(profile, activity);
        updateState();
    }

    @Subscribe
    public void onCallStateChanged(DirectCallController.CallState callState) {
        updateState();
    }

    @Subscribe
    public void onProfileChanged(ProfileDiff diff) {
        // Events about other users are dropped. For the same user, the newer profile replaces the
        // bound one before the redraw.
        if (diff.isSameUser(profile)) {
            this.profile = diff.profile;
            updateState();
        }
    }

    private void updateState() {
        // Hiding all three groups first means content from an earlier state never stays on screen,
        // and each case below only has to show its own group.
        binding.callButton.setVisibility(View.GONE);
        binding.callOngoingContainer.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.GONE);

        DirectCallController.CallState state = callService.state;
        switch (state.status) {
            case OutgoingCallState.IDLE:
                // The accepted check comes first, so a profile that is neither accepted nor
                // available shows the not-accepted text.
                if (profile.getWasAcceptedAt() == null) {
                    binding.errorContainer.setVisibility(View.VISIBLE);
                    // errorButton is only used by the other-profile case below, so it is hidden
                    // here.
                    binding.errorButton.setVisibility(View.GONE);
                    binding.errorText.setText(context.getString(R.string.com_bar_call_not_accepted));

                } else if (!profile.isAvailable()) {
                    binding.errorContainer.setVisibility(View.VISIBLE);
                    binding.errorButton.setVisibility(View.GONE);
                    binding.errorText.setText(context.getString(R.string.com_bar_call_not_available));

                } else {
                    binding.callButton.setVisibility(View.VISIBLE);
                }
                break;

            case OutgoingCallState.INVITING:
            case OutgoingCallState.WAITING_FOR_CALL:
                // Expects profileResponse to be set whenever the status is INVITING or WAITING_FOR_CALL.
                final ProfileResponseDto callProfile = state.profileResponse;

                // Compared by key, because callProfile comes from the call controller and not from
                // this bar. Example: a call to key A while viewing A shows the ongoing view with
                // A's thumbnail. The same call while viewing B shows the error, with A's summary
                // on the button.
                if (callProfile.getKey().equals(profile.getKey())) {
                    binding.callOngoingContainer.setVisibility(View.VISIBLE);
                    imageLoader.loadProfileImage(
                            binding.callProfileImage,
                            ImageUrlResolver.ImageSize.THUMBNAIL,
                            callProfile);
                } else {
                    binding.errorContainer.setVisibility(View.VISIBLE);
                    binding.errorButton.setVisibility(View.VISIBLE);
                    binding.errorText.setText(context.getString(R.string.com_bar_call_with_other_profile));
                    binding.errorButton.setText(nameFormatter.formatProfileSummary(callProfile));
                    // The listener is replaced on each update, so the button opens the profile of
                    // the call now in progress.
                    binding.errorButton.setOnClickListener(
                            CallProfileClickListener.create(this, callProfile));
                }
                break;

            // Any other status leaves all three groups hidden.
            default:
                break;
        }
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

}
