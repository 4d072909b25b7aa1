package com.lorrafen.whispar.android.activity.base;

import android.support.v7.app.a_2;
import android.view.View;

import com.lorrafen.whispar.android.fragment.actionbar.CustomActionBarOwner;

public abstract class CustomActionBarActivity extends BaseActivity implements CustomActionBarOwner
{
    @Override
    public void setCustomActionBar(View view)
    {
        final a_2 bar = d().a();
        // The assert is checked only when assertions are enabled. Otherwise a missing bar throws
        // on the next call.
        assert bar != null;

        // true only for a null view, so a single call with null undoes an earlier custom view.
        final boolean enableHomeButton = view == null;

        bar.a(view);
        bar.d(!enableHomeButton);
        bar.a(enableHomeButton);
        bar.b(enableHomeButton);
        bar.c(enableHomeButton);
    }
}
