/*
 * RecyclerView adapter for a profile's whispars, backed by the WhisparPagedList session for the
 * profile key. With n items, positions 0 to n-1 are entries, n is the loading footer and n+1 is
 * the profile header. Entry rows get a bit-flag view type, which WhisparViewHolder turns into
 * presenters. The adapter redraws on every session change and on connection changes from the event
 * bus. It posts a load for the next page when binding comes within five positions of the end.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparContextDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDirectionDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.BindingViewHolder;
import com.lorrafen.whispar.android.databinding.DetailsLoadingBinding;
import com.lorrafen.whispar.android.databinding.DetailsProfileHeaderBinding;
import com.lorrafen.whispar.android.databinding.WhisparDetailsEntryBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.service.PagedLoader;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.whispar.WhisparEntry;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.WhisparPagedList;
import com.lorrafen.whispar.android.ui.profile.ProfileContainer;
import com.lorrafen.whispar.android.util.MessageUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WhisparsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
		PagedLoader.Listener {
	private static final Logger log = LoggerFactory
			.getLogger(WhisparsAdapter.class);

	WhisparManager whisparService;
	Bus eventBus;
	AudioSourceFactory audioHelper;

	final WhisparPagedList loader;

	ProfileResponseDto profile;
	ProfileActionHandler fragment;
	ProfileContainer listener;

	public WhisparsAdapter(ProfileResponseDto profile,
			ProfileActionHandler fragment, ProfileContainer listener) {
		this.profile = profile;
		this.fragment = fragment;
		this.listener = listener;
		// Injection must come before sessionFor, because whisparService is one of the injected
		// fields.
		ApplicationComponentHolder.component.inject(this);
		loader = whisparService.sessionFor(profile.getKey());
		loader.addListener(this);
		// Paired with eventBus.unregister(adapter) in ProfileWhisparsFragment.onDestroy, which undoes this
		// registration.
		eventBus.register(this);
		loadInitialIfNeeded();
	}

	@Subscribe
	public void onConnectionStateChanged(NetworkMonitor.ConnectionState state) {
		// Rebinds every row so that pending entries switch between the loading animation and the
		// retry icon.
		notifyDataSetChanged();
	}

	@Override
	public final void onChanged(PagedLoader<?> sender) {
		notifyDataSetChanged();
		loadInitialIfNeeded();
	}

	/**
	 * Schedules a load only from the INIT state, so the repeated calls from onChanged do not
	 * reschedule once the session has left INIT.
	 */
	private void loadInitialIfNeeded() {
		if (loader.state == PagedLoader.LoadState.INIT) {
			loader.scheduleLoad();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		return switch (viewType) {
			case 0 -> {
				DetailsProfileHeaderBinding itemBinding = DetailsProfileHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
				yield new BindingViewHolder<>(itemBinding);
			}
			// Only the footer gets the retry listener; onBindViewHolder sets the session state on
			// its binding.
			case 1 -> {
				final var loadingView = DetailsLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
				loadingView.retryButton.setOnClickListener(RetryClickListener.create(this));
				yield new BindingViewHolder<>(loadingView);
			}
			// Every other value is an entry's flag set, passed on so the holder can build its
			// presenters.
			default -> {
				WhisparDetailsEntryBinding binding = WhisparDetailsEntryBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
				yield new WhisparViewHolder(binding, viewType, profile, fragment);
			}
		};
	}

	// 0 is the profile header, 1 the loading footer; whispar rows are bit flags of their parts
	@Override
	public int getItemViewType(int position) {
		int viewType = 0;
		if (!isHeaderPosition(position)) {
			if (isFooterPosition(position)) {
				viewType = 1;
			} else {
				// Entry positions map straight to item indices because entries come first.
				WhisparDto whispar = loader.getItems().get((position))
						.whispar;

				// Example: an outgoing whispar with a message and an image gives 128 | 64 = 192.
				if (whispar.getDirection() == WhisparDirectionDto.INCOMING) {
					viewType |= 1 << 4;
				}
				if (whispar.getAction() != null) {
					viewType |= 1 << 10;
				}
				if (whispar.getAudio() != null) {
					viewType |= 1 << 8;
				}
				if (whispar.getImage() != null) {
					viewType |= 1 << 6;
				}
				if (whispar.getMessage() != null) {
					viewType |= 1 << 7;
				}
				if (whispar.getNotification() != null) {
					viewType |= 1 << 5;
				}
				if (whispar.getSound() != null) {
					viewType |= 1 << 9;
				}
				// The voicemail bit needs both an incoming direction and the suggestion-question
				// context.
				if (whispar.getWhisparContext() == WhisparContextDto.SUGGESTION_QUESTION
						&& whispar.getDirection() == WhisparDirectionDto.INCOMING)
					viewType |= 1 << 11;
			}
		}

		return viewType;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		List<WhisparEntry> items = loader.getItems();

		if (isHeaderPosition(position)) {
			// The casts rely on getItemViewType returning 0 for this position, so that
			// onCreateViewHolder built a header holder.
			DetailsProfileHeaderBinding binding = ((BindingViewHolder<DetailsProfileHeaderBinding>) holder).binding;
			binding.profileHeader.bindProfile(profile, false);
			binding.audioPlayerButton.setAudio(audioHelper.createAudioProfileSource(profile));
			binding.profileHeader.setOnClickListener(ActionClickListener.create(this));
		} else if (isFooterPosition(position)) {
			((BindingViewHolder<DetailsLoadingBinding>) holder).binding.setState(loader.state);
		} else {
			// next is null for the last entry (index n-1), so that entry always shows a timestamp
			// and its avatar.
			int prevPosition = position - 1;
			int nextPosition = position + 1;

			WhisparEntry item = items.get(position);
			WhisparEntry previous = null;
			WhisparEntry next = null;

			if (prevPosition >= 0) {
				previous = items.get(prevPosition);
			}
			if (nextPosition < items.size()) {
				next = items.get(nextPosition);
			}

			WhisparViewHolder viewHolder = (WhisparViewHolder) holder;

			if (WhisparViewHolder.needsTimestamp(item, next)) {
				viewHolder.binding.entryTime.setVisibility(View.VISIBLE);
				String date = viewHolder.imageHelper.formatTimestamp(item
						.whispar.getDeliveredAt());
				viewHolder.binding.entryTime.setText(date);
			} else {
				viewHolder.binding.entryTime.setVisibility(View.GONE);
			}
			viewHolder.avatarView
					.setVisibility(WhisparViewHolder.isDirectionChange(item, next) ? View.VISIBLE
							: View.INVISIBLE);

			// A non-null task marks a pending entry. The indicator icon depends on
			// busService.connected, and onConnectionStateChanged rebinds the rows when that
			// changes.
			if (item.task != null) {
				viewHolder.binding.statusIndicator.setVisibility(View.VISIBLE);
				if (viewHolder.busService.connected) {
					// The cast requires whispar_loading_animation to inflate as an
					// AnimationDrawable; start() runs its frames.
					viewHolder.binding.statusIndicator.setImageResource(R.drawable.whispar_loading_animation);
					((AnimationDrawable) viewHolder.binding.statusIndicator.getDrawable())
							.start();
				} else {
					viewHolder.binding.statusIndicator.setImageResource(R.drawable.whispar_retry);
				}
			} else {
				// Clearing the drawable matters because holders are recycled and may still carry
				// an earlier row's animation.
				viewHolder.binding.statusIndicator.setImageDrawable(null);
				viewHolder.binding.statusIndicator.setVisibility(View.INVISIBLE);
			}

			for (WhisparItemPresenter decorator : viewHolder.decorators) {
				decorator.bind(item.whispar);
			}
		}

		// This also runs for the header and the footer. Example: with 20 items, binding position
		// 15 or later posts a load if the state allows one. Posting defers scheduleLoad until
		// after the current bind.
		if (position >= items.size() - 5 && loader.state.canLoadMore()) {
			MessageUtils.post(LoadMoreRunnable.create(loader));
		}
	}

	@Override
	public int getItemCount() {
		// The two extra positions are the footer and the header, so an empty list still gives 2.
		int count = loader.getItems().size() + 2;
		return count;
	}

	// the list is laid out in reverse, so the header is the last position
	private boolean isHeaderPosition(int position) {
		return position == getItemCount() - 1;
	}

	/**
	 * Example: with 3 items the count is 5, the footer is position 3 and the header position 4.
	 */
	private boolean isFooterPosition(int position) {
		return position == getItemCount() - 2;
	}
}
