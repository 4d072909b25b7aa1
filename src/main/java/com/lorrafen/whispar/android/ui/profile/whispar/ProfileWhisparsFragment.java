/*
 * Shows one profile's whispar history in a RecyclerView. onCreate reads the profile key from the
 * arguments, gets the paged whispar session for that key and starts a profile load. A successful
 * load builds the WhisparsAdapter and attaches it to the list; a failed load asks the activity to
 * refresh. The fragment also listens to the session and, whenever it is visible, tells the session
 * to cancel its request. Service fields are set through component.inject in onStateChanged and
 * must be present before onCreate runs.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.databinding.ProfileWhisparListBinding;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.PagedLoader;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.WhisparPagedList;
import com.lorrafen.whispar.android.ui.profile.ProfileContainer;
import com.lorrafen.whispar.android.ui.profile.ProfileRefreshable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileWhisparsFragment extends VisibilityAwareFragment implements
		PagedLoader.Listener {
	private static Logger log = LoggerFactory.getLogger(ProfileWhisparsFragment.class);

	WhisparManager whisparService;
	ProfileService2 profileService;
	AudioSourceFactory audioService;
	WhisparUris linkService;

	private ProfileWhisparListBinding binding;

	private WhisparPagedList loader;
	private String profileKey;
	private WhisparsAdapter adapter;

	/**
	 * The key travels in the arguments bundle under "profileKey", which onCreate reads back, so
	 * the fragment can be rebuilt from its arguments alone.
	 */
	public static ProfileWhisparsFragment newInstance(String profileKey) {
		Bundle args = new Bundle();
		args.putString("profileKey", profileKey);
		ProfileWhisparsFragment fragment = new ProfileWhisparsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		profileKey = getArguments().getString("profileKey");
		loader = whisparService.sessionFor(profileKey);
		// The success branch writes to binding, which onCreateView sets.
		ResultCallback<ProfileService2.ProfileCallResult> callback = stickyEventBus.register("loadProfile", true, result -> {
			if (result.isSuccess()) {
				ProfileResponseDto profile = (ProfileResponseDto) result.successData;
				LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
				// Reverse layout draws position 0 at the bottom. The adapter's last position, the
				// profile header, therefore ends up at the top, with the loading footer just below
				// it.
				layoutManager.setReverseLayout(true);
				adapter = new WhisparsAdapter(profile, getNavigationHost(), (ProfileContainer) getActivity());
				binding.whisparList.setAdapter(adapter);
				binding.whisparList.setLayoutManager(layoutManager);
				binding.whisparList.setOnTouchListener(ActivityTouchListener.create(this));
			} else {
				((ProfileRefreshable) getActivity()).refresh();
			}
		});
		profileService.loadProfile(profileKey, callback);
		// The fragment listens to the session for this profile key, and each change then runs
		// loadIfVisible.
		loader.addListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		loader.removeListener(this);
		// adapter stays null if the profile never loaded successfully. Otherwise this undoes the
		// listener and bus registrations made in the WhisparsAdapter constructor.
		if (adapter != null) {
			adapter.loader.removeListener(adapter);
			adapter.eventBus.unregister(adapter);
		}
	}

	@Override
	public final void onBecameVisible() {
		super.onBecameVisible();
		loadIfVisible();
	}

	@Override
	public final void onChanged(PagedLoader<?> sender) {
		loadIfVisible();
	}

	/**
	 * Acts only while visibleToUser is set; both becoming visible and a session change lead here.
	 */
	private void loadIfVisible() {
		if (visibleToUser) {
			loader.cancelRequest();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = ProfileWhisparListBinding.inflate(inflater, container);

		return binding.getRoot();
	}

	@Override
	protected final Uri getScreenUri() {
		return WhisparUris.profileWhisparsUri(profileKey);
	}

	@Override
	protected final void onStateChanged(ApplicationComponent component) {
		component.inject(this);
	}

	@Override
	protected final AnalyticsTracker.AnalyticsScreen getScreenType() {
		return AnalyticsTracker.AnalyticsScreen.WhisparsDetails;
	}
}
