/*
 * RecyclerView adapter that shows each string of a list as one row of the platform's
 * simple_list_item_1 layout. The list is kept as given, so it must not be null, and later changes
 * to it show only after the owner calls a notify method.
 */
package com.netease.demo.live.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the anchor-info dialog (DialogView.showAnchorInfo), one line of text each.
 */
public class AnchorInfoAdapter extends RecyclerView.Adapter<AnchorInfoAdapter.Holder> {

    private final Context mContext;
    private final List<String> mData;

    public AnchorInfoAdapter(Context mContext, List<String> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast relies on simple_list_item_1 having a TextView as its root view.
        return new Holder((TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the row's TextView, which is the whole item view, so binding needs no lookup.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
