/*
 * Shows the subscription plans, loads their per-month prices and starts a purchase when a plan
 * card is tapped. onCreateView builds the view state and asks BillingManager.updateSubscription
 * for the user's status. If that status allows buying, the status handler enqueues a
 * SubscriptionInventoryOperation, whose event fills in prices, button text, title and the owned
 * plan. Tapping a card calls purchasePlan, which enqueues a PurchaseFlowOperation; its event
 * clears the in-progress flag and closes the activity on success. All three callbacks are
 * registered in onCreate, so they exist before onCreateView hands updateStateCallback to the
 * billing manager.
 */
package com.lorrafen.whispar.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import at.lorrafen.t4d.shared.user.dto.configuration.SubscriptionDto;

import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.BuySubscriptionActivity;
import com.lorrafen.whispar.android.billing.BillingResult;
import com.lorrafen.whispar.android.billing.Inventory;
import com.lorrafen.whispar.android.billing.SkuInfo;
import com.lorrafen.whispar.android.billing.SubscriptionProducts;
import com.lorrafen.whispar.android.databinding.FragmentBuySubscriptionBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.service.SubscriptionInventoryOperation;
import com.lorrafen.whispar.android.service.PurchaseFlowOperation;
import com.lorrafen.whispar.android.ui.dialogs.FinishOnDismissDialogFragment;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers its callbacks on the eventBus and stickyEventBus fields inherited from
 * VisibilityAwareFragment.
 */
public class BuySubscriptionFragment extends VisibilityAwareFragment {

    private static final Logger logger2 = LoggerFactory.getLogger(BuySubscriptionFragment.class);

    /**
     * Billing entry point: it reports the subscription status, runs the queued inventory and
     * purchase operations, and supplies the session context read in purchasePlan.
     */
    @Inject
    BillingManager premiumService;

    /**
     * Its context supplies the user's current SubscriptionDto, which decides the button text, the
     * title and whether a tapped plan is already owned.
     */
    @Inject
    AppContextManager accountService;

    @Inject
    ProfileDateFormatter preferences;

    /**
     * Set by the first card tap and cleared only by the buySubscription event, so further taps are
     * ignored while a purchase flow is pending.
     */
    private boolean purchaseInProgress = false;
    private ResultCallback<BillingResult> buySubscriptionCallback;
    /**
     * Handler for the inventory result; the status handler reads this field when its event fires
     * and passes it to the inventory operation.
     */
    private ResultCallback<BillingManager.PurchaseResult> fetchAvailableCallback;
    /**
     * Handler for the subscription status; passed to updateSubscription in onCreateView.
     */
    private ResultCallback<BillingManager.SubscriptionResult> updateStateCallback;
    private FragmentBuySubscriptionBinding binding;
    /**
     * Created in onCreateView and changed by the event handlers; its fields are plain, so each
     * change is pushed again with binding.setSubscription.
     */
    private SubscriptionViewState viewState;

