/*
 * Binds an expand/collapse label: a container holding one text view whose text is the value of
 * text while collapsed and of alternateText while expanded. Each setter stores its value, sets its
 * own dirty bit (0x1 expanded, 0x2 text, 0x4 alternateText) and schedules a rebind; construction
 * and invalidateAll set 0x10. executeBindings snapshots and clears the mask, and if any of those
 * four bits is set, it passes the chosen string to TextViewBindingAdapter.setText.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.PagedLoader;

public final class ListShowHiddenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = null;
    public  PagedLoader.LoadState status;
    /**
     * False by default, so the label first shows text until setExpanded(true) is called.
     */
    private boolean expanded;
    /**
     * Both strings start as null; until one is set, the label is given null for the side that is
     * selected.
     */
    private String text;
    private String alternateText;
    private  long dirtyFlags = -1;
    private final TextView label;
    public final FrameLayout container;

    private ListShowHiddenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are needed: the container root and the label. Both are found by their tags, as
        // there is no id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes,viewIndexes);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Bit 0x10 is the all-dirty bit, so the label is set on the first pass even though no
            // variable was provided.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.expanded :
                // A null value for BR.expanded throws when it is unboxed. The two string cases
                // accept null but throw ClassCastException for any other non-String value.
                setExpanded((boolean) variable);
                return true;
            case BR.text :
                setText((String) variable);
                return true;
            case BR.alternateText :
                setAlternateText((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            // Each setter sets its own bit, so the mask shows which inputs changed; the lock
            // matches the one executeBindings uses.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setAlternateText(String AlternateText) {
        this.alternateText = AlternateText;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.alternateText);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // A setter that runs after this snapshot sets its bit again and requests another pass.
            this.dirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        String expandedAlternateTextText = null;
        String text = this.text;
        String alternateText = this.alternateText;

        // 0x17 combines 0x10 with the three variable bits. A change to any one input, even to the
        // string that is not shown, re-evaluates the label.
        if ((dirtyFlags & 0x17L) != 0) {

                if((dirtyFlags & 0x17L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // read expanded ? alternateText : text
            expandedAlternateTextText = expanded ? alternateText : text;
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The library adapter skips the update when the new text has the same contents as the
            // current text.
            TextViewBindingAdapter.setText(this.label, expandedAlternateTextText);
        }
    }
    public static ListShowHiddenBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so the caller must add the returned view to a parent.
        return (ListShowHiddenBinding)DataBindingUtil.inflate(inflater, R.layout.whispar_list_show_hidden, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static ListShowHiddenBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException before any view is cast.
        if (!"layout/whispar_list_show_hidden_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListShowHiddenBinding(bindingComponent, view);
    }
}
