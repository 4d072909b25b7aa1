/*
 * Binds fragment_my_account to a MyAccountState and shows or hides its premium-related views from
 * it. setProfile stores the state, sets dirty bit 1 and requests a rebind; setVariable with
 * BR.profile also leads there. The constructor and invalidateAll set bit 2. executeBindings takes
 * and clears the flags under the lock and derives a display name and three booleans from the
 * state. It writes them in one pass when either bit was set. The profile image, its background and
 * the logout and delete buttons are captured by id and exposed, but never written here.
 */
package com.lorrafen.whispar.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import at.lorrafen.t4d.shared.user.dto.configuration.PremiumTypeDto;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.ViewBindings;
import com.lorrafen.whispar.android.fragment.MyAccountFragment;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.view.CompatProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyAccountBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the profile state changed and bit 2 means a full rebind was requested. Either
     * bit triggers the whole update in executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The last state passed to setProfile. When it is null, every bound view is hidden and the
     * name is cleared.
     */
    private MyAccountFragment.MyAccountState profile;
    public final Button deleteProfileButton;
    public final TextView premiumLabel;
    public final CompatProgressBar progressBar;
    public final Button logoutButton;
    private final ScrollView scrollView;
    public final Button upgradeButton;
    public final CircleImageView profileImage;
    public final ImageView profileImageBackground;
    public final CircleImageView avatarBadge;
    public final View premiumIndicator;
    public final TextView nameText;
    public final TextView detailsText;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id in slots 8–11. They carry no binding tag and get no
        // value from executeBindings.
        sViewsWithIds.put(R.id.profile_image_background, 8);
        sViewsWithIds.put(R.id.profile_image, 9);
        sViewsWithIds.put(R.id.logout, 10);
        sViewsWithIds.put(R.id.delete_profile, 11);
    }

    private FragmentMyAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 is the root and 1–7 are the tagged views whose tags are cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.deleteProfileButton = ((Button) bindings[11]);
        this.premiumLabel = ((TextView) bindings[4]);
        this.premiumLabel.setTag(null);
        this.progressBar = ((CompatProgressBar) bindings[5]);
        this.progressBar.setTag(null);
        this.logoutButton = ((Button) bindings[10]);
        this.scrollView = ((ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.upgradeButton = ((Button) bindings[6]);
        this.upgradeButton.setTag(null);
        this.profileImage = ((CircleImageView) bindings[9]);
        this.profileImageBackground = ((ImageView) bindings[8]);
        this.avatarBadge = ((CircleImageView) bindings[1]);
        this.avatarBadge.setTag(null);
        this.premiumIndicator = ((View) bindings[7]);
        this.premiumIndicator.setTag(null);
        this.nameText = ((TextView) bindings[2]);
        this.nameText.setTag(null);
        this.detailsText = ((TextView) bindings[3]);
        this.detailsText.setTag(null);
        setRootTag(root);
        synchronized(this)
        {
            // Bit 2 makes the first pass apply the null-state appearance even if setProfile is
            // never called.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // Bit 2 falls inside the mask 3 tested by executeBindings, so every view is rewritten.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // BR.profile is the only variable. Unknown ids return false, and a value of the wrong type
        // fails the cast.
        switch(variableId) {
            case BR.profile :
                setProfile((MyAccountFragment.MyAccountState) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    public void setProfile(MyAccountFragment.MyAccountState profile)
    {
        // The field is written before the flag, so the pass requested below sees the new state.
        this.profile = profile;
        synchronized(this)
        {
            // The bit is OR-ed in under the lock, so a set that races with executeBindings() is
            // picked up by the next pass.
            mDirtyFlags |= 1L;
        }
        // Listeners for BR.profile are notified, and then a rebind is scheduled.
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings()
    {
        final long dirtyFlags;
        final MyAccountFragment.MyAccountState profile;
        String profileName;
        boolean premium;
        boolean nonPremiumSubscription;
        boolean loading;
        profileName = null;
        premium = false;
        nonPremiumSubscription = false;
        loading = false;

        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // The field is read once, after the flags, so the whole pass uses one state object.
        profile = this.profile;
        if((dirtyFlags & 3) != 0) {
            if(profile != null) {
                // premium needs a subscription whose premium type is anything but NONE. A null
                // subscription leaves it false.
                if((profile.subscription != null)
                        && (profile.subscription.getPremiumType() != PremiumTypeDto.NONE)) {
                        premium = true;
                }
                // The name shown is what dateHelper.formatFirstName returns for the nested
                // profile.
                profileName = profile.dateHelper.formatFirstName(profile.profile);

                // The premium label shows only for the CAN_BUY and ASSIGNED_TO_OTHER_ACCOUNT
                // states; any other status, null included, hides it.
                if(profile.subscriptionState == BillingManager.SubscriptionStatus.CAN_BUY
                        || profile.subscriptionState == BillingManager.SubscriptionStatus.ASSIGNED_TO_OTHER_ACCOUNT) {
                    nonPremiumSubscription = true;
                }
                loading = profile.loading;
            }

            if ((dirtyFlags & 3) != 0) {
                // Example: a premium subscription with status CAN_BUY makes the label, the upgrade
                // button, badge, indicator and details all visible. The progress bar follows
                // profile.loading.
                ViewBindings.setVisible(this.premiumLabel, nonPremiumSubscription);
                ViewBindings.setVisible(this.progressBar, loading);
                ViewBindings.setVisible(this.upgradeButton, premium);
                ViewBindings.setVisible(this.avatarBadge, premium);
                ViewBindings.setVisible(this.premiumIndicator, premium);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, profileName);
                ViewBindings.setVisible(this.detailsText, premium);
            }
        }
    }

    public static FragmentMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root)
    {
        // The views are created without being attached to root.
        return (FragmentMyAccountBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my_account, root, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyAccountBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // The root must carry this layout's tag. Otherwise a RuntimeException reports the tag
        // found.
        if(!"layout/fragment_my_account_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new FragmentMyAccountBinding(bindingComponent, view);
        }
    }
}
