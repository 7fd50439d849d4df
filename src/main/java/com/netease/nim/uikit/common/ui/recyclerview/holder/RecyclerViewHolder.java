package com.netease.nim.uikit.common.ui.recyclerview.holder;

import android.support.v7.widget.RecyclerView;

/**
 * Binds one kind of row (data K) of adapter T into a holder V.
 */
public abstract class RecyclerViewHolder<T extends RecyclerView.Adapter, V extends RecyclerView.ViewHolder, K> {

    protected final T adapter;

    public RecyclerViewHolder(T adapter) {
        this.adapter = adapter;
    }

    public abstract void convert(V holder, K data, int position, boolean isScrolling);
}
