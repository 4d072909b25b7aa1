/*
 * Binds fragment_buy_subscription to a SubscriptionViewState and redraws three plan cards (one,
 * three and six months) from it. setSubscription stores the state, sets dirty bit 1 and requests a
 * rebind; setVariable with BR.subscription also leads there. The constructor and invalidateAll set
 * bit 2 instead. executeBindings takes and clears the flags under the lock. When either bit is
 * set, it derives texts, colours, backgrounds and visibilities from the state and writes them to
 * the views in one pass. The selected card is chosen by comparing currentProductId with three
 * product ids, and a boolean from the state switches between the progress bar and the content
 * layout.
 */
package com.lorrafen.whispar.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.ViewBindings;
import com.lorrafen.whispar.android.fragment.BuySubscriptionFragment;
import com.lorrafen.whispar.android.view.CompatProgressBar;

import java.util.Map;

public final class FragmentBuySubscriptionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the subscription was replaced and bit 2 means a full rebind was requested. A
     * value with either bit set makes executeBindings rewrite every bound view.
     */
    private long mDirtyFlags;
    /**
     * The last state passed to setSubscription. It may be null, and then every view gets the
     * not-loading, nothing-selected appearance.
     */
    private BuySubscriptionFragment.SubscriptionViewState subscription;
    public final TextView sixMonthsTitle;
    public final TextView threeMonthsTitle;
    public final TextView oneMonthTitle;
    /**
     * These views are written only by executeBindings, so they stay private; the cards and their
     * texts are public.
     */
    private final ScrollView scrollView;
    private final TextView description;
    private final ImageView threeMonthsCheck;
    private final CompatProgressBar progressBar;
    private final ImageView oneMonthCheck;
    private final LinearLayout contentLayout;
    private final ImageView sixMonthsCheck;
    public final TextView oneMonthPrice;
    public final TextView threeMonthsPrice;
    public final TextView sixMonthsPrice;
    public final TextView oneMonthPeriod;
    public final TextView threeMonthsPeriod;
    public final TextView sixMonthsPeriod;
    public final LinearLayout oneMonthCard;
    public final LinearLayout threeMonthsCard;
    public final LinearLayout sixMonthsCard;
    /**
     * These three containers have no binding slot. Each one is found inside its own card by the
     * shared id price.
     */
    public final LinearLayout oneMonthContainer;
    public final LinearLayout threeMonthsContainer;
    public final LinearLayout sixMonthsContainer;
    public final TextView sixMonthsDescription;
    public final TextView threeMonthsDescription;
    public final TextView oneMonthDescription;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price, 22);
        sViewsWithIds.put(R.id.price, 23);
        sViewsWithIds.put(R.id.price, 24);
    }

    private FragmentBuySubscriptionBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 25 slots: 0–21 are the tagged views assigned below, and 22–24 are kept for the price rows.
        // The three rows share the id price, so each card's row is looked up in that card.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Slot numbers follow the binding tags in the layout. Each tagged view has its tag cleared
        // once it is captured.
        this.sixMonthsTitle = ((TextView) bindings[7]);
        this.sixMonthsTitle.setTag(null);
        this.threeMonthsTitle = ((TextView) bindings[13]);
        this.threeMonthsTitle.setTag(null);
        this.oneMonthTitle = ((TextView) bindings[19]);
        this.oneMonthTitle.setTag(null);
        this.scrollView = ((ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.description = ((TextView) bindings[1]);
        this.description.setTag(null);
        this.threeMonthsCheck = ((ImageView) bindings[15]);
        this.threeMonthsCheck.setTag(null);
        this.progressBar = ((CompatProgressBar) bindings[2]);
        this.progressBar.setTag(null);
        this.oneMonthCheck = ((ImageView) bindings[21]);
        this.oneMonthCheck.setTag(null);
        this.contentLayout = ((LinearLayout) bindings[3]);
        this.contentLayout.setTag(null);
        this.sixMonthsCheck = ((ImageView) bindings[9]);
        this.sixMonthsCheck.setTag(null);
        this.oneMonthPrice = ((TextView) bindings[20]);
        this.oneMonthPrice.setTag(null);
        this.threeMonthsPrice = ((TextView) bindings[14]);
        this.threeMonthsPrice.setTag(null);
        this.sixMonthsPrice = ((TextView) bindings[8]);
        this.sixMonthsPrice.setTag(null);
        this.oneMonthPeriod = ((TextView) bindings[17]);
        this.oneMonthPeriod.setTag(null);
        this.threeMonthsPeriod = ((TextView) bindings[11]);
        this.threeMonthsPeriod.setTag(null);
        this.sixMonthsPeriod = ((TextView) bindings[5]);
        this.sixMonthsPeriod.setTag(null);
        this.oneMonthCard = ((LinearLayout) bindings[16]);
        this.oneMonthCard.setTag(null);
        this.threeMonthsCard = ((LinearLayout) bindings[10]);
        this.threeMonthsCard.setTag(null);
        this.sixMonthsCard = ((LinearLayout) bindings[4]);
        this.sixMonthsCard.setTag(null);
        // These lookups must come after the cards are assigned, because each search runs inside
        // one card's subtree. A card without a price view yields null here.
        this.oneMonthContainer = (LinearLayout) oneMonthCard.findViewById(R.id.price);
        this.threeMonthsContainer = (LinearLayout) threeMonthsCard.findViewById(R.id.price);
        this.sixMonthsContainer = (LinearLayout) sixMonthsCard.findViewById(R.id.price);
        this.sixMonthsDescription = ((TextView) bindings[6]);
        this.sixMonthsDescription.setTag(null);
        this.threeMonthsDescription = ((TextView) bindings[12]);
        this.threeMonthsDescription.setTag(null);
        this.oneMonthDescription = ((TextView) bindings[18]);
        this.oneMonthDescription.setTag(null);
        // Links this binding to the root view before the first rebind is requested.
        setRootTag(root);
        synchronized(this)
        {
            // Bit 2 makes the first pass in executeBindings() apply the defaults even before
            // setSubscription is ever called.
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
            // Bit 2 alone is enough: executeBindings tests the mask 3, so a full invalidation
            // redraws everything just as a new subscription would.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // BR.subscription is the only variable. A value of another type fails the cast with a
        // ClassCastException, and unknown ids return false.
        switch(variableId) {
            case BR.subscription :
                setSubscription((BuySubscriptionFragment.SubscriptionViewState) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    public void setSubscription(BuySubscriptionFragment.SubscriptionViewState subscription)
    {
        // The field is written before the flag is raised, so the pass requested below reads the
        // new state.
        this.subscription = subscription;
        synchronized(this)
        {
            // The bit is OR-ed in under the lock. If it is set while executeBindings() is running
            // after its reset, it stays for the next pass.
            mDirtyFlags |= 1L;
        }
        // notifyPropertyChanged tells listeners on this binding about BR.subscription.
        // requestRebind then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.subscription);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings()
    {
        long dirtyFlags;
        BuySubscriptionFragment.SubscriptionViewState subscription;
        String oneMonthPrice;
        String threeMonthsPrice;
        String sixMonthsPrice;
        String buttonText;
        boolean selectedSix;
        Drawable sixMonthsCardBackground;
        boolean selectedThree;
        Drawable threeMonthsCardBackground;
        boolean selectedOne;
        Drawable oneMonthCardBackground;
        int oneMonthDescriptionColor;
        int oneMonthPeriodColor;
        int oneMonthTitleColor;
        int oneMonthPriceColor;
        int threeMonthsDescriptionColor;
        int threeMonthsPriceColor;
        int threeMonthsTitleColor;
        int threeMonthsPeriodColor;
        int sixMonthsPriceColor;
        int sixMonthsTitleColor;
        int sixMonthsDescriptionColor;
        int sixMonthsPeriodColor;
        int readyToUseVisibility;
        int progressVisibility;
        // Start values. With a null state the branches below still run, turning them into the
        // not-loading, nothing-selected appearance.
        oneMonthPrice = null;
        threeMonthsPrice = null;
        sixMonthsPrice = null;
        buttonText = null;
        selectedSix = false;
        sixMonthsCardBackground = null;
        selectedThree = false;
        threeMonthsCardBackground = null;
        selectedOne = false;
        oneMonthCardBackground = null;
        oneMonthDescriptionColor = 0;
        oneMonthPeriodColor = 0;
        oneMonthTitleColor = 0;
        oneMonthPriceColor = 0;
        threeMonthsDescriptionColor = 0;
        threeMonthsPriceColor = 0;
        threeMonthsTitleColor = 0;
        threeMonthsPeriodColor = 0;
        sixMonthsPriceColor = 0;
        sixMonthsTitleColor = 0;
        sixMonthsDescriptionColor = 0;
        sixMonthsPeriodColor = 0;
        readyToUseVisibility = 0;
        progressVisibility = 0;
        String selectedProductId;
        String currencySymbol;
        Map<String, String> prices;
        boolean sixMonth;
        boolean threeMonth;
        boolean oneMonth;
        boolean loading;
        sixMonth = false;
        threeMonth = false;
        oneMonth = false;
        loading = false;
        selectedProductId = null;
        prices = null;
        currencySymbol = null;

        // Copying and zeroing in one locked step lets the rest of the pass work on the local copy
        // without holding the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the flags, so every view in this pass is drawn from the
        // same state object.
        subscription = this.subscription;

        if ((dirtyFlags & 3) != 0) {
            if (subscription != null) {
                selectedProductId = subscription.currentProductId;
                prices = subscription.prices;
                currencySymbol = subscription.currencySymbol;
                // loading takes the state's available field. A true value here shows the progress
                // bar and hides the content layout.
                loading = subscription.available;
                buttonText = subscription.buttonText;
            }
            if ((dirtyFlags & 3) != 0) {
                // The bits added here and in the blocks below go only into the local copy.
                // mDirtyFlags has already been cleared, so they leave no pending work behind.
                if(loading) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            // A null product id leaves all three flags false, so no card is drawn as selected.
            // Example: "sub_basic_3" sets only threeMonth, so the three-month card gets the filled
            // background, white texts and a visible check.
            if (selectedProductId != null) {
                oneMonth = selectedProductId.equals("sub_basic_1");
                threeMonth = selectedProductId.equals("sub_basic_3");
                sixMonth = selectedProductId.equals("sub_basic_6");
            }
            if((dirtyFlags & 3) != 0) {
                if(oneMonth) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 3) != 0) {
                if(threeMonth) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 3) != 0) {
                if(sixMonth) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x400000000L;
                }
            }
            // A product missing from the map yields null from get, and its description text is
            // cleared. With prices null, all three stay null.
            if(prices != null) {
                sixMonthsPrice = prices.get("sub_basic_6");
                threeMonthsPrice = prices.get("sub_basic_3");
                oneMonthPrice = prices.get("sub_basic_1");
            }

            // While loading, the content is hidden and the progress bar is shown.
            if(loading) {
                // 4 is View.INVISIBLE, so the hidden view keeps its space in the layout.
                readyToUseVisibility = 4;
            }

            if(!loading) {
                progressVisibility = 4;
            }

            // The selected product is drawn white on a filled card, the others purple on an outlined card.
            if(oneMonth) {
                // getColorFromResource resolves the colour through the given view's context.
                oneMonthDescriptionColor = getColorFromResource(this.oneMonthDescription, R.color.white);
            } else {
                oneMonthDescriptionColor = getColorFromResource(this.oneMonthDescription, R.color.purple);
            }

            if(oneMonth) {
                oneMonthPeriodColor = getColorFromResource(this.oneMonthPeriod, R.color.white);
            } else {
                oneMonthPeriodColor = getColorFromResource(this.oneMonthPeriod, R.color.purple);
            }

            if(oneMonth) {
                oneMonthTitleColor = getColorFromResource(this.oneMonthTitle, R.color.white);
            } else {
                oneMonthTitleColor = getColorFromResource(this.oneMonthTitle, R.color.purple);
            }

            if(oneMonth) {
                oneMonthPriceColor = getColorFromResource(this.oneMonthPrice, R.color.white);
            } else {
                oneMonthPriceColor = getColorFromResource(this.oneMonthPrice, R.color.purple);
            }

            if(oneMonth) {
                oneMonthCardBackground = getDrawableFromResource(this.oneMonthCard, R.drawable.rounded_corners_background_purple);
            } else {
                oneMonthCardBackground = getDrawableFromResource(this.oneMonthCard, R.drawable.rounded_corners_border_purple);
            }

            // selectedOne is the inverse of oneMonth. It is later passed to
            // ViewBindings.setVisible for oneMonthPrice, so that call gets true for every plan
            // except the selected one.
            if(!oneMonth) {
                selectedOne = true;
            }

            if(threeMonth) {
                threeMonthsCardBackground = getDrawableFromResource(this.threeMonthsCard, R.drawable.rounded_corners_background_purple);
            } else {
                threeMonthsCardBackground = getDrawableFromResource(this.threeMonthsCard, R.drawable.rounded_corners_border_purple);
            }

            if(threeMonth) {
                threeMonthsDescriptionColor = getColorFromResource(this.threeMonthsDescription, R.color.white);
            } else {
                threeMonthsDescriptionColor = getColorFromResource(this.threeMonthsDescription, R.color.purple);
            }

            // The same inverse rule as selectedOne, applied to the three-month price view.
            if(!threeMonth) {
                selectedThree = true;
            }

            if(threeMonth) {
                threeMonthsPriceColor = getColorFromResource(this.threeMonthsPrice, R.color.white);
            } else {
                threeMonthsPriceColor = getColorFromResource(this.threeMonthsPrice, R.color.purple);
            }

            if(threeMonth) {
                threeMonthsTitleColor = getColorFromResource(this.threeMonthsTitle, R.color.white);
            } else {
                threeMonthsTitleColor = getColorFromResource(this.threeMonthsTitle, R.color.purple);
            }

            if(threeMonth) {
                threeMonthsPeriodColor = getColorFromResource(this.threeMonthsPeriod, R.color.white);
            } else {
                threeMonthsPeriodColor = getColorFromResource(this.threeMonthsPeriod, R.color.purple);
            }

            if(sixMonth) {
                sixMonthsPriceColor = getColorFromResource(this.sixMonthsPrice, R.color.white);
            } else {
                sixMonthsPriceColor = getColorFromResource(this.sixMonthsPrice, R.color.purple);
            }

            if(sixMonth) {
                sixMonthsTitleColor = getColorFromResource(this.sixMonthsTitle, R.color.white);
            } else {
                sixMonthsTitleColor = getColorFromResource(this.sixMonthsTitle, R.color.purple);
            }

            if(sixMonth) {
                sixMonthsCardBackground = getDrawableFromResource(this.sixMonthsCard, R.drawable.rounded_corners_background_purple);
            } else {
                sixMonthsCardBackground = getDrawableFromResource(this.sixMonthsCard, R.drawable.rounded_corners_border_purple);
            }

            // The same inverse rule, applied to the six-month price view.
            if(!sixMonth) {
                selectedSix = true;
            }

            if(sixMonth) {
                sixMonthsDescriptionColor = getColorFromResource(this.sixMonthsDescription, R.color.white);
            } else {
                sixMonthsDescriptionColor = getColorFromResource(this.sixMonthsDescription, R.color.purple);
            }

            if(sixMonth) {
                sixMonthsPeriodColor = getColorFromResource(this.sixMonthsPeriod, R.color.white);
            } else {
                sixMonthsPeriodColor = getColorFromResource(this.sixMonthsPeriod, R.color.purple);
            }
        }

        // All writes happen together, and only when bit 1 or 2 was set. With the flags clear, the
        // views keep what the last pass wrote.
        if((dirtyFlags & 3) != 0) {
            // All three titles show the same currency symbol; only their colours depend on the
            // selection.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sixMonthsTitle, currencySymbol);
            this.sixMonthsTitle.setTextColor(sixMonthsTitleColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.threeMonthsTitle, currencySymbol);
            this.threeMonthsTitle.setTextColor(threeMonthsTitleColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oneMonthTitle, currencySymbol);
            this.oneMonthTitle.setTextColor(oneMonthTitleColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, buttonText);
            ViewBindings.setVisible(this.threeMonthsCheck, threeMonth);
            // progressVisibility and readyToUseVisibility are always opposite, so exactly one of
            // the progress bar and the content layout is INVISIBLE.
            this.progressBar.setVisibility(progressVisibility);
            ViewBindings.setVisible(this.oneMonthCheck, oneMonth);
            this.contentLayout.setVisibility(readyToUseVisibility);
            ViewBindings.setVisible(this.sixMonthsCheck, sixMonth);
            this.oneMonthPrice.setTextColor(oneMonthPriceColor);
            ViewBindings.setVisible(this.oneMonthPrice, selectedOne);
            this.threeMonthsPrice.setTextColor(threeMonthsPriceColor);
            ViewBindings.setVisible(this.threeMonthsPrice, selectedThree);
            this.sixMonthsPrice.setTextColor(sixMonthsPriceColor);
            ViewBindings.setVisible(this.sixMonthsPrice, selectedSix);
            this.oneMonthPeriod.setTextColor(oneMonthPeriodColor);
            this.threeMonthsPeriod.setTextColor(threeMonthsPeriodColor);

            this.sixMonthsPeriod.setTextColor(sixMonthsPeriodColor);
            // The filled drawable goes to the selected card and the border drawable to the others.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.oneMonthCard, oneMonthCardBackground);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.threeMonthsCard, threeMonthsCardBackground);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.sixMonthsCard, sixMonthsCardBackground);
            // The description views show the prices taken from the map, each in its plan's colour.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sixMonthsDescription, sixMonthsPrice);
            this.sixMonthsDescription.setTextColor(sixMonthsDescriptionColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.threeMonthsDescription, threeMonthsPrice);
            this.threeMonthsDescription.setTextColor(threeMonthsDescriptionColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oneMonthDescription, oneMonthPrice);
            this.oneMonthDescription.setTextColor(oneMonthDescriptionColor);
        }
    }
    public static FragmentBuySubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root)
    {
        // The views are created without being attached to root.
        return (FragmentBuySubscriptionBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_buy_subscription, root, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBuySubscriptionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // Only a root tagged for this layout is accepted. Anything else, null included, throws a
        // RuntimeException naming the tag found.
        if(!"layout/fragment_buy_subscription_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new FragmentBuySubscriptionBinding(bindingComponent, view);
        }
    }
}
