/*
 * RecyclerView adapter for the horizontal category strip. Each row shows a category's translated
 * name and image, tinted with the selected color when its position equals selectedPosition and
 * with the normal color otherwise. Taps go to CategoryClickListener, which reports the choice to
 * the CategorySelectedListener and moves selectedPosition. The adapter keeps the list it is given
 * rather than a copy, so the owner can refill that list and call notifyDataSetChanged.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.content.CategoryDto;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.BidirectionalQuestionCategoryItemBinding;
import com.lorrafen.whispar.android.service.ImageUrlResolver;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	final class CategoryViewHolder extends RecyclerView.ViewHolder {

		BidirectionalQuestionCategoryItemBinding binding;

		public CategoryViewHolder(View itemView) {
			super(itemView);
			binding = BidirectionalQuestionCategoryItemBinding.bind(itemView);
		}

		/**
		 * Lets CategoryClickListener reach the adapter's listener and selection state from the
		 * holder alone.
		 */
		CategoryAdapter getAdapter() {
			return CategoryAdapter.this;
		}
	}
	
	public interface CategorySelectedListener {
		void onCategorySelected(CategoryDto category, int position);
	}


	List<CategoryDto> categories = new ArrayList<>();
	/**
	 * Starts at 0, so the first category is highlighted before any tap; it is not reset when the
	 * list is refilled.
	 */
	int selectedPosition = 0;
	Context context;


	CategorySelectedListener listener;
	Picasso picasso;
	ImageUrlResolver imageService;


	public CategoryAdapter(Context context, List<CategoryDto> categories, CategorySelectedListener listener, Picasso picasso, ImageUrlResolver imageService) {
		this.context = context;
		this.categories = categories;
		this.listener = listener;
		this.picasso = picasso;
		this.imageService = imageService;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater
				.from(context)
				.inflate(R.layout.bidirectional_question_category_item, parent, false);


		return new CategoryViewHolder(view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CategoryDto category = categories.get(position);

		((CategoryViewHolder)holder).binding.setCategoryName(category.getTranslation());

		// Loads the image from the URI built by imageService.resolveImageUri from the category's
		// image field.
		picasso
				.load(imageService.resolveImageUri(category.getImage()))
				.into(((CategoryViewHolder)holder).binding.categoryImage, null);

		((CategoryViewHolder)holder).binding.getRoot()
				.setOnClickListener(CategoryClickListener.create((CategoryViewHolder)holder, category));

		// Both branches set the tint, because a recycled row may still carry the selected color
		// from the position it showed before.
		boolean selected = selectedPosition == position;
		int color = selected
				? ContextCompat.getColor(context, R.color.bottom_bar_item_selected)
				: ContextCompat.getColor(context, R.color.bottom_bar_item);

		((CategoryViewHolder)holder).binding.categoryImage.setColorFilter(color);
		((CategoryViewHolder)holder).binding.categoryLabel.setTextColor(color);
	}

	@Override
	public final int getItemCount() {
		return categories.size();
	}

}
