/*
 * Drives the contacts screen on the shared contact list fragment. Swipes on contact rows either
 * remove a contact at once or ask to block it. A single review banner is recomputed on resume, on
 * each loader change and on each ContextPair event. The event bus and requested-list registrations
 * live only between onResume and onPause, and a change seen while the requested list is still in
 * INIT starts its first load.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.model.ContextPair;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.fragment.RefreshController;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.PagedLoader;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.util.ProfileChecks;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;

import java.util.Set;

/**
 * Contacts list screen. Its rows come from whisparManager.acceptedContactList, while refresh, the
 * toolbar action and the banner logic also involve whisparManager.requestedContactList.
 */
public class WhisparContactsFragment extends ContactListFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces requestsRepository with the accepted list after the parent's onCreate; the
		// banner's state check and contact count read this same field.
		requestsRepository = whisparManager.acceptedContactList;
	}

	@Override
	protected final void onStateChanged(ApplicationComponent applicationComponent) {applicationComponent.inject(this);}

	@Override
	protected final void injectComponents() {
		// Unlike the requests screen, this adapter also receives the requested contact list as a
		// separate argument, besides requestsRepository.
		adapter = new RequestBannerAdapter(getActivity(), requestsRepository, preferences, eventBus, imageUrlResolver, picasso, uiController, uriResolver, whisparManager.requestedContactList, whisparManager, screenTracker);
	}

	@Override
	protected final void createAdapter() {
		// Pulling resets the contacts shown here; completion goes to ContactsRefreshListener, which
		// resets and reloads the contact requests of the banner as well.
		swipeRefreshHelper = new RefreshController(binding.swipeRefreshLayout, requestsRepository, new ContactsRefreshListener(this));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// No drag directions and both horizontal swipe directions; getSwipeDirs below narrows
		// which rows may actually be swiped.
		ItemTouchHelper.SimpleCallback mIth = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
			// Long-press drag is off and onMove refuses every move, so rows can never be
			// reordered.
			@Override
			public final boolean isLongPressDragEnabled() {
				return false;
			}

			@Override
			public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				return false;
			}

			@Override
			public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
				// The item is looked up at the holder's current adapter position. A type 1 row
				// removes the contact by key at once, tagged "SwipeContactList", while a type 4
				// row only opens a BLOCK confirmation dialog for that contact.
				if (viewHolder.getItemViewType() == 1) {
					getNavigationHost().removeFromWhispars(adapter.getItem(viewHolder.getAdapterPosition()).thread.getContact().getKey(), "SwipeContactList");
				}
				if (viewHolder.getItemViewType() == 4) {
					getNavigationHost().showConfirmDialog(adapter.getItem(viewHolder.getAdapterPosition()).thread.getContact(),
							"SwipeContactList", ProfileActionHandler.ConfirmType.BLOCK);
				}
			}

			// Only rows of view type 1 or 4 can be swiped; type 4 rows not when the contact is protected
			@Override
			public final int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
				// Example: a type 1 row gets the parent's directions, a type 4 row whose contact
				// ProfileChecks.isUnblockable reports true gets 0, and a type 2 row also gets 0.
				return (viewHolder.getItemViewType() == 4 || viewHolder.getItemViewType() == 1)
						&& (viewHolder.getItemViewType() != 4 || !ProfileChecks.isUnblockable(adapter.getItem(viewHolder.getAdapterPosition()).thread.getContact()))
						? super.getSwipeDirs(recyclerView, viewHolder) : 0;
			}
		};

		ItemTouchHelper mIth2 = new ItemTouchHelper(mIth);

		// Attach the swipe helper to the list
		mIth2.attachToRecyclerView(binding.recyclerView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the call in onPause, as is the requestedContactList listener, so neither stays
		// registered while the screen is paused.
		eventBus.register(this);
		whisparManager.requestedContactList.addListener(this);
		updateReviewBanner();
	}

	@Override
	public void onPause() {
		super.onPause();
		eventBus.unregister(this);
		whisparManager.requestedContactList.removeListener(this);
	}

	private void updateReviewBanner() {
		// Both banners are hidden first, so at most one shows after the checks, and neither shows
		// unless the list state is FINISHED or WAITING.
		binding.currentlyReviewedBanner.setVisibility(View.GONE);
		binding.incompleteBanner.setVisibility(View.GONE);
		if (requestsRepository.state == PagedLoader.LoadState.FINISHED || requestsRepository.state == PagedLoader.LoadState.WAITING) {
			// Missing fields take precedence; the unreviewed banner is considered only when this
			// set is empty.
			Set<ProfileCompletenessChecker.ProfileCompletionState> profileCompletionStates = sessionService.getMissingFields();
			if (!profileCompletionStates.isEmpty()) {
				boolean hasContacts = this.requestsRepository.getItems().size() > 0;
				int resId = 0;
				// Only the first element the set's iterator yields picks the banner text and its
				// click target.
				switch (profileCompletionStates.iterator().next()) {
				case MISSING_FIRST_NAME:
					binding.incompleteBanner.setOnClickListener(EditProfileClickListener.create(this));
					// The text variant depends on whether the accepted list already holds at least
					// one item.
					resId = hasContacts ? R.string.review_state_incomplete_first_name_has_contacts_description
							: R.string.review_state_incomplete_first_name_no_contacts_description;
					break;
				case MISSING_PROFILE_IMAGE:
					binding.incompleteBanner.setOnClickListener(NewProfileImageClickListener.create(this));
					resId = hasContacts ? R.string.review_state_incomplete_profile_image_has_contacts_description
							: R.string.review_state_incomplete_profile_image_no_contacts_description;
					break;
				case MISSING_AUDIO_PROFILE:
					binding.incompleteBanner.setOnClickListener(RecordAudioProfileClickListener.create(this));
					resId = hasContacts ? R.string.review_state_incomplete_audio_profile_has_contacts_description
							: R.string.review_state_incomplete_audio_profile_no_contacts_description;
					break;
				}
				binding.incompleteBanner.setBannerText(getString(resId));
				binding.incompleteBanner.setVisibility(View.VISIBLE);
			} else if (this.sessionService.hasUnreviewedFields()) {
				String description;
				// This branch counts the adapter's items, whereas the incomplete branch counts
				// requestsRepository's items.
				if (adapter.getItemCount() > 0) {
					description = getString(R.string.review_state_not_reviewed_has_contacts_description);
				} else {
					description = getString(R.string.review_state_not_reviewed_no_contacts_description);
				}
				binding.currentlyReviewedBanner.setBannerText(description);
				binding.currentlyReviewedBanner.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Otto delivers these events only while the fragment is registered, between onResume and
	 * onPause.
	 */
	@com.squareup.otto.Subscribe
	public void onContextChanged(ContextPair event) {
		updateReviewBanner();
	}

	@Override
	protected final void setupViews() {
		binding.toolbar.setTitle(R.string.title_my_whispars);
		binding.toolbar.inflateMenu(R.menu.whispar_contact_list_toolbar);
		// Only the contact requests action is consumed, opening the ContactRequests URI through
		// uiController; any other item returns false.
		binding.toolbar.setOnMenuItemClickListener(item -> {
			boolean handled = false;
			switch (item.getItemId()) {
			case R.id.action_see_contact_requests:
				uiController.openUri(WhisparUris.UriType.ContactRequests.buildUri());
				handled = true;
				break;
			default:
				break;
			}
			return handled;
		});
		// Clears the navigation icon, so unlike the requests screen this toolbar has no back
		// button.
		binding.toolbar.setNavigationIcon(null);
	}

	@Override
	public final void onChanged(PagedLoader<?> loader) {
		// Runs on loader changes, including those of requestedContactList while this fragment
		// listens to it. A requested list still in INIT gets its first load started, and the
		// banner is recomputed on every change.
		super.onChanged(loader);
		if (whisparManager.requestedContactList.state == PagedLoader.LoadState.INIT) {
			whisparManager.requestedContactList.loadIfNeeded();
		}
		updateReviewBanner();
	}

	@Override
	protected final AnalyticsTracker.AnalyticsScreen getScreenType() {
		return AnalyticsTracker.AnalyticsScreen.Whispars;
	}
}
