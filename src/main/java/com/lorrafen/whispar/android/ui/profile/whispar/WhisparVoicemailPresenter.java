/*
 * Shows a suggestion question entry with a button that requests a voicemail. createView inflates
 * the layout, sets start alignment from the direction and makes this presenter the button's click
 * listener. bind keeps the whispar. Each click sends a newly built SEND_VOICEMAIL action to the
 * profile action handler for the current profile.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.whispar.ProfileActionDto;
import at.lorrafen.t4d.shared.user.dto.whispar.ProfileActionTypeDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.lorrafen.whispar.android.databinding.DetailsEntrySuggestionQuestionBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class WhisparVoicemailPresenter
        extends WhisparItemPresenter
        implements View.OnClickListener {
    DeepLinkRouter navigator;

    private WhisparDto whispar;
    private DetailsEntrySuggestionQuestionBinding binding;

    public WhisparVoicemailPresenter() {
        ApplicationComponentHolder.component.inject(this);
    }

    @Override
    public void createView(ViewGroup parent, LayoutInflater inflater) {
        this.binding = DetailsEntrySuggestionQuestionBinding.inflate(inflater, parent);

        binding.setStartAligned(incoming);
        this.binding.button.setOnClickListener(this);
    }

    @Override
    public void bind(WhisparDto whispar) {
        this.whispar = whispar;
    }

    @Override
    public void onClick(View v) {
        // The action depends only on the profile and handler set by attach, and a new object is
        // built for each click.
        ProfileActionDto action = new ProfileActionDto();
        action.setType(ProfileActionTypeDto.SEND_VOICEMAIL);
        action.setAnalyticsLabel("questionWhisparAction");

        fragment.handleAction(this.profile, action);
    }
}
