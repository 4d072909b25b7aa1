package com.lorrafen.whispar.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.StoreLinks;

/**
 * Shown when the server no longer supports this version of the app; offers the store page. Not a
 * BaseActivity: its version check would send the user here again.
 */
public class UpgradeAppActivity extends AppCompatActivity {

    ProfileDateFormatter dateFormatter;
    AppContextManager contextManager;
    AnalyticsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponentHolder.component.inject(this);
        setContentView(R.layout.activity_upgrade_app);

        findViewById(R.id.button_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, StoreLinks.playStoreUri));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen(AnalyticsTracker.AnalyticsScreen.MinSupportedApiVersion);
    }
}
