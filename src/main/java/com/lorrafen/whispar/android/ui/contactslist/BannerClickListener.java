/*
 * Click listener that forwards each tap on a request banner to its RequestBannerViewHolder's
 * openContactRequests. The clicked view itself is ignored.
 */
package com.lorrafen.whispar.android.ui.contactslist;

final class BannerClickListener implements android.view.View.OnClickListener {

    private final RequestBannerAdapter.RequestBannerViewHolder holder;

    private BannerClickListener(final RequestBannerAdapter.RequestBannerViewHolder holder) {
        this.holder = holder;
    }

    @Override public final void onClick(final android.view.View v) {
        holder.openContactRequests();
    }

    public static android.view.View.OnClickListener create(final RequestBannerAdapter.RequestBannerViewHolder holder) {
        return new BannerClickListener(holder);
    }
}
