/*
 * Row holder for one whispar in the list. Its constructor decodes the adapter's bit-flag view
 * type. Bit 4 picks incoming or outgoing, and with it which avatar view is used; bits 5 to 11 each
 * attach one presenter to the row's container. The adapter then binds every presenter with the
 * row's whispar. It uses the two static helpers to decide whether the timestamp and the avatar are
 * shown.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDirectionDto;

import com.lorrafen.whispar.android.databinding.WhisparDetailsEntryBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.whispar.WhisparEntry;
import com.lorrafen.whispar.android.ui.contactslist.ContactListCircleView;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;

import java.util.LinkedList;
import java.util.List;

public final class WhisparViewHolder extends RecyclerView.ViewHolder {
	ProfileDateFormatter imageHelper;
	AppContextManager contactService;
	NetworkMonitor busService;

	List<WhisparItemPresenter> decorators = new LinkedList<>();
	WhisparDetailsEntryBinding binding;

	private final int viewType;
	private LayoutInflater inflater;
	private final ProfileResponseDto profile;
	private final ProfileActionHandler fragment;
	private final WhisparDirectionDto direction;

	ContactListCircleView avatarView;

	public WhisparViewHolder(WhisparDetailsEntryBinding binding, int viewType,
			ProfileResponseDto profile, ProfileActionHandler fragment) {
		super(binding.getRoot());
		// Injection must come first, because the outgoing branch below reads contactService.
		ApplicationComponentHolder.component.inject(this);

		this.binding = binding;
		this.viewType = viewType;
		inflater = LayoutInflater.from(binding.getRoot().getContext());
		this.profile = profile;
		this.fragment = fragment;

		// Example: view type 144 is 16 plus 128, so bit 4 is set (INCOMING) and bit 7 adds the
		// text presenter.
		direction = (viewType & 1 << 4) != 0 ? WhisparDirectionDto.INCOMING
				: WhisparDirectionDto.OUTGOING;

		// Both avatars start hidden; the adapter later shows the chosen one only where the
		// direction changes.
		binding.profileImageRight.setVisibility(View.INVISIBLE);
		binding.profileImageLeft.setVisibility(View.INVISIBLE);
		if (direction == WhisparDirectionDto.INCOMING) {
			avatarView = binding.profileImageLeft;
			avatarView.setProfile(profile);
		} else {
			avatarView = binding.profileImageRight;
			avatarView.setClearProfile(contactService.context.getProfile());
		}
		binding.statusIndicator.setOnClickListener(ProfileClickListener.create(this));

		// Presenters are attached in this fixed order, not in bit order, and the adapter binds
		// them in the same order through the decorators list.
		if ((viewType & 1 << 5) != 0) {
			this.addDecorator(new WhisparNotificationPresenter());
		}
		if ((viewType & 1 << 7) != 0) {
			this.addDecorator(new WhisparTextPresenter());
		}
		if ((viewType & 1 << 6) != 0) {
			this.addDecorator(new WhisparImagePresenter());
		}
		if ((viewType & 1 << 9) != 0) {
			this.addDecorator(new WhisparSoundPresenter());
		}
		if ((viewType & 1 << 8) != 0) {
			this.addDecorator(new WhisparAudioPresenter());
		}
		if ((viewType & 1 << 10) != 0) {
			this.addDecorator(new WhisparActionPresenter());
		}
		if ((viewType & 1 << 11) != 0) {
			this.addDecorator(new WhisparVoicemailPresenter());
		}
	}

	/**
	 * True when there is no next entry, either delivery time is unknown, the direction flips, or
	 * this entry's time minus the next one's exceeds 30 minutes (1,800,000 ms). Example: 10:45
	 * minus 10:10 is 2,100,000 ms, so a timestamp is shown. A negative difference never exceeds
	 * the limit.
	 */
	static boolean needsTimestamp(WhisparEntry entry, WhisparEntry nextEntry) {
		return nextEntry == null
				|| entry.whispar.getDeliveredAt() == null
				|| nextEntry.whispar.getDeliveredAt() == null
				|| nextEntry.whispar.getDirection() != entry.whispar
						.getDirection()
				|| entry.whispar.getDeliveredAt().getTime()
						- nextEntry.whispar.getDeliveredAt().getTime() > 30 * 60 * 1000L;
	}

	static boolean isDirectionChange(WhisparEntry entry, WhisparEntry nextEntry) {
		return nextEntry == null
				|| entry.whispar.getDirection() != nextEntry.whispar
						.getDirection();
	}

	private void addDecorator(WhisparItemPresenter decorator) {
		decorator.attach(binding.whisparContainer, inflater, profile, fragment,
				direction);
		decorators.add(decorator);
	}

}
