/*
 * Shows a whispar's image in an entry styled by direction. createView inflates the layout and
 * passes it the incoming flag that attach set. bind resolves the image reference to a URI through
 * the injected resolver and has Picasso load it into the image view.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.databinding.WhisparDetailsImageBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.ImageUrlResolver;

public final class WhisparImagePresenter
        extends WhisparItemPresenter {
    ImageUrlResolver uriResolver;
    Picasso picasso;

    private WhisparDetailsImageBinding binding;

    public WhisparImagePresenter() {
        ApplicationComponentHolder.component.inject(this);
    }

    @Override
    public void createView(ViewGroup parent, LayoutInflater inflater) {
        this.binding = WhisparDetailsImageBinding.inflate(inflater, parent);
        this.binding.setIncoming(incoming);
    }

    @Override
    public void bind(WhisparDto whispar) {
        Uri image = uriResolver.resolveImageUri(whispar.getImage().getImage());
        // The null callback means neither a successful load nor a failed one is reported back
        // here.
        this.picasso.load(image)
                .into(this.binding.image, null);
    }
}
