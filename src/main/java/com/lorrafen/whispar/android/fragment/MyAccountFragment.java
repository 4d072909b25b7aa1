/*
 * Shows the current user's profile with its main image (a blurred copy and a plain copy) and keeps
 * the subscription status current by asking the billing manager on every resume. Injected services
 * and an injected MyAccountState feed the data binding. onCreate registers an event handler that
 * writes subscription results into that state and rebinds it. onCreateView binds the profile and
 * wires buttons to the profile, subscription, purchase, delete and logout actions. A failed load
 * opens a retry dialog, and its callback runs the same refresh again.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.configuration.SubscriptionDto;
import at.lorrafen.t4d.shared.user.dto.profile.CurrentProfileResponseDto;

import com.squareup.picasso.Picasso;
import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.BuySubscriptionActivity;
import com.lorrafen.whispar.android.activity.DeleteProfileActivity;
import com.lorrafen.whispar.android.activity.MySubscriptionActivity;
import com.lorrafen.whispar.android.databinding.FragmentMyAccountBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileImageLoader;

/**
 * Shows the account UI and links to subscription
 */
public final class MyAccountFragment extends VisibilityAwareFragment implements RetryDialogFragment.RetryCallback {

	public interface MyAccountCallbacks {

		void onLogoutRequested();
	}

	/**
	 * Gives access to the current profile and subscription through its context. It is set by
	 * injection, like the other package-private fields below.
	 */
	AppContextManager userSession;

	ImageUrlResolver imageService;

	Picasso picasso;

	ProfileImageLoader avatarResources;

	BillingManager subscriptionService;

	private FragmentMyAccountBinding binding;

	/**
	 * This instance is injected, not created here. Both onCreateView and the event handler change
	 * it and then pass it to setProfile.
	 */
	MyAccountState state;

	/**
	 * Set once in onCreate and reused for every refresh, so every result reaches the same handler.
	 */
	private ResultCallback<BillingManager.SubscriptionResult> subscriptionHandle;

	public static MyAccountFragment newInstance() {
		Bundle arguments = new Bundle();
		MyAccountFragment fragment = new MyAccountFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Fills the injected fields. They must be set before onCreate and onCreateView use state,
	 * userSession, imageService and picasso.
	 */
	@Override
	protected void onStateChanged(ApplicationComponent component) {
		component.inject(this);
	}

	@Override
	protected AnalyticsTracker.AnalyticsScreen getScreenType() {
		return AnalyticsTracker.AnalyticsScreen.MyAccount;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// refreshSubscription passes this handle to updateSubscription, and results arrive here.
		// On failure the previous subscription fields stay as they were, and the error dialog
		// calls onRetry through RetryCallback.
		subscriptionHandle = stickyEventBus.register("updateSubscriptionState", true, new EventCallback() {
			@Override
			public void onEvent(Object data) {
				BillingManager.SubscriptionResult result = (BillingManager.SubscriptionResult) data;
				// Loading is cleared before the branch, so it is cleared on both success and
				// failure.
				state.loading = false;
				if (result.success) {
					state.subscriptionState = result.state;
					// The subscription itself comes from the session context; the result supplies
					// only the success flag and the status code used here.
					state.subscription = userSession.context.getSubscription();
				} else {
					RetryDialogFragment.newInstance(
							getString(R.string.my_account_error_loading_premium),
							MyAccountFragment.this)
							.showDialog(getActivity());
				}

				// Rebinding after every result pushes the changed loading flag, and on success the
				// new subscription fields, to the view.
				binding.setProfile(state);
			}
		});
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentMyAccountBinding.inflate(inflater, container);

		// The profile is read again from the session each time the view is built.
		state.profile = userSession.context.getProfile();

		binding.setProfile(state);

		binding.profileImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				uiController.openUri(WhisparUris.UriType.MyProfile.buildUri());
			}
		});

		binding.upgradeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), MySubscriptionActivity.class);
				startActivity(intent);
			}
		});

		binding.logoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((MyAccountCallbacks) getActivity()).onLogoutRequested();
			}
		});

		binding.deleteProfileButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(getActivity(), DeleteProfileActivity.class));
			}
		});

		binding.premiumLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().startActivity(new Intent(getActivity(), BuySubscriptionActivity.class));
			}
		});

		// A null main image selects the gender placeholder resource instead of a URL.
		String mainImage = this.userSession.context.getProfile().getFullGallery().getMainProfileImage();

		if (mainImage != null) {

			// One thumbnail URL is loaded twice: blurred into the background view and unchanged
			// into the profile image.
			String imageUrl = this.imageService.buildImageUrl(mainImage, ImageUrlResolver.ImageSize.THUMBNAIL);
			picasso.load(imageUrl).transform(new jp.wasabeef.picasso.transformations.BlurTransformation(getActivity())).into(binding.profileImageBackground, null);
			picasso.load(imageUrl).into(binding.profileImage, null);
		} else {
			int placeHolderImage = ProfileImageLoader.getPlaceholderRes(this.userSession.context.getProfile().getGender());
			picasso.load(placeHolderImage).transform(new jp.wasabeef.picasso.transformations.BlurTransformation(getActivity())).into(binding.profileImageBackground, null);
			picasso.load(placeHolderImage).into(binding.profileImage, null);
		}

		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Refreshes on every resume, so returning from the subscription or purchase screens
		// reloads the status.
		refreshSubscription();
	}

	private void refreshSubscription() {
		// Nothing rebinds here, so the loading flag reaches the view only on the next setProfile
		// call.
		state.loading = true;
		subscriptionService.updateSubscription(subscriptionHandle);
	}

	/**
	 * Called by the retry dialog after a failed load; it repeats the request with the same handle.
	 */
	@Override
	public void onRetry() {
		refreshSubscription();
	}

	/**
	 * The data-binding model that onCreateView and the event handler share. MyAccountStateFactory
	 * builds it and sets dateHelper on it.
	 */
	public static final class MyAccountState {

		public ProfileDateFormatter dateHelper;

		public CurrentProfileResponseDto profile;
		public SubscriptionDto subscription;

		/**
		 * The status code from the subscription result; it is copied only when the load succeeds.
		 */
		public int subscriptionState;

		public boolean loading;
	}
}