    @Override
    protected final AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.GetPremium;
    }

    @Override
    protected final void onStateChanged(ApplicationComponent component) {
        // Fills the @Inject fields from the given component; the billing and account services are
        // null until this runs.
        component.inject(this);
    }

    /**
     * The arguments bundle is left empty; the fragment takes no parameters.
     */
    public static BuySubscriptionFragment newInstance() {
        Bundle args = new Bundle();

        BuySubscriptionFragment fragment = new BuySubscriptionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public BuySubscriptionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only CAN_BUY and MANAGEABLE go on to load the inventory. The other listed states and a
        // failed lookup end in a FinishOnDismissDialogFragment, and a state not listed here does
        // nothing.
        this.updateStateCallback = this.stickyEventBus.register("updateSubscriptionState", true, new EventCallback<BillingManager.SubscriptionResult>() {
            @Override
            public void onEvent(BillingManager.SubscriptionResult result) {
                if (result.success) {
                    switch (result.state) {
                        case BillingManager.SubscriptionStatus.ASSIGNED_TO_OTHER_ACCOUNT:
                            new FinishOnDismissDialogFragment().withMessage(getString(R.string.no_buy_subscription_existing_assigned_to_other_whispar_account)).showDialog(getActivity());
                            break;
                        case BillingManager.SubscriptionStatus.FREE:
                        case BillingManager.SubscriptionStatus.CANCELED:
                        case BillingManager.SubscriptionStatus.IOS:
                        case BillingManager.SubscriptionStatus.BOUGHT_ON_OTHER_GOOGLE_ACCOUNT:
                            new FinishOnDismissDialogFragment().withMessage(getString(R.string.no_buy_subscription_already_premium)).showDialog(getActivity());
                            break;
                        case BillingManager.SubscriptionStatus.CAN_BUY:
                        case BillingManager.SubscriptionStatus.MANAGEABLE:
                            premiumService.enqueue(new SubscriptionInventoryOperation(premiumService, fetchAvailableCallback));
                            break;
                    }
                } else {
                    new FinishOnDismissDialogFragment().withMessage(getString(R.string.my_account_error_loading_premium)).showDialog(getActivity());
                }
            }
        });
        this.fetchAvailableCallback = this.stickyEventBus.register("fetchAvailable", true, new EventCallback<BillingManager.PurchaseResult>() {
            @Override
            public void onEvent(BillingManager.PurchaseResult result) {
                Inventory inventory = result.inventory;
                BillingResult operationResult = result.result;

                // A result that is neither success nor failure leaves the view unchanged.
                if (operationResult.isSuccess()) {
                    // Flipped to false as soon as a successful inventory arrives, before the
                    // prices are computed.
                    viewState.available = false;
                    binding.setSubscription(viewState);

                    // A SKU missing from the inventory yields null here and is skipped below, so
                    // that plan gets no entry in prices.
                    SkuInfo[] skuDetails = new SkuInfo[]{
                            inventory.getSkuDetails("sub_basic_1"),
                            inventory.getSkuDetails("sub_basic_3"),
                            inventory.getSkuDetails("sub_basic_6"),
                    };
                    Map<String, String> prices = new HashMap<>();
                    // Prices arrive in micros, that is, millionths of the currency unit.
                    BigDecimal DIV = new BigDecimal(1000000);

                    for (int i = 0; i < skuDetails.length; i++) {
                        SkuInfo detail = skuDetails[i];
                        if (detail != null) {
                            String sku = detail.sku;
                            // Price per month, from the micros amount of the whole plan
                            BigDecimal originalPrice = new BigDecimal(detail.priceMicros);
                            // Dividing by a power of ten always terminates, so this exact divide
                            // cannot throw for want of a rounding mode. Example: 14990000 micros
                            // becomes 14.99.
                            originalPrice = originalPrice.divide(DIV);
                            // Per-month price, rounded up to two decimals. If monthsBySku gives 3
                            // for the SKU, 14.99 / 3 = 4.9966… becomes 5.00.
                            BigDecimal price = originalPrice.divide(new BigDecimal(SubscriptionProducts.monthsBySku.get(sku)), 2, RoundingMode.CEILING);
                            NumberFormat format = NumberFormat.getCurrencyInstance();
                            String formatted;
                            if (format instanceof DecimalFormat) {
                                DecimalFormat decimalFormat = (DecimalFormat) format;

                                String pattern = decimalFormat.toPattern();
                                // Removes the currency sign from the locale's currency pattern.
                                // The number keeps that locale's grouping and decimals, while the
                                // symbol is shown separately through currencySymbol.
                                pattern = pattern.replace("\u00A4", "").trim();
                                formatted = new DecimalFormat(pattern).format(price);
                            } else {
                                // Fallback when the currency format is not a DecimalFormat: the
                                // locale's plain number format.
                                formatted = NumberFormat.getInstance().format(price);
                            }
                            prices.put(sku, formatted);

                            String currencyCode = detail.currencyCode;
                            // Currency.getInstance throws IllegalArgumentException for an unknown
                            // code. The symbol is overwritten for each SKU, so the last non-null
                            // SKU's currency wins.
                            Currency currency = Currency.getInstance(currencyCode);
                            viewState.currencySymbol = currency.getSymbol();
                        }
                    }
                    SubscriptionDto subscriptionDto = accountService.context.getSubscription();
                    // No subscription means a first purchase. Otherwise the texts switch to
                    // changing plan, and the owned product id is stored so the view can mark it.
                    if (subscriptionDto == null) {
                        viewState.buttonText = getString(R.string.buy_subscription_buy_now);
                        ((BuySubscriptionActivity) getActivity()).setTitle(R.string.buy_subscription_title_2);
                    } else {
                        viewState.buttonText = getString(R.string.buy_subscription_change_plan);
                        ((BuySubscriptionActivity) getActivity()).setTitle(R.string.buy_subscription_change_title);
                        viewState.currentProductId = subscriptionDto.getProductId();
                    }

                    viewState.prices = prices;
                    binding.setSubscription(viewState);
                } else if (operationResult.isFailure()) {
                    // The billing failure message is shown as it comes.
                    new FinishOnDismissDialogFragment().withMessage(operationResult.message).showDialog(getActivity());
                }
            }
        });

        // Any purchase result makes the cards tappable again; only a success closes the activity.
        this.buySubscriptionCallback = this.eventBus.register("buySubscription", true, new EventCallback<BillingResult>() {
            @Override
            public void onEvent(BillingResult result) {
                purchaseInProgress = false;
                if (result.isSuccess()) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentBuySubscriptionBinding.inflate(inflater, container);

        viewState = new SubscriptionViewState();

        // rtl is true when the currency sign comes first in the locale's pattern. When the format
        // is not a DecimalFormat, it defaults to true.
        boolean rtl;
        NumberFormat format = NumberFormat.getCurrencyInstance();
        if (format instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) format;

            String pattern = decimalFormat.toPattern();
            rtl = pattern.startsWith("\u00A4");
        } else {
            rtl = true;
        }

        // The locale puts the currency symbol first: reverse the order of the price views
        if (rtl) {
            LinearLayout[] cards = {binding.oneMonthCard, binding.threeMonthsCard, binding.sixMonthsCard};
            for (LinearLayout card : cards) {
                LinearLayout priceLayout = card.findViewById(R.id.price);

                // Walking down from the last index and moving each child to the end reverses the
                // row. For children A,B,C: i=2 gives A,B,C; i=1 gives A,C,B; i=0 gives C,B,A.
                for (int i = priceLayout.getChildCount() - 1; i >= 0; i--) {
                    View view = priceLayout.getChildAt(i);
                    priceLayout.removeViewAt(i);
                    priceLayout.addView(view);
                }
            }
        }

        // Each card buys its own SKU. A tap while a purchase is pending is dropped, and tapping
        // the plan the user already owns starts no purchase.
        this.binding.sixMonthsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (purchaseInProgress) {
                    return;
                }

                purchaseInProgress = true;

                SubscriptionDto subscriptionDto = accountService.context.getSubscription();
                if (subscriptionDto == null || !subscriptionDto.getProductId().equals("sub_basic_6")) {
                    purchasePlan("sub_basic_6");
                }
            }
        });
        this.binding.threeMonthsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (purchaseInProgress) {
                    return;
                }
                purchaseInProgress = true;

                SubscriptionDto subscriptionDto = accountService.context.getSubscription();
                if (subscriptionDto == null || !subscriptionDto.getProductId().equals("sub_basic_3")) {
                    purchasePlan("sub_basic_3");
                }
            }
        });
        this.binding.oneMonthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (purchaseInProgress) {
                    return;
                }
                purchaseInProgress = true;

                SubscriptionDto subscriptionDto = accountService.context.getSubscription();
                if (subscriptionDto == null || !subscriptionDto.getProductId().equals("sub_basic_1")) {
                    purchasePlan("sub_basic_1");
                }
            }
        });

        // Initial state before any billing result. The status request below starts the chain that
        // fills in the prices.
        viewState.available = true;
        viewState.buttonText = getString(R.string.buy_subscription_buy_now);
        this.premiumService.updateSubscription(updateStateCallback);

        binding.setSubscription(viewState);

        return binding.getRoot();
    }

    /**
     * Enqueues the purchase flow for productId. Example: owning sub_basic_1 and choosing
     * sub_basic_6 passes [sub_basic_1] as old ids; with no subscription, an empty id or the same
     * plan, the list stays empty.
     */
    private void purchasePlan(String productId) {
        // The plan being replaced, if any
        List<String> oldProductIds = new ArrayList<>();
        SubscriptionDto currentSubscription = premiumService.userSession.context.getSubscription();
        if (currentSubscription != null && !TextUtils.isEmpty(currentSubscription.getProductId())
                && !currentSubscription.getProductId().equals(productId)) {
            oldProductIds.add(currentSubscription.getProductId());
        }
        premiumService.enqueue(new PurchaseFlowOperation(premiumService, getActivity(), productId, oldProductIds, buySubscriptionCallback));
    }

    /**
     * Plain holder bound through binding.setSubscription. prices maps each SKU to its per-month
     * amount without a currency sign; currentProductId stays null unless a subscription is known.
     */
    public final static class SubscriptionViewState {
        public Map<String, String> prices;
        public boolean available;
        public String buttonText;
        public String currencySymbol;
        public String currentProductId;
    }

}
