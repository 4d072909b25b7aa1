/*
 * Custom frame view that shows a payment option's title, description and icon through an inflated
 * binding. Values come from layout attributes in the two-argument constructor or from the setters.
 * Each source stores into the fields and then pushes all three fields to the child views through
 * updateViews. Every constructor inflates the binding first, since updateViews dereferences it.
 */
package com.lorrafen.whispar.android.ui.paiement;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.PaymentItemViewBinding;

public class PaymentItemView extends FrameLayout {
    private PaymentItemViewBinding binding;
    /**
     * Cached values: every setter re-applies all three, not just the one it changed.
     */
    private String titleText;
    private String descriptionText;
    private int iconResId;

    public PaymentItemView(Context context) {
        super(context);
        initBinding();
    }

    public PaymentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();

        // In the layout editor preview the attributes are not read, and the child views keep their
        // layout defaults.
        if (!isInEditMode()) {
            final TypedArray a = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.PaymentItemView, 0, 0);
            try {
                // Indices 0, 1 and 2 follow the attribute order of the PaymentItemView styleable.
                // A missing icon attribute yields 0.
                titleText = a.getString(0);
                descriptionText = a.getString(1);
                iconResId = a.getResourceId(2, 0);
            } finally {
                // Recycled in finally so the TypedArray is released even when a read throws.
                a.recycle();
            }
            updateViews();
        }
    }


    private void updateViews() {
        binding.paymentItemTitle.setText(titleText);
        binding.paymentItemDescription.setText(descriptionText);
        binding.paymentItemImage.setImageResource(iconResId);
    }


    private void initBinding() {
        binding = PaymentItemViewBinding
                .inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
    }

    public void setIcon(int iconResId) {
        this.iconResId = iconResId;
        updateViews();
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        updateViews();
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
        updateViews();
    }
}
