/*
 * Holds typed references to the views of the new-suggestions layout and binds no data to them.
 * mapBindings finds the root loading view by its tag and four more views by id. dirtyFlags only
 * records whether the single pass that clears it has run yet. Callers read the views through the
 * public fields and get instances from inflate or bind.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;

public final class FragmentNewSuggestionsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Indices 1 to 4 match the array reads in the constructor. Only index 0, the root, comes
        // from a tag, which is why only loadingView has its tag cleared.
        viewsWithIds.put(R.id.no_more_suggestions, 1);
        viewsWithIds.put(R.id.profile_views, 2);
        viewsWithIds.put(R.id.new_suggestion_1, 3);
        viewsWithIds.put(R.id.new_suggestion_2, 4);
    }
    public final com.lorrafen.whispar.android.view.LoadingView loadingView;
    public final com.lorrafen.whispar.android.view.NewSuggestionProfileView newSuggestion1;
    public final com.lorrafen.whispar.android.view.NewSuggestionProfileView newSuggestion2;
    public final com.lorrafen.whispar.android.fragment.NoSuggestionsView noSuggestions;
    public final FrameLayout profileViews;
    /**
     * The constructor replaces -1 with 1. After that the field is 1 while a pass is pending and 0
     * once it has run.
     */
    private long dirtyFlags = -1;

    private FragmentNewSuggestionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.loadingView = (com.lorrafen.whispar.android.view.LoadingView) bindings[0];
        this.loadingView.setTag(null);
        this.newSuggestion1 = (com.lorrafen.whispar.android.view.NewSuggestionProfileView) bindings[3];
        this.newSuggestion2 = (com.lorrafen.whispar.android.view.NewSuggestionProfileView) bindings[4];
        this.noSuggestions = (com.lorrafen.whispar.android.fragment.NoSuggestionsView) bindings[1];
        this.profileViews = (FrameLayout) bindings[2];
        setRootTag(root);
        synchronized(this) {
                // Marks one pending pass, so hasPendingBindings() reports work until
                // executeBindings() has run.
                dirtyFlags =  1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags !=  0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the pending bit and requests a pass even though that pass changes no view, so
            // hasPendingBindings() stays true until it runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is all executeBindings() does, after which
            // hasPendingBindings() returns false.
            this.dirtyFlags = 0;
        }
    }

    public static FragmentNewSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so the caller adds the returned root view to a parent.
        return (FragmentNewSuggestionsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_suggestions, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewSuggestionsBinding bind(View root, DataBindingComponent bindingComponent) {
        // A null or different root tag throws here, before the constructor's casts run.
        if (!"layout/fragment_new_suggestions_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentNewSuggestionsBinding(bindingComponent, root);
    }
}
