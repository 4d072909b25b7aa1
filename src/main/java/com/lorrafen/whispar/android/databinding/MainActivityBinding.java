package com.lorrafen.whispar.android.databinding;

import android.view.View;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.main.MainNavigationBar;

/**
 * Main activity layout: a content container and the navigation bar. It has no variables and no
 * inflate() method, so it is created only through bind().
 */
public final class MainActivityBinding extends android.a.g {
    private static final android.a.g.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.main_navigation_bar, 2);
    }
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;
    // views
    public final com.lorrafen.whispar.android.ui.main.SystemWindowFrameLayout root;
    public final android.widget.FrameLayout container;
    public final MainNavigationBar navigationBar;

    private MainActivityBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root at 0, container 1, navigation bar 2.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (com.lorrafen.whispar.android.ui.main.SystemWindowFrameLayout) bindings[0];
        this.root.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.navigationBar = (MainNavigationBar) bindings[2];
        a(root);
        synchronized(this) {
                // Replaces the -1 initial value so c() reports work until b() clears it.
                mDirtyFlags = 0x1L;
        }
        d();
    }

    @Override
    protected void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static MainActivityBinding bind(View view, android.a.d_2 component) {
        // Reject views whose tag does not match this layout.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(component, view);
    }
}
