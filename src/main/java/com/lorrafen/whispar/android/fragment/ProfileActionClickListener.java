/*
 * Runs the confirmed profile action when the positive button of ProfileActionDialog is pressed. It
 * reads the action name, profile key and analytics label from the dialog's argument bundle. For a
 * block it tracks the event and queues a PUT to the block endpoint. It then drops the profile from
 * the accepted and requested lists and the stored suggestions, and posts a LabelHolder with the
 * key on the event bus.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lorrafen.whispar.android.model.LabelHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;

final class ProfileActionClickListener
    implements DialogInterface.OnClickListener {
    private final ProfileActionDialog fragment;
    private final Bundle arguments;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The hosting activity must implement PresenterProvider; otherwise this cast throws
        // ClassCastException.
        final ProfileActionHandler presenter = ((ProfileActionHandler.PresenterProvider) fragment.getActivity()).getPresenter();
        // valueOf throws if the stored name is missing or matches no MenuAction constant.
        final ProfileActionHandler.MenuAction action = ProfileActionHandler.MenuAction.valueOf(arguments.getString("profileAction"));
        final String profileKey = arguments.getString("profileKey");
        final String label = arguments.getString("analyticsLabel");
        // Only BLOCK does anything; HIDE and UNHIDE fall to default and the dialog simply closes
        // with no effect.
        switch (action) {
            case BLOCK: {
                presenter.analytics.trackEvent(AnalyticsTracker.AnalyticsEvent.ProfileAction_Block, label, null);
                final WhisparManager whisparService = presenter.whisparService;
                final ApiRequest blockRequest = new ApiRequest();
                blockRequest.method = ApiCaller.HttpMethod.PUT;
                blockRequest.path = "/api/block/" + profileKey;
                whisparService.apiCaller.enqueue(blockRequest);
                whisparService.acceptedContactList.removeContact(profileKey);
                whisparService.requestedContactList.removeContact(profileKey);
                whisparService.contactListStore.removeSuggestion(profileKey);
                whisparService.eventBus.post(new LabelHolder(profileKey));
                break;
            }
            default:
                break;
        }
    }

    private ProfileActionClickListener(
        final ProfileActionDialog fragment,
        final Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    public static DialogInterface.OnClickListener create(
        final ProfileActionDialog fragment,
        final Bundle arguments) {
        return new ProfileActionClickListener(fragment, arguments);
    }
}
