/*
 * Handles a tap on a category row: it reports the category and its layout position to the
 * adapter's listener, then moves the highlight to that row.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.view.View;

import at.lorrafen.t4d.shared.user.dto.content.CategoryDto;

final class CategoryClickListener implements View.OnClickListener {

	private final CategoryAdapter.CategoryViewHolder holder;
	private final CategoryDto category;
	
	@Override public final void onClick(final View view) {
		CategoryAdapter adapter = holder.getAdapter();
		adapter.listener.onCategorySelected(category, holder.getLayoutPosition());

		// deselect previous, select current
		adapter.notifyItemChanged(adapter.selectedPosition);
		adapter.selectedPosition = holder.getLayoutPosition();
		adapter.notifyItemChanged(adapter.selectedPosition);
	}
	
	private CategoryClickListener(final CategoryAdapter.CategoryViewHolder holder, final CategoryDto category) {
		this.holder = holder;
		this.category = category;
	}
	
	public static View.OnClickListener create(final CategoryAdapter.CategoryViewHolder holder, final CategoryDto category) {
		return new CategoryClickListener(holder, category);
	}
}
