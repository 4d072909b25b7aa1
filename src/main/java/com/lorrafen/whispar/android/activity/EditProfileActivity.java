/*
 * Hosts the profile editing layout under the custom action bar and closes itself when
 * EditProfileFragment reports, through ProfileSaveListener, that editing has finished.
 */
package com.lorrafen.whispar.android.activity;

import android.os.Bundle;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.CustomActionBarActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.EditProfileFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditProfileActivity extends CustomActionBarActivity implements EditProfileFragment.ProfileSaveListener {
    private static final Logger log = LoggerFactory.getLogger(EditProfileActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_additional_information);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    /**
     * Called by the fragment when the profile edit is done. Finishing removes this screen so the
     * user is back where editing started.
     */
    @Override
    public final void onEditProfileFinished() {
        finish();
    }
}
