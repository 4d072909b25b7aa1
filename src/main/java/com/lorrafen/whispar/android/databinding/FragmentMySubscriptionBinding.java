/*
 * Holds the views of the subscription layout and pushes one MySubscriptionState into them. setData
 * or invalidateAll sets bits in dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears the flags under the object lock, reads the state once, and sets the visibility of the
 * card, the buttons, the content and the progress bar, plus the title and description text.
 * Whichever bit is set, all seven views are recomputed from the current data. The constructor is
 * private, so instances come only from inflate or bind.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.ViewBindings;
import com.lorrafen.whispar.android.fragment.MySubscriptionFragment;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.view.CompatProgressBar;

/**
 * Binds a MySubscriptionState to the subscription screen. Bit 0 of dirtyFlags marks new data and
 * bit 1 marks the first pass. executeBindings() rebinds when either bit is set.
 */
public final class FragmentMySubscriptionBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Index 8 is the only slot found by view id. Slots 0 to 7 of the nine-slot array come from
        // binding tags in the layout, and the constructor clears those tags with setTag(null).
        viewsWithIds.put(R.id.user_premium_type, 8);
    }
    public final View cardView;
    public final Button manageButton;
    public final Button cancelButton;
    private MySubscriptionFragment.MySubscriptionState data;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    public final TextView descriptionText;
    public final CompatProgressBar progressBar;
    public final TextView titleText;
    public final TextView premiumTypeText;
    /**
     * The -1 lasts only until the constructor stores 2. After that the field holds some mix of bit
     * 0 and bit 1, or zero after a pass.
     */
    private long dirtyFlags = -1;

    private FragmentMySubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine is the slot count. Each cast below needs that index to hold the view type the
        // layout declares there, or it throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.cardView = (View) bindings[5];
        this.cardView.setTag(null);
        this.manageButton = (Button) bindings[6];
        this.manageButton.setTag(null);
        this.cancelButton = (Button) bindings[4];
        this.cancelButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.progressBar = (CompatProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        // This view is found by id, not by tag, so its tag is not cleared and executeBindings()
        // never sets a value on it.
        this.premiumTypeText = (TextView) bindings[8];
        setRootTag(root);
        synchronized(this) {
                // Bit 1 makes the first executeBindings() bind even before setData, so the screen
                // starts in the null-data state.
                dirtyFlags =  2L;
        }
        // Asks the library to schedule the first executeBindings pass.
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
            // Only bit 1 is set, but the 0x3 test in executeBindings still rebinds every view from
            // the stored data, so setData need not be called again.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.data :
                // Any id other than BR.data returns false. A BR.data value that is not a
                // MySubscriptionState throws ClassCastException at this cast.
                setData((MySubscriptionFragment.MySubscriptionState) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observable fields to super, so field changes never trigger a
        // rebind. A changed state has to go through setData.
        return false;
    }

    public void setData(MySubscriptionFragment.MySubscriptionState Data) {
        // The reference is stored outside the lock. executeBindings copies it into a local once,
        // so a single pass works from one state.
        this.data = Data;
        synchronized(this) {
            // Set under the same lock that executeBindings() and hasPendingBindings() use, so data
            // set during a bind stays dirty for the next pass.
            dirtyFlags |=  1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means flags set by another thread after this
            // point stay set for the next pass and are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These are the values used when data is null: manage controls hidden, no progress, null
        // texts, and therefore content visible.
        boolean dataSubscriptionManageable = false;
        Spanned dataSubscriptionNote = null;
        boolean dataProgressVisible = false;
        boolean contentVisible = false;
        String dataSubscriptionText = null;
        MySubscriptionFragment.MySubscriptionState data = this.data;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataSubscriptionNote = data.subscriptionNote;
                    dataProgressVisible = data.loading;
                    // Example: MANAGEABLE with loading false makes the card, manage and cancel
                    // visible, hides the progress bar and shows the content. With loading true,
                    // the progress bar shows and the content is hidden.
                    dataSubscriptionManageable = data.subscriptionState == BillingManager.SubscriptionStatus.MANAGEABLE;
                    dataSubscriptionText = data.subscriptionText;
                }
                // the content is hidden while the progress bar shows
                contentVisible = !dataProgressVisible;
        }
        // This repeats the test above, so the values computed there are always applied together
        // here.
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindings.setVisible(this.cardView, dataSubscriptionManageable);
                ViewBindings.setVisible(this.manageButton, dataSubscriptionManageable);
                ViewBindings.setVisible(this.cancelButton, dataSubscriptionManageable);
                ViewBindings.setVisible(this.contentLayout, contentVisible);
                TextViewBindingAdapter.setText(this.descriptionText, dataSubscriptionNote);
                ViewBindings.setVisible(this.progressBar, dataProgressVisible);
                TextViewBindingAdapter.setText(this.titleText, dataSubscriptionText);
        }
    }

    public static FragmentMySubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so root only supplies layout parameters, and the caller must add
        // getRoot() to a parent.
        return (FragmentMySubscriptionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_subscription, root, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMySubscriptionBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root tag names the layout. A view from another layout, or one with no tag, fails
        // here before any cast in the constructor runs.
        if (!"layout/fragment_my_subscription_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentMySubscriptionBinding(bindingComponent, root);
    }
}
