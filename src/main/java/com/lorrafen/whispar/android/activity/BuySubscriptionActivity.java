/*
 * Hosts the subscription purchase screen. It shows a toolbar layout, puts a
 * BuySubscriptionFragment into the toolbar's fragment container, and sends activity results on to
 * the billing helper so a purchase flow started from here can complete. setTitle is redirected to
 * the toolbar, which holds the only title this screen shows.
 */
package com.lorrafen.whispar.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.BuySubscriptionFragment;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.AnalyticsTracker;

public class BuySubscriptionActivity extends BaseActivity {

    public static AnalyticsTracker analyticsTracker;

    /**
     * Filled through inject; onActivityResult dereferences its iabHelper, so it must be set before
     * any result arrives.
     */
    BillingManager billingService;
    ProfileService purchaseService;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);

        // toolbar must be assigned before anything calls the overridden setTitle, which uses it
        // without a null check.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.buy_subscription_title_2);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        BuySubscriptionFragment fragment = BuySubscriptionFragment.newInstance();
        // On recreation the fragment manager restores the earlier fragment, so replacing it again
        // would discard its state; the instance from the line above is then unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_toolbar_fragment, fragment).commit();

        }
    }

    /**
     * Sends title changes to the toolbar rather than the window title.
     */
    @Override
    public void setTitle(int titleId) {
        toolbar.setTitle(titleId);
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase intents return here, and the billing helper needs the result to finish the
        // purchase it started.
        super.onActivityResult(requestCode, resultCode, data);
        // Pass on the activity result to the helper for handling
        billingService.iabHelper.handleActivityResult(requestCode, resultCode, data);
    }
}
