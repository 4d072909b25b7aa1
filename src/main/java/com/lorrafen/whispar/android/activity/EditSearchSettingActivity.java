/*
 * Hosts the search settings layout under the custom action bar and closes itself when
 * EditSearchSettingFragment reports completion through SearchSettingCallback.
 */
package com.lorrafen.whispar.android.activity;

import android.os.Bundle;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.CustomActionBarActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.EditSearchSettingFragment;

public class EditSearchSettingActivity extends CustomActionBarActivity implements EditSearchSettingFragment.SearchSettingCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_search_setting);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    /**
     * The fragment's signal that search settings are done; the activity simply finishes.
     */
    @Override
    public final void onSearchSettingFinished() {
        finish();
    }
}
