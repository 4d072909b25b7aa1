package com.lorrafen.whispar.android.ui.contactslist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.BindingViewHolder;
import com.lorrafen.whispar.android.databinding.ListEmptyViewBinding;
import com.lorrafen.whispar.android.databinding.ListRequestBannerBinding;
import com.lorrafen.whispar.android.databinding.ListShowHiddenBinding;
import com.lorrafen.whispar.android.model.ProfileDiff;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.WhisparThreadList;
import com.lorrafen.whispar.android.util.HtmlTextHelper;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contact list adapter that puts a single banner at position 0 whenever there are requests, ahead
 * of the base adapter's rows.
 */
public class RequestBannerAdapter extends ContactListAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(RequestBannerAdapter.class);
    private static final int VIEW_TYPE_BANNER_CONTACT = 0;
    private WhisparThreadList requestList;

    public RequestBannerAdapter(Context context, WhisparThreadList contactList, ProfileDateFormatter preferences, com.squareup.otto.Bus eventBus, ImageUrlResolver imageUrlProvider, com.squareup.picasso.Picasso picasso, DeepLinkRouter router, WhisparUris uris, WhisparThreadList requestList, WhisparManager loader, AnalyticsTracker analytics) {
        super(context, contactList, preferences, eventBus, imageUrlProvider, picasso, router, uris, loader, analytics);
        this.requestList = requestList;
        // Also registered on the request list, and removed again in onDestroy.
        this.requestList.addListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        requestList.removeListener(this);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case VIEW_TYPE_BANNER_CONTACT:
                final View view = inflater.inflate(R.layout.whispar_list_request_banner, viewGroup, false);
                final RecyclerView.ViewHolder holder = new RequestBannerViewHolder(view);
                // The holder is also stored as a tag on its view under whispar_list_banner.
                view.setTag(R.id.whispar_list_banner, holder);
                return holder;
            // "show hidden contacts" toggle row
            case 3:
                ListShowHiddenBinding binding = ListShowHiddenBinding.inflate(LayoutInflater.from(context), viewGroup);
                binding.setAlternateText(context.getResources().getString(R.string.collapse_hidden_contacts));
                binding.setText(context.getResources().getString(R.string.show_hidden_contacts));
                return new BindingViewHolder(binding);
        }
        // Every other type is created by the base adapter.
        return super.onCreateViewHolder(viewGroup, type);
    }

    @Override
    public int getItemViewType(int index) {
        // The banner check comes before the base adapter, so position 0 is the banner whenever
        // there are requests.
        if (isBannerPosition(index)) {
            LOGGER.debug("position : {} VIEW_TYPE_BANNER_CONTACT", index);
            return VIEW_TYPE_BANNER_CONTACT;
        }
        return super.getItemViewType(index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isBannerPosition(position)) {
            RequestBannerViewHolder bannerHolder = (RequestBannerViewHolder) holder;
            bannerHolder.bindBanner();
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * One header row while there are requests, none otherwise.
     */
    @Override
    public final int getHeaderCount() {
        return hasRequests() ? 1 : 0;
    }

    private boolean hasRequests() {
        // hiddenStartIndex is used as the request count here and in bindBanner. At 0, no banner is
        // shown.
        return requestList.hiddenStartIndex > 0;
    }

    private boolean isBannerPosition(int position) {
        return hasRequests() && position == 0;
    }

    @Override
    public final void bindEmptyView(RecyclerView.ViewHolder holder) {
        BindingViewHolder emptyHolder = (BindingViewHolder) holder;
        ListEmptyViewBinding binding = (ListEmptyViewBinding) emptyHolder.binding;
        binding.emptyTitle.setText(context.getString(R.string.whispar_contact_list_empty_title_label));
        binding.emptyDescription.setText(context.getString(R.string.whispar_contact_list_empty_description_accept_someone));
    }

    /**
     * Banner row. It watches its view's attach state, handing itself to eventBus on attach and
     * detach, and onProfileChanged rebinds it.
     */
    final class RequestBannerViewHolder extends RecyclerView.ViewHolder implements View.OnAttachStateChangeListener {

        private ListRequestBannerBinding binding;

        /**
         * Instantiates a new RequestBannerViewHolder.
         *
         * @param v The view that should be used.
         */
        public RequestBannerViewHolder(View v) {
            super(v);
            binding = ListRequestBannerBinding.bind(v);
            v.addOnAttachStateChangeListener(this);
            binding.root.setOnClickListener(BannerClickListener.create(this));
        }

        final void openContactRequests() {
            deepLinkRouter.openUri(WhisparUris.UriType.ContactRequests.buildUri());
        }

        /**
         * Shows up to three request avatars. With a request count of 2, the first two are visible
         * and the third stays hidden.
         */
        private void bindBanner() {
            final int color = ContextCompat.getColor(context, R.color.thread_list_request_banner);
            binding.profileImage.setBorderWidth(5);
            binding.profileImage.setBorderColor(color);
            binding.profileImage2.setBorderWidth(5);
            binding.profileImage2.setBorderColor(color);
            binding.profileImage3.setBorderWidth(5);
            binding.profileImage3.setBorderColor(color);

            // All three avatars are reset to hidden first, so a recycled holder never keeps a
            // stale one.
            binding.profileImage.setVisibility(View.GONE);
            binding.profileImage2.setVisibility(View.GONE);
            binding.profileImage3.setVisibility(View.GONE);

            if (hasRequests()) {
                // Items are read by index, so getItems() must hold at least min(requestCount, 3)
                // entries.
                final int requestCount = requestList.hiddenStartIndex;
                if (requestCount > 0) {
                    binding.profileImage.setVisibility(View.VISIBLE);
                    binding.profileImage.setProfile(requestList.getItems().get(0).thread.getContact());
                }
                if (requestCount > 1) {
                    binding.profileImage2.setVisibility(View.VISIBLE);
                    binding.profileImage2.setProfile(requestList.getItems().get(1).thread.getContact());
                }
                if (requestCount > 2) {
                    binding.profileImage3.setVisibility(View.VISIBLE);
                    binding.profileImage3.setProfile(requestList.getItems().get(2).thread.getContact());
                }
                // The result is used as the unread count. At 0 a separate string is used;
                // otherwise the count picks the plural form and also fills the text.
                final int unread = requestList.countUnread();
                final String text;
                if (unread == 0) {
                    text = context.getResources().getString(R.string.contact_request_banner_no_unread);
                } else {
                    text = context.getResources().getQuantityString(R.plurals.contact_request_banner_unread, unread, unread);
                }
                HtmlTextHelper.setHtmlText(binding.description, false, text);

                binding.title.setText(context.getResources().getString(R.string.contact_request_banner_title));
                binding.root.setVisibility(View.VISIBLE);
            } else {
                // The root is hidden when there are no requests, even though the holder stays
                // bound.
                binding.root.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onViewAttachedToWindow(View v) {
            // Paired with the call in onViewDetachedFromWindow, so the holder is handed over once
            // per attach.
            eventBus.register(this);
        }

        @Override
        public final void onViewDetachedFromWindow(View v) {
            eventBus.unregister(this);
        }

        @com.squareup.otto.Subscribe
        public final void onProfileChanged(ProfileDiff profileDiff) {
            bindBanner();
        }

    }
}
