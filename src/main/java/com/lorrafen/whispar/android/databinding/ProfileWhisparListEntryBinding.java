package com.lorrafen.whispar.android.databinding;

import android.a.d_2;
import android.a.g;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;

/**
 * Holder for one list row: the LinearLayout root is in slot 0 and the TextView is in slot 1. There
 * is no inflate(), so an instance comes only from bind() on a view already tagged for this layout.
 */
public final class ProfileWhisparListEntryBinding extends g {

    private static final g.b_2 includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text, 1);
    }
    
    private final LinearLayout rootLayout;
    public final TextView text;

    private long dirtyFlags = -1L;

    private ProfileWhisparListEntryBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the single id mapped above.
        final Object[] bindings = a(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text = (android.widget.TextView) bindings[1];
        a(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        d();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException when the tag is not "layout/profile_whispar_list_entry_0", null
     * included.
     */
    public static ProfileWhisparListEntryBinding bind(View view, d_2 bindingComponent) {
        if (!"layout/profile_whispar_list_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileWhisparListEntryBinding(bindingComponent, view);
    }
}
