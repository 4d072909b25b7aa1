package com.lorrafen.whispar.android.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public T binding;

    public BindingViewHolder(T binding) {
        // The binding's root becomes the holder's item view, so binding must not be null.
        super(binding.getRoot());
        this.binding = binding;
    }
}
