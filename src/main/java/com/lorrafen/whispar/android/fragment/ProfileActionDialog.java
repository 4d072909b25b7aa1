/*
 * Confirmation dialog for a profile action, built from the arguments stored by setArguments2 and
 * shown through BaseDialogFragment. The positive button hands those arguments to
 * ProfileActionClickListener. The cancel button and a cancel by back press or outside touch both
 * call dismissAction, which makes the accepted contact list notify its listeners.
 */
package com.lorrafen.whispar.android.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.ui.dialogs.BaseDialogFragment;

public final class ProfileActionDialog
    extends BaseDialogFragment {
    WhisparManager whisparService;

    /**
     * Injection happens in the no-argument constructor, so the dialog also gets its service when
     * the framework recreates it.
     */
    public ProfileActionDialog() {
        ApplicationComponentHolder.component.inject(this);
    }

    /**
     * The keys written here are the ones onCreateDialog and ProfileActionClickListener read back;
     * profile must be non-null for getKey.
     */
    public final ProfileActionDialog setArguments2(
        final ProfileActionHandler.MenuAction profileAction, final String analyticsLabel, final String message,
        final String confirmDeleteButton, final ProfileResponseDto profile) {
        this.putArgument("message", message);
        this.putArgument("profileKey", profile.getKey());
        this.putArgument("confirmDeleteButton", confirmDeleteButton);
        this.putArgument("profileAction", profileAction.name());
        this.putArgument("analyticsLabel", analyticsLabel);
        return this;
    }

    final void dismissAction() {
        this.whisparService.acceptedContactList.notifyListeners();
    }

    @Override
    public final Dialog onCreateDialog(
        final Bundle savedInstanceState) {
        final Bundle arguments = this.getArguments();
        return this.createBuilder()
            .setMessage(arguments.getString("message"))
            .setPositiveButton(arguments.getString("confirmDeleteButton"), ProfileActionClickListener.create(this, arguments))
            .setNegativeButton(this.getString(android.R.string.cancel), DismissClickListener.create(this))
            .create();
    }

    @Override
    public final void onCancel(
        final DialogInterface dialog) {
        this.dismissAction();
    }
}
