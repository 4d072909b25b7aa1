/*
 * Builds the contact requests screen on the shared contact list fragment. It points the list at
 * the requested contacts and creates the requests adapter and refresh controller. It injects its
 * own fields through the application component and sets a toolbar whose icon navigates back.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.os.Bundle;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.RefreshController;
import com.lorrafen.whispar.android.service.AnalyticsTracker;

/**
 * Contact requests screen; both its list and its pull-to-refresh use
 * whisparManager.requestedContactList.
 */
public class ContactRequestsFragment extends ContactListFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned only after super.onCreate returns, so from here on the field holds the
		// manager's requested list.
		requestsRepository = whisparManager.requestedContactList;
		suggestionQuestionsLoader.loadSuggestions(null);
	}

	@Override
	protected final void injectComponents() {
		adapter = new ContactRequestsAdapter(getActivity(), requestsRepository, preferences, eventBus, imageUrlResolver, picasso, uiController, uriResolver, whisparManager, screenTracker);
	}

	@Override
	protected final void createAdapter() {
		// Refresh completion goes to ContactRequestsRefreshListener, which schedules another load
		// of this same requested list.
		swipeRefreshHelper = new RefreshController(binding.swipeRefreshLayout, whisparManager.requestedContactList, new ContactRequestsRefreshListener(this));
	}

	@Override
	protected final void onStateChanged(ApplicationComponent applicationComponent) {applicationComponent.inject(this);}

	@Override
	protected final void setupViews() {
		binding.toolbar.setTitle(R.string.title_contact_requests);
		// The navigation icon goes back through the hosting activity by way of BackClickListener.
		binding.toolbar.setNavigationOnClickListener(BackClickListener.create(this));
	}

	@Override
	protected final AnalyticsTracker.AnalyticsScreen getScreenType() {
		return AnalyticsTracker.AnalyticsScreen.ContactRequests;
	}
}
