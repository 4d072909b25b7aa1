/*
 * Adapts the shared contact list adapter for the contact requests screen. It adds a toggle row for
 * view type 3, reports no header rows, and fills the empty view with request-specific texts.
 * Construction arguments pass straight to the parent, and every other view type is built by the
 * parent's code.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.BindingViewHolder;
import com.lorrafen.whispar.android.databinding.ListEmptyViewBinding;
import com.lorrafen.whispar.android.databinding.ListShowHiddenBinding;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.WhisparThreadList;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

public final class ContactRequestsAdapter extends ContactListAdapter {

	/**
	 * All ten arguments are forwarded unchanged and in the same order to the parent constructor,
	 * and this class keeps no state of its own.
	 */
	public ContactRequestsAdapter(Context context,
			WhisparThreadList requestsRepository, ProfileDateFormatter j,
			com.squareup.otto.Bus i, ImageUrlResolver k, com.squareup.picasso.Picasso picasso,
			DeepLinkRouter b, WhisparUris c, WhisparManager whisparManager,
			AnalyticsTracker a) {

		super(context, requestsRepository, j, i, k, picasso, b, c, whisparManager, a);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		switch (i) {
		// Row that shows or collapses the awaiting answers
		case 3:
			ListShowHiddenBinding inflate = ListShowHiddenBinding.inflate(LayoutInflater.from(context), viewGroup);
			// The toggle row gets two labels, one for showing and one for collapsing, both read
			// from string resources when the holder is created.
			inflate.setText(this.context.getResources().getString(R.string.show_awaiting_answers));
			inflate.setAlternateText(this.context.getResources().getString(R.string.collapse_awaiting_answers));
			return new BindingViewHolder(inflate);
		default:
			// Any view type other than 3 falls through to the parent's view holder creation.
			return super.onCreateViewHolder(viewGroup, i);
		}
	}

	@Override
	public final int getHeaderCount() {
		// Returns zero on every call, overriding whatever header count the parent would report.
		return 0;
	}

	@Override
	public final void bindEmptyView(RecyclerView.ViewHolder viewHolder) {
		// The cast assumes the empty view holder is a BindingViewHolder wrapping a
		// ListEmptyViewBinding; any other holder or binding type throws ClassCastException here.
		ListEmptyViewBinding listEmptyViewBinding = (ListEmptyViewBinding) ((BindingViewHolder) viewHolder).binding;
		listEmptyViewBinding.emptyTitle.setText(context.getString(R.string.whispar_contacts_requested_empty));
		// Only the description depends on hasAwaitingAnswers; the title is the same either way.
		if (this.hasAwaitingAnswers()) {
			listEmptyViewBinding.emptyDescription.setText(context.getString(R.string.whispar_requests_empty_description_awaiting_answers));
		} else {
			listEmptyViewBinding.emptyDescription.setText(context.getString(R.string.whispar_requests_empty_description_no_awaiting_answers));
		}
	}
}
