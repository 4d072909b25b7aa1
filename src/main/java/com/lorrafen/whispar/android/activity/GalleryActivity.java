/*
 * Shows a ProfileGalleryFragment for the profile named by the "profileKey" intent extra, or for
 * the user's own profile when the extra is missing. The screen may rotate to landscape, and the
 * home button closes it.
 */
package com.lorrafen.whispar.android.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.ProfileGalleryFragment;

/**
 * Activity for displaying a profile gallery.
 */
public class GalleryActivity extends BaseActivity {
    public GalleryActivity() {
        super();
        // Set in the constructor so the flag is already in place when the base class's onCreate
        // runs.
        allowLandscape = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        ProfileGalleryFragment fragment = new ProfileGalleryFragment();

        String profileKey = getIntent().getStringExtra("profileKey");

        // The fragment receives exactly one of two arguments: currentProfile=true when no key was
        // passed, otherwise the profileKey string.
        if (profileKey == null) {
            Bundle params = new Bundle();
            params.putBoolean("currentProfile", true);
            fragment.setArguments(params);
        } else {
            Bundle params = new Bundle();
            params.putString("profileKey", profileKey);
            fragment.setArguments(params);
        }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the earlier fragment with its saved arguments, and the one built above is not
        // used.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_gallery_fragment, fragment)
                    .commit();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The home (up) button finishes the activity instead of navigating to a parent; every
        // other item goes to the base class.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }
}
