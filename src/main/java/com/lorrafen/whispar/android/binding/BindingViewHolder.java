package com.lorrafen.whispar.android.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        // The binding's root becomes the holder's item view, so binding must not be null.
        super(binding.getRoot());
        this.binding = binding;
    }
}
