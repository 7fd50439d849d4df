package com.dalmelia.user.views.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter with one row layout. Each row is bound by setData with its item, then by
 * userPosition with its position; a tap or long tap on a row goes to the item click listener.
 */
public abstract class WNAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public WNAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mData = datas;
    }

    public abstract void setData(ViewHolder holder, T item);

    /** Binding that needs the row position; nothing by default. */
    protected void userPosition(ViewHolder holder, int position) {
    }

    public void setOnItemClickLitener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Shows a new list. */
    public void setNewData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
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
        setData(holder, mData.get(position));
        userPosition(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
