/*
 * Shows a profile's gallery images one per page in a ViewPager. A null profileKey means the user's
 * own gallery, read from profileService.context; otherwise the images come from profileCache or
 * from an async load that ProfileLoadListener hands to showGallery. Dependencies are injected in
 * onStateChanged. The own-gallery menu either sends a use-as-main PUT or opens a delete
 * confirmation, and the replies reach handlers registered in onCreate. Those handlers post
 * LevelHolder events on eventBus2, which galleryChanged receives only while the fragment is
 * resumed. showGallery swaps the adapter's data and finishes the activity once no images remain.
 */
package com.lorrafen.whispar.android.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.gallery.FullGalleryDto;
import at.lorrafen.t4d.shared.user.dto.profile.gallery.ImageDto;
import at.lorrafen.t4d.shared.user.dto.profile.gallery.UpdateProfileImageRequestDto;

import com.google.common.util.concurrent.Futures;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.model.LevelHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.UpdateProfileImageCallback;
import com.lorrafen.whispar.android.service.ProfileCache;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.ui.ProgressDialogFragment;
import com.lorrafen.whispar.android.ui.dialogs.ConfirmDeleteImageDialogFragment;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.view.LoadingView;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileGalleryFragment extends VisibilityAwareFragment implements ViewPager.OnPageChangeListener {

	static final Logger LOG = LoggerFactory.getLogger(ProfileGalleryFragment.class);

	/**
	 * These fields are filled by injection in onStateChanged;
	 * ProfileGalleryFragmentMembersInjector sets each of them from its own provider.
	 */
	AppContextManager profileService;
	ProfileService2 profileLoader;
	ProfileCache profileCache;
	public ProfileService galleryService;
	Bus eventBus2;
	Picasso picasso;
	ImageUrlResolver imageUrlResolver;

	/**
	 * A null key selects the signed-in user's own gallery, which decides the data source, the
	 * analytics screen and whether the menu is inflated.
	 */
	private String profileKey;

	private ViewPager galleryPager;
	private GalleryPagerAdapter pagerAdapter;
	private ResultCallback<ProfileService2.ProfileCallResult> loadProfileCallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		profileKey = getArguments().getString("profileKey");
		boolean currentProfile = getArguments().getBoolean("currentProfile");
		// The arguments must carry either a profile key or currentProfile=true; a fragment with
		// neither fails here at once.
		if (profileKey == null && !currentProfile) {
			throw new IllegalStateException("Instantiated profile view fragment, without profile key?!");
		}

		if (currentProfile) {
			setHasOptionsMenu(true);
		}

		// This callback is used only when the profile has to be fetched in onCreateView; its
		// result reaches showGallery through ProfileLoadListener.
		loadProfileCallback = stickyEventBus.register("loadProfile", true, new ProfileLoadListener(this));

		// Both reply handlers are registered before any menu action can send a request that needs
		// them.
		useAsMainCallback = eventBus.register("useAsMain", true, this::handleUseAsMain);
		deleteProfileCallback = eventBus.register("deleteProfile", true, this::handleDeleteProfileImage);
		// When eventBus reports idle, a progress dialog left over from an earlier request is
		// dismissed.
		if (eventBus.isIdle()) {
			ProgressDialogFragment.dismissDelayed(getActivity());
		}
	}

	@Override
	protected final void onStateChanged(ApplicationComponent component) {
		component.inject(this);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
		galleryPager = (ViewPager) view.findViewById(R.id.gallery_viewpager);
		galleryPager.setOnPageChangeListener(this);
		pagerAdapter = new GalleryPagerAdapter();
		galleryPager.setAdapter(pagerAdapter);

		getActivity().setTitle(R.string.title_loading);

		// There are three data paths. The own gallery is shown at once, a cached profile is shown
		// at once, and an uncached profile is loaded asynchronously, so the title stays "loading"
		// until showGallery runs.
		if (profileKey == null) {
			showGallery(profileService.context.getProfile().getFullGallery());
		} else {
			ProfileResponseDto cachedProfile = profileCache.getProfile(profileKey);
			if (cachedProfile == null) {
				profileLoader.loadProfile(profileKey, loadProfileCallback);
			} else {
				showGallery(cachedProfile.getFullGallery());
			}
		}

		// LAYOUT_STABLE needs API 16 and translucent navigation needs API 19, so each flag is set
		// only on versions that support it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
		if (Build.VERSION.SDK_INT >= 19) {
			getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		return view;
    }

	@Override
	final protected AnalyticsTracker.AnalyticsScreen getScreenType() {
		return profileKey == null ? AnalyticsTracker.AnalyticsScreen.MyProfileGallery : AnalyticsTracker.AnalyticsScreen.ProfileGallery;
	}

	final void showGallery(FullGalleryDto gallery) {
		if (gallery.getImages().isEmpty()) {
			// If no more images, return to gallery and finish current activity.
			galleryPager.setAdapter(null);
			getActivity().finish();
		} else {
			// notifyDataSetChanged makes the ViewPager call getItemPosition for each live page, so
			// pages whose image is gone are dropped. updateTitle then recomputes the page count.
			pagerAdapter.gallery = gallery;
			pagerAdapter.notifyDataSetChanged();
			updateTitle(galleryPager.getCurrentItem());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Otto delivers only to registered subscribers, so LevelHolder events posted while paused
		// never reach galleryChanged.
		eventBus2.register(this);
		// The own gallery is re-read on every resume, so changes made on other screens appear.
		if (profileKey == null) {
			showGallery(profileService.context.getProfile().getFullGallery());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		eventBus2.unregister(this);
	}

	/**
	 * Assigned in onCreate; it receives the delete reply and passes it to
	 * handleDeleteProfileImage.
	 */
	public ResultCallback<ProfileService.DeleteProfileImageResponse> deleteProfileCallback;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancel all image requests tagged with this fragment; other screens' loads keep running.
		picasso.cancelTag(this);
	}

	@Subscribe
	public void galleryChanged(LevelHolder event) {
		// THREE is posted after a successful use-as-main and closes the screen. Any other level,
		// such as TWO after a delete, re-reads the own gallery, and that re-read also finishes the
		// activity if the gallery is now empty.
		if (event.level == LevelHolder.Level.THREE) {
			Toast.makeText(getActivity(), R.string.toast_successfully_use_as_main_image, Toast.LENGTH_SHORT).show();
			getActivity().finish();
		} else {
			showGallery(profileService.context.getProfile().getFullGallery());
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		//swallow
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		//swallow
	}

	@Override
	public void onPageSelected(int position) {
		updateTitle(position);
	}

	private void updateTitle(int position) {
		// Positions are zero-based, so position 0 of a five-image gallery gives the arguments 1
		// and 5. invalidateOptionsMenu lets onPrepareOptionsMenu re-check visibility for the new
		// page.
		getActivity().setTitle(getString(R.string.gallery_title, position + 1, pagerAdapter.getCount()));
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (profileKey == null) {
			inflater.inflate(R.menu.gallery_current_user, menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final boolean handled;
		switch (item.getItemId()) {
		case R.id.action_use_as_main_image:
			// This PUTs useAsMain=true to /api/profile/image/<key>. The response reaches
			// handleUseAsMain through UpdateProfileImageCallback, and that handler hides the progress dialog
			// shown here.
			ImageDto currentImage = pagerAdapter.getImageDto(galleryPager.getCurrentItem());
			ProgressDialogFragment.show(getActivity(), getString(R.string.dialog_message_use_as_main_image));
			// Mark the current image as the main profile image.
			UpdateProfileImageRequestDto request = new UpdateProfileImageRequestDto();
			request.setUseAsMain(true);
			// The image key becomes the last path segment of the request URL.
			ApiRequest apiRequest = new ApiRequest(ApiCaller.HttpMethod.PUT, "/api/profile/image/" + currentImage.getKey());
			apiRequest.body = request;
			Futures.addCallback(galleryService.apiCaller.sendAndParse(apiRequest.bind(new ProfileService.UpdateGalleryImageResponse())), new UpdateProfileImageCallback(galleryService, useAsMainCallback));
			handled = true;
			break;
		case R.id.action_delete_image:
			// Nothing is sent here. The dialog gets this fragment as its target, so its result can
			// come back to this fragment.
			currentImage = pagerAdapter.getImageDto(galleryPager.getCurrentItem());
			ConfirmDeleteImageDialogFragment dialog = new ConfirmDeleteImageDialogFragment().forImage(currentImage);
			dialog.setTargetFragment(this, 0);
			dialog.showDialog(getActivity());
			handled = true;
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Delete is offered only while more than one image exists. Use-as-main is hidden on the
		// first page.
		menu.findItem(R.id.action_delete_image).setVisible(pagerAdapter != null && pagerAdapter.getCount() > 1);
		menu.findItem(R.id.action_use_as_main_image).setVisible(galleryPager.getCurrentItem() != 0);
	}

	/**
	 * The page key object returned by instantiateItem. isViewFromObject matches on view,
	 * destroyItem cancels the load through imageView, and getItemPosition locates the page by the
	 * key of imageDto.
	 */
	private static final class GalleryItemHolder {
		View view;
		ImageView imageView;
		ImageDto imageDto;

		public GalleryItemHolder(View view, ImageView imageView, ImageDto imageDto) {
			this.view = view;
			this.imageView = imageView;
			this.imageDto = imageDto;
		}
	}

	//ViewPager adapter that lets the user flip through the pictures.
	private final class GalleryPagerAdapter extends PagerAdapter {

		/**
		 * getCount reads this gallery until showGallery replaces it.
		 */
		FullGalleryDto gallery = new FullGalleryDto();

		@Override
		final public int getCount() {
			return gallery.getImages().size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Each page is a LoadingView that wraps an ImageView; the image load starts before the
			// page is attached to the pager.
			final ImageDto imageDto = gallery.getImages().get(position);
			final LoadingView container1 = new LoadingView(container.getContext(), null);
			container1.setBackgroundColor(Color.DKGRAY);
			container1.setErrorTextColor(Color.LTGRAY);
			final ImageView imageView = new ImageView(container.getContext());
			imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

			LOG.trace("instantiateItem at position: {}", position);
			loadImage(container1, imageView, imageDto, position);

			container1.addView(imageView);
			container1.initViews();
			container.addView(container1);

			container1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//Toggle Full Screen mode
					int systemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
					int newUiOptions = 0;
					LOG.trace("Current SystemUiVisibility: {}", systemUiVisibility);

					if (Build.VERSION.SDK_INT >= 19) {
						// OR-ing a flag leaves the value unchanged only if the flag is already
						// set. For example, 0x804 | IMMERSIVE(0x800) stays 0x804, so immersive is
						// true and newUiOptions becomes 0, which brings the bars back.
						boolean immersive = (systemUiVisibility | View.SYSTEM_UI_FLAG_IMMERSIVE) == systemUiVisibility;
						LOG.trace("View.SYSTEM_UI_FLAG_IMMERSIVE: {}", immersive);

						newUiOptions = immersive ? 0 : View.SYSTEM_UI_FLAG_IMMERSIVE
														| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
														| View.SYSTEM_UI_FLAG_FULLSCREEN;
					} else {
						// Below API 19, a tap when already in full screen leaves newUiOptions at
						// 0, so this branch toggles too.
						boolean fullscreen = (systemUiVisibility | View.SYSTEM_UI_FLAG_FULLSCREEN) == systemUiVisibility;
						if (!fullscreen) {
							LOG.trace("activiating full screen.");
							newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_FULLSCREEN
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LOW_PROFILE;
						}
					}

					// Setting 0 also clears the LAYOUT_STABLE flag applied in onCreateView.
					getActivity().getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
				}
			});
	        return new GalleryItemHolder(container1, imageView, imageDto);
	    }

		/**
		 * Each failed load shows the error text with a retry that calls this method again with the
		 * same arguments. The Picasso callback switches the LoadingView between its success and
		 * error states.
		 */
		final void loadImage(final LoadingView container, final ImageView imageView, final ImageDto imageDto, final int position) {
			container.setErrorMessage(getString(R.string.gallery_error_loading));
			container.setOnRetry(new Runnable() {
				@Override
				public void run() {
					loadImage(container, imageView, imageDto, position);
				}
			});
			RequestCreator requestCreator = picasso
					.load(imageUrlResolver.buildImageUrl(imageDto.getKey(), ImageUrlResolver.ImageSize.LARGE));
			// Tag the request with this fragment so it can be cancelled in onDestroyView.
			requestCreator.tag(ProfileGalleryFragment.this);
			requestCreator

					.into(imageView, new com.squareup.picasso.Callback() {
						@Override
						public void onSuccess() {
							LOG.trace("Download of image successful. {}", position);
							container.setState(LoadingView.LoadingState.SUCCESS);
						}

						@Override
						public void onError() {
							LOG.trace("Error while loading image. {}", position);
							container.setState(LoadingView.LoadingState.ERROR);
						}
					});
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((GalleryItemHolder) object).view;
		}

	    @Override
	    final public void destroyItem(ViewGroup container, int position, Object object) {
	    	GalleryItemHolder holder = ((GalleryItemHolder) object);
	        container.removeView(holder.view);
	        LOG.trace("destroyItem on position: {}, canceling load request for image.", position);
	        // Cancelling by target stops the download for a page that has been scrolled far enough
	        // to be removed.
	        picasso.cancelRequest(holder.imageView);
	    }

		/**
		 * Callers pass galleryPager.getCurrentItem(), which stays within the list while the
		 * gallery is non-empty.
		 */
		final public ImageDto getImageDto(int position) {
			return gallery.getImages().get(position);
		}

		@Override
		final public int getItemPosition(Object object) {
			String imageKey = ((GalleryItemHolder) object).imageDto.getKey();
			int i = 0;
			for (ImageDto item : gallery.getImages()) {
				if (imageKey.equals(item.getKey())) {
					break;
				}
				i++;
			}
			if (i >= gallery.getImages().size()) {
				i = -1;
			}
			LOG.trace("getItemPosition for image key: {} is at position: {}", ((GalleryItemHolder) object).imageDto.getKey(), i);
			return i < 0 ? POSITION_NONE : i;
		}
	}

	/**
	 * Assigned in onCreate; UpdateProfileImageCallback forwards the PUT result to it.
	 */
	private ResultCallback<ProfileService.UpdateGalleryImageResponse> useAsMainCallback;

	/**
	 * Dismisses the dialog shown in onOptionsItemSelected. On success, THREE makes galleryChanged
	 * show a toast and finish the activity.
	 */
	private void handleUseAsMain(ProfileService.UpdateGalleryImageResponse result) {
		ProgressDialogFragment.dismissDelayed(getActivity());
		if (result.isSuccess()) {
			eventBus2.post(new LevelHolder(LevelHolder.Level.THREE));
		} else { // Otherwise show the error dialog
			ApiErrorHandler.showApiError(getActivity(), result);
		}
	}

	/**
	 * On success, TWO makes galleryChanged re-read the own gallery, so the deleted image's page is
	 * dropped.
	 */
	private void handleDeleteProfileImage(ProfileService.DeleteProfileImageResponse response) {
		ProgressDialogFragment.dismissDelayed(getActivity());

		// Handle the server's response
		if (response.isSuccess()) {
			eventBus2.post(new LevelHolder(LevelHolder.Level.TWO));
		} else { // Otherwise show the error dialog
			ApiErrorHandler.showApiError(getActivity(), response);
		}
	}


}
