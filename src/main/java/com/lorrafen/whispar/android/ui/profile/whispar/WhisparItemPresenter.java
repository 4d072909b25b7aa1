/*
 * Base for the presenters that each render one kind of whispar entry. attach stores the profile,
 * the action handler and the direction flag, and only then calls the subclass's createView, so
 * those fields are ready when views are built. bind fills the built view and must come after
 * attach.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDirectionDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.lorrafen.whispar.android.fragment.ProfileActionHandler;

public abstract class WhisparItemPresenter {
    protected ProfileResponseDto profile;
    protected ProfileActionHandler fragment;
    protected boolean incoming;

    public final void attach(ViewGroup parent, LayoutInflater inflater, ProfileResponseDto profile, ProfileActionHandler fragment, WhisparDirectionDto direction) {
        this.profile = profile;
        this.fragment = fragment;
        // Only INCOMING counts as incoming; any other direction, including null, gives false.
        this.incoming = direction == WhisparDirectionDto.INCOMING;
        this.createView(parent, inflater);
    }

    public abstract void createView(ViewGroup parent, LayoutInflater inflater);

    public abstract void bind(WhisparDto whispar);
}
