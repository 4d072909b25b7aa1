/*
 * Swaps the support action bar between a custom view and the standard bar. A non-null view shows
 * only that view, while null removes the custom view and brings back title, home icon and up
 * arrow. The bar must exist.
 */
package com.lorrafen.whispar.android.activity.base;

import android.support.v7.app.ActionBar;
import android.view.View;

import com.lorrafen.whispar.android.fragment.actionbar.CustomActionBarOwner;

public abstract class CustomActionBarActivity extends BaseActivity implements CustomActionBarOwner
{
    @Override
    public void setCustomActionBar(View view)
    {
        final ActionBar bar = getDelegate().getSupportActionBar();
        assert bar != null;

        final boolean enableHomeButton = view == null;

        bar.setCustomView(view);
        bar.setDisplayShowCustomEnabled(!enableHomeButton);
        bar.setDisplayShowHomeEnabled(enableHomeButton);
        bar.setDisplayHomeAsUpEnabled(enableHomeButton);
        bar.setDisplayShowTitleEnabled(enableHomeButton);

    }
}
