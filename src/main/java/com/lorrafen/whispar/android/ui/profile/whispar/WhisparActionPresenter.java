/*
 * Shows a whispar's action as a button and carries it out on click. attach supplies the profile,
 * the fragment and the direction before createView inflates the button and makes this presenter
 * its click listener. bind sets the button label and keeps the whispar for the click. A profile
 * action goes to the fragment's handler. A URI action is first reported to the activity tracker
 * and then opened through the router.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.whispar.UriActionDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparActionDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.lorrafen.whispar.android.databinding.WhisparDetailsActionBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class WhisparActionPresenter
        extends WhisparItemPresenter
        implements View.OnClickListener {
    /**
     * Filled by the injection call in the constructor.
     */
    DeepLinkRouter navigator;

    private WhisparDetailsActionBinding binding;
    private WhisparDto whispar;

    public WhisparActionPresenter() {
        ApplicationComponentHolder.component.inject(this);
    }

    @Override
    public void createView(ViewGroup parent, LayoutInflater inflater) {
        this.binding = WhisparDetailsActionBinding.inflate(inflater, parent);
        this.binding.setIncoming(incoming);

        this.binding.button.setOnClickListener(this);
    }

    @Override
    public void bind(WhisparDto whispar) {
        this.binding.button.setText(whispar.getAction().getLabel());
        this.whispar = whispar;
    }

    @Override
    public void onClick(View v) {
        // bind must have run before a click, since the whispar is read from the field. A profile
        // action takes precedence over a URI action, and an action with neither does nothing.
        WhisparActionDto action = this.whispar.getAction();
        if (action.getProfileAction() != null)
            fragment.handleAction(profile, action.getProfileAction());
        else if (action.getUriAction() != null) {
            UriActionDto uriAction = action.getUriAction();
            navigator.activityTracker.sendEvent(uriAction.getAnalyticsCategory(), uriAction.getAnalyticsAction(),
                    uriAction.getAnalyticsLabel(), uriAction.getAnalyticsValue());
            navigator.openUri(Uri.parse(uriAction.getUri()));
        }
    }
}
