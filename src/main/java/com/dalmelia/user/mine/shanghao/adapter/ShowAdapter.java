/*
 * Manages a list whose last position is an add cell and whose earlier positions are removable
 * items. The add cell shows a count as "n/5", or a prompt when nothing has been added, and tapping
 * it inserts a new LikeModel at position 0. Item cells remove their own entry through one shared
 * listener. Insertions and removals go through addItem and removeItem, so the list and the
 * RecyclerView notifications stay in step.
 */
package com.dalmelia.user.mine.shanghao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.LikeModel;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNTypeAdapter;

import java.util.List;
import java.util.Map;

/**
 * 多布局点击示例
 */
public class ShowAdapter extends WNTypeAdapter {

    public ShowAdapter(Context mContext, Map<Integer, Integer> layoutIds, List mData) {
        super(mContext, layoutIds, mData);
    }

    @Override
    public int getItemType(int position) {
        // Only the final position gets type 1. With three entries, positions 0 and 1 are items and
        // position 2 is the add cell. mData holds that trailing entry itself.
        return position == mData.size() - 1 ? 1 : 0;
    }

    @Override
    public void setData(ViewHolder holder, final int position, int viewType, Object o) {
        switch (viewType) {
            case 0:
                ImageView view_delete = (ImageView) holder.getView(R.id.view_delete);
                // The item is stored on the view at bind time, and the shared listener looks up
                // its current position when clicked.
                view_delete.setTag(R.id.view_tag, o);
                view_delete.setOnClickListener(listener);
                break;
            case 1:
                TextView select_tip = (TextView) holder.getView(R.id.select_tip);
                // One is subtracted for the trailing add entry. A size of 3 gives a count of 2 and
                // shows "2/5", and a size of 1 gives 0 and shows the prompt.
                int count = mData.size() - 1;
                if (count == 0) {
                    select_tip.setText("添加照片");
                } else {
                    select_tip.setText(mData.size() - 1 + "/5");
                }
                View view_item = holder.getView(R.id.view_item);
                view_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // New entries go in at the front, so the trailing add entry stays last and
                        // the existing items shift down by one.
                        addItem(new LikeModel(), 0);

                    }
                });
                break;
        }

    }

    public void addItem(Object o, int position) {
        // The backing list is changed before the notify call, so the adapter's item count already
        // matches when RecyclerView animates that single position.
        mData.add(position, o);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position comes from the tagged item rather than the bound position, because
            // inserts and removals shift positions after binding. indexOf matches with equals, and
            // -1, meaning the item is already gone, is ignored.
            int postion = mData.indexOf(view.getTag(R.id.view_tag));
            if (postion >= 0) {
                removeItem(postion);
            }
        }
    };

}
