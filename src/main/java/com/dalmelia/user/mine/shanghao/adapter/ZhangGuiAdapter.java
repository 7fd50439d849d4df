/*
 * Lists shop assistants, labelling each as store manager or clerk from its assistant type, and
 * supports a delete mode with multi-selection. setState switches modes. In delete mode each row
 * shows a checkbox and toggles its bean in checkList when tapped, then reports the new count to
 * the hosting ZhangGuiActivity. setAllCheck selects or clears everything, and getCheckList exposes
 * the live selection to the caller.
 */
package com.dalmelia.user.mine.shanghao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.FinddyModel;
import com.dalmelia.user.mine.shanghao.activity.ZhangGuiActivity;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZhangGuiAdapter extends WNAdapter<FinddyModel.DataBean> {
    /**
     * userPosition treats any state other than STATE_NORMAL as delete mode.
     */
    public static final int STATE_NORMAL = 0, STATE_DELETE = 1;

    private int state = STATE_NORMAL;
    /**
     * Selected beans are matched with contains and remove, so selection follows the bean's equals.
     * The list is emptied when the state returns to normal.
     */
    private List<FinddyModel.DataBean> checkList = new ArrayList<>();

    public ZhangGuiAdapter(Context mContext, int mLayoutId, List<FinddyModel.DataBean> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void setData(ViewHolder holder, FinddyModel.DataBean dataBean) {
        holder.setText(R.id.tv_name, dataBean.getName());
        // The literal comes first so that a null assistant type falls to the clerk label instead
        // of throwing.
        if ("dz".equals(dataBean.getAssistantType())) {
            holder.setText(R.id.tv_name_2, "店长");
        } else {
            holder.setText(R.id.tv_name_2, "店员");
        }

    }

    @Override
    protected void userPosition(ViewHolder holder, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        TextView view = (TextView) holder.getView(R.id.tv_name);
        TextView tv_name_2 = (TextView) holder.getView(R.id.tv_name_2);
        View view_item = holder.getView(R.id.view_item);
        // Normal mode hides the checkbox and shows the role label. Delete mode swaps the two and
        // shows the checkbox state.
        if (state == STATE_NORMAL) {
            iv.setVisibility(View.GONE);
            tv_name_2.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.VISIBLE);
            tv_name_2.setVisibility(View.GONE);
            // The item is final so the click listener toggles the bean this row was bound to.
            final FinddyModel.DataBean item = mData.get(position);
            if (checkList.contains(item)) {
                iv.setImageResource(R.drawable.checkbox_on);
            } else {
                iv.setImageResource(R.drawable.checkbox_off);
            }
            view_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkList.contains(item)) {
                        checkList.remove(item);
                    } else {
                        checkList.add(item);
                    }
                    ((ZhangGuiActivity) mContext).setCountView(checkList.size());
                    // A full refresh is needed so that every row's checkbox image is redrawn from
                    // checkList.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Only a return to normal mode clears the selection. Entering delete mode keeps whatever
        // is already selected.
        if (state == STATE_NORMAL) {
            checkList.clear();
        }
        notifyDataSetChanged();
    }

    public int setAllCheck() {
        // This toggles all rows. With 4 rows and 4 checked, the list clears to 0. With 4 rows and
        // 2 checked, the list refills to 4. The returned size lets the caller update its counter.
        if (checkList.size() == getItemCount()) {
            checkList.clear();
        } else {
            checkList.clear();
            if (mData != null && mData.size() > 0) {
                checkList.addAll(mData);
            }
        }
        notifyDataSetChanged();
        return checkList.size();
    }

    /**
     * The adapter's own list is returned, not a copy, so changes made by the caller change the
     * selection the rows display.
     */
    public List<FinddyModel.DataBean> getCheckList() {
        return checkList;
    }
}
