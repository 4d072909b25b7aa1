/*
 * Click listener tied to one row holder. On a tap it hands the holder, not the clicked view, to
 * ContactListAdapter.onItemClicked.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.support.v7.widget.RecyclerView;

final class ItemClickListener implements android.view.View.OnClickListener {

    private final ContactListAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    private ItemClickListener(final ContactListAdapter adapter,
                              final RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public final void onClick(final android.view.View v) {
        // The holder is passed instead of a position fixed when the listener was created.
        adapter.onItemClicked(holder);
    }

    public static android.view.View.OnClickListener create(final ContactListAdapter adapter, final RecyclerView.ViewHolder holder) {
        return new ItemClickListener(adapter, holder);
    }
}
