package com.lorrafen.whispar.android.binding;

import android.a.g;
import android.support.v7.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.w {

    public g binding;

    public BindingViewHolder(g binding) {
        // binding.b becomes the holder's item view, so binding must not be null.
        super(binding.b);
        this.binding = binding;
    }
}
