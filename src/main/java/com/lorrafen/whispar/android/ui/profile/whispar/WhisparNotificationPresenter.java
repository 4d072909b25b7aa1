/*
 * Shows a notification entry as text with an icon. createView inflates the layout and, for
 * outgoing entries, moves the icon after the text. bind sets the notification text, resolves the
 * icon reference to a URI and has Picasso load it into the icon view.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.databinding.DetailsEntryNotificationBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.ImageUrlResolver;

public final class WhisparNotificationPresenter extends WhisparItemPresenter {
    Picasso picasso;
    ImageUrlResolver uriResolver;

    private DetailsEntryNotificationBinding binding;

    public WhisparNotificationPresenter() {
        ApplicationComponentHolder.component.inject(this);
    }

    @Override
    public void createView(ViewGroup parent, LayoutInflater inflater) {
        this.binding = DetailsEntryNotificationBinding.inflate(inflater, parent);

        if (!this.incoming) {
            // the icon should be displayed on the right side
            this.binding.container.removeView(this.binding.icon);
            this.binding.container.addView(this.binding.icon);
        }

        // Start alignment follows the same incoming flag that decided where the icon goes.
        binding.setStartAligned(incoming);
    }

    @Override
    public void bind(WhisparDto whispar) {
        this.binding.text.setText(whispar.getNotification().getText());
        Uri uri = uriResolver.resolveImageUri(whispar.getNotification().getIcon());

        // The null callback means neither a successful load nor a failed one is reported back
        // here.
        this.picasso
                .load(uri)
                .into(this.binding.icon, null);
    }
}
