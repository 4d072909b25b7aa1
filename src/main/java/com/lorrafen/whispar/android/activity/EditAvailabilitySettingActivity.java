/*
 * Hosts the availability settings layout under the custom action bar; it has no logic of its own
 * beyond the layout and dependency injection.
 */
package com.lorrafen.whispar.android.activity;

import android.os.Bundle;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.CustomActionBarActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;

public class EditAvailabilitySettingActivity extends CustomActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_availability);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }
}
