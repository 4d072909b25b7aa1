/*
 * Shared base for contact list screens. It inflates the list layout and wires a RecyclerView with
 * a linear layout and a swipe-to-refresh rule. Injection, adapter creation and further view setup
 * are left to subclasses, which must fill requestsRepository, adapter and swipeRefreshHelper.
 * While resumed, it listens to requestsRepository as a PagedLoader listener, reloading contact
 * lists and, when the fragment is visible, handling notifications for the Whispars screen URI.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.databinding.FragmentWhisparContactListBinding;
import com.lorrafen.whispar.android.fragment.RefreshController;
import com.lorrafen.whispar.android.fragment.VisibilityAwareFragment;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.PagedLoader;
import com.lorrafen.whispar.android.service.SuggestionQuestionsLoader;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;
import com.lorrafen.whispar.android.service.whispar.WhisparThreadList;
import com.lorrafen.whispar.android.util.CanScrollUpSwipeRefreshLayout;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

public abstract class ContactListFragment extends VisibilityAwareFragment implements PagedLoader.Listener {

    protected FragmentWhisparContactListBinding binding;
    protected LayoutInflater inflater;
    protected WhisparThreadList requestsRepository;
    protected ContactListAdapter adapter;
    protected RefreshController swipeRefreshHelper;
    com.squareup.otto.Bus eventBus;
    ProfileDateFormatter preferences;
    ImageUrlResolver imageUrlResolver;
    com.squareup.picasso.Picasso picasso;
    ProfileCompletenessChecker sessionService;
    SuggestionQuestionsLoader suggestionQuestionsLoader;
    WhisparManager whisparManager;
    WhisparNotifier whisparNotifier;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        setHasOptionsMenu(true);
        // Injection must come before createAdapter and setupViews, because both may use the
        // injected services.
        injectComponents();
        binding = FragmentWhisparContactListBinding.inflate(inflater, container);

        // The subclass must set the adapter field here, before it is handed to the RecyclerView.
        createAdapter();

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.swipeRefreshLayout.setOnChildScrollUpListener(new CanScrollUpSwipeRefreshLayout.ChildScrollUpListener() {
            @Override
            public final boolean canScrollUp() {
                // While the empty view is showing this returns false, so the pull-to-refresh
                // gesture can start even though there is no list to scroll. Otherwise refresh
                // starts only when the list can't scroll further up (direction -1).
                return binding.emptyView.getVisibility() != View.VISIBLE &&
                        android.support.v4.view.ViewCompat.canScrollVertically(binding.recyclerView, -1);
            }
        });

        setupViews();

        // Both banners are hidden after setupViews has run, so setupViews can't leave them
        // visible.
        binding.currentlyReviewedBanner.setVisibility(View.GONE);
        binding.incompleteBanner.setVisibility(View.GONE);

        return binding.getRoot();
    }

    protected abstract void setupViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requires the subclass to have set adapter and swipeRefreshHelper. Both are unhooked from
        // their listeners and cleared here, so the next onCreateView starts from scratch.
        adapter.onDestroy();
        adapter = null;
        swipeRefreshHelper.refreshLayout.setOnRefreshListener(null);
        swipeRefreshHelper.whisparService.removeListener(swipeRefreshHelper);
        swipeRefreshHelper = null;
    }

    protected abstract void injectComponents();

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. Registering here, and removing the listener in onPause, limits
        // onChanged calls to the time the fragment is resumed.
        whisparManager.reloadContactLists();
        requestsRepository.addListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        requestsRepository.removeListener(this);
    }

    protected abstract void createAdapter();

    @Override
    public void onChanged(PagedLoader<?> loader) {
        // Only while the user can see this screen does it handle notifications for the screen's
        // URI.
        if (visibleToUser) {
            whisparNotifier.handleNotificationUri(getScreenUri());
        }
        // Whenever a change arrives while the repository is in INIT state, the contact lists are
        // reloaded again.
        if (requestsRepository.state == PagedLoader.LoadState.INIT) {
            whisparManager.reloadContactLists();
        }
    }

    @Override
    protected final Uri getScreenUri() {
        return WhisparUris.UriType.Whispars.buildUri();
    }
}
