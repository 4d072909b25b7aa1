/*
 * Shows the subscription screen in the shared toolbar layout. onCreate titles the toolbar, makes
 * its navigation icon behave as the back key and puts MySubscriptionFragment into the layout's
 * fragment container on first creation only. inject hands the activity to the application
 * component, which fills its BaseActivity fields.
 */
package com.lorrafen.whispar.android.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.MySubscriptionFragment;

/**
 * Hosts the screen that shows and manages the current subscription.
 */
public class MySubscriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.my_subscription);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        // After a recreation the restored fragment is already in the container, and replacing it
        // would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_toolbar_fragment, MySubscriptionFragment.newInstance()).commit();
        }
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }
}
