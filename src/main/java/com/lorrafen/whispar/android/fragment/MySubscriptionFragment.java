/*
 * Shows the user's subscription: a note on why it can't be managed here, and when it renews or
 * ends. It refreshes from the billing manager on every resume. onCreateView creates and binds a
 * new MySubscriptionState. onCreate registers a handler that turns each result into a note and an
 * expiry phrase, writes both into that state and rebinds it. Two statuses finish the hosting
 * activity instead. A failed load opens a retry dialog whose onRetry runs the refresh again.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.configuration.SubscriptionDto;

import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.BuySubscriptionActivity;
import com.lorrafen.whispar.android.config.ExternalLinks;
import com.lorrafen.whispar.android.databinding.FragmentMySubscriptionBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class MySubscriptionFragment extends VisibilityAwareFragment implements RetryDialogFragment.RetryCallback {

	AppContextManager userSession;

	BillingManager subscriptionService;

	ProfileDateFormatter dateHelper;

	private FragmentMySubscriptionBinding binding;

	/**
	 * Created in onCreateView, not injected, so refreshSubscription and the handler depend on the
	 * view having been created.
	 */
	private MySubscriptionState state;

	private ResultCallback<BillingManager.SubscriptionResult> subscriptionHandle;

	public static MySubscriptionFragment newInstance() {
		Bundle arguments = new Bundle();
		MySubscriptionFragment fragment = new MySubscriptionFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	protected void onStateChanged(ApplicationComponent component) {
		component.inject(this);
	}

	@Override
	protected AnalyticsTracker.AnalyticsScreen getScreenType() {
		return AnalyticsTracker.AnalyticsScreen.MySubscription;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Results for the handle that refreshSubscription passes to updateSubscription arrive in
		// onEvent.
		subscriptionHandle = this.stickyEventBus.register("updateSubscription", true, new EventCallback() {
			@Override
			public void onEvent(Object data) {
				BillingManager.SubscriptionResult result = (BillingManager.SubscriptionResult) data;

				state.loading = false;

				if (!result.success) {
					RetryDialogFragment.newInstance(
							getString(R.string.my_account_error_loading_premium),
							MySubscriptionFragment.this)
							.showDialog(getActivity());
				} else {
					state.subscriptionState = result.state;

					// The value -1 means no note. Statuses not listed below, including the two
					// that finish the activity, leave it at -1, which clears subscriptionNote.
					int note = -1;
					switch (result.state) {

						case BillingManager.SubscriptionStatus.CANCELED:
							note = R.string.no_manage_subscription_cancelled_subscription;
							break;

						case BillingManager.SubscriptionStatus.FREE:
							note = R.string.no_manage_subscription_free;
							break;

						case BillingManager.SubscriptionStatus.IOS:
							note = R.string.no_manage_subscription_ios_user;
							break;

						case BillingManager.SubscriptionStatus.BOUGHT_ON_OTHER_GOOGLE_ACCOUNT:
							note = R.string.no_manage_subscription_wrong_google_account;
							break;

						// Both statuses finish the hosting activity, but the rest of this handler
						// still runs and rebinds.
						case BillingManager.SubscriptionStatus.CAN_BUY:
						case BillingManager.SubscriptionStatus.ASSIGNED_TO_OTHER_ACCOUNT:
							getActivity().finish();
							break;
					}
					// The note strings are HTML, parsed into a Spanned for the binding.
					if (note != -1)
						state.subscriptionNote = Html.fromHtml(getString(note));
					else
						state.subscriptionNote = null;

					SubscriptionDto subscription = userSession.context.getSubscription();
					// Without a subscription in the session, subscriptionText keeps its previous
					// value.
					if (subscription != null) {

						Date expiresAt = subscription.getExpiresAt();
						String expiry;
						// Offsets 0 and 1 select the today and tomorrow phrases before any days
						// are counted.
						if (ProfileDateFormatter.isSameDay(expiresAt, 0)) {
							expiry = dateHelper.context.getString(R.string.today_sentence);
						} else if (ProfileDateFormatter.isSameDay(expiresAt, 1)) {
							expiry = dateHelper.context.getString(R.string.tomorrow_sentence);
						} else {
							// whole days between today and the expiry date
							Date now = new Date();
							Calendar today = Calendar.getInstance();
							Calendar expiryDay = Calendar.getInstance();
							today.setTime(now);
							expiryDay.setTime(expiresAt);
							ProfileDateFormatter.clearTime(today);
							ProfileDateFormatter.clearTime(expiryDay);
							long difference = expiryDay.getTimeInMillis() - today.getTimeInMillis();
							int days;
							// An expiry date in the past counts as 0 days.
							if (difference < 0L) {
								days = 0;
							} else {
								// Rounding absorbs an hour lost or gained at a clock change. For
								// example, 3 days minus one hour is 255600000 ms; divided by
								// 86400000 that gives 2.958, which rounds to 3.
								days = (int) Math.round((double) difference / TimeUnit.DAYS.toMillis(1));
							}
							// Under 31 days, the in_days plural gets days as both quantity and
							// format argument. At 31 or more, the expiry date is formatted in the
							// default locale's date style.
							if (days < 31) {
								expiry = dateHelper.context.getResources().getQuantityString(R.plurals.in_days, days, days);
							} else {
								DateFormat dateFormat = DateFormat.getDateInstance();
								expiry = String.format(dateHelper.context.getString(R.string.at_date), dateFormat.format(expiresAt));
							}
						}
						// For ANDROID, the auto-renew flag chooses renews or ends. IOS gets empty
						// text, and FREE always uses ends. Any other type leaves the text
						// unchanged.
						switch (subscription.getType()) {
							case ANDROID:
								if (subscription.getAutoRenewing()) {
									state.subscriptionText = getString(R.string.my_subscription_renews, expiry);
								} else {
									state.subscriptionText = getString(R.string.my_subscription_ends, expiry);
								}
								break;

							case IOS:
								state.subscriptionText = "";
								break;

							case FREE:
								state.subscriptionText = getString(R.string.my_subscription_ends, expiry);
								break;
						}
					}
				}

				// Rebinds after both success and failure, so the cleared loading flag reaches the
				// view.
				binding.setData(state);
			}

		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentMySubscriptionBinding.inflate(inflater, container);

		// A new state is made each time the view is built, so values from an earlier view are
		// dropped until the next result arrives.
		state = new MySubscriptionState();
		binding.setData(state);

		binding.manageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().startActivity(new Intent(getActivity(), BuySubscriptionActivity.class));
			}
		});

		binding.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the external subscription management URI in whichever app handles
				// ACTION_VIEW for it.
				Intent intent = new Intent(Intent.ACTION_VIEW, ExternalLinks.MANAGE_SUBSCRIPTION_URI);
				startActivity(intent);
			}
		});
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();

		refreshSubscription();
	}

	private void refreshSubscription() {
		state.loading = true;
		// Rebinds before the request, so the view sees the loading flag while it waits for the
		// result.
		binding.setData(state);
		subscriptionService.updateSubscription(subscriptionHandle);
	}

	/**
	 * Called by the retry dialog after a failed load; it runs the same refresh again.
	 */
	@Override
	public void onRetry() {
		refreshSubscription();
	}

	/**
	 * The data-binding model for one view instance. Its fields are written only by the result
	 * handler and by refreshSubscription.
	 */
	public static final class MySubscriptionState {

		public boolean loading;

		public int subscriptionState;
		public String subscriptionText;
		/**
		 * Null when the status has no note.
		 */
		public Spanned subscriptionNote;
	}
}
