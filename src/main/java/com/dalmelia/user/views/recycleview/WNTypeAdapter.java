package com.dalmelia.user.views.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter whose rows have several layouts: getItemType gives the type of a
 * position and layoutIds the layout of each type. Rows are bound by setData; a tap or long tap on
 * a row goes to the item click listener.
 */
public abstract class WNTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    protected Context mContext;
    protected List<T> mData;
    private final Map<Integer, Integer> mLayoutIds;
    private OnItemClickListener mOnItemClickListener;

    public WNTypeAdapter(Context context, Map<Integer, Integer> layoutIds, List<T> datas) {
        mContext = context;
        mLayoutIds = layoutIds;
        mData = datas;
    }

    public abstract int getItemType(int position);

    public abstract void setData(ViewHolder holder, int position, int viewType, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutIds.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Wired first, so a row's own listener set in setData takes precedence.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemLongClick(v, pos);
                return true;
            }
            return false;
        });
        setData(holder, position, holder.getItemViewType(), mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
