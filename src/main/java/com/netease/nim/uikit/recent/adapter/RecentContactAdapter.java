/*
 * Row 0 is the top entry, and every later position p shows data[p - 1]. getItemViewType,
 * onBindViewHolder and getItemCount all apply this one-row shift, so they must be changed
 * together. Contacts use the platform two-line list item, with text1 for the contact id and text2
 * for the content.
 */
package com.netease.nim.uikit.recent.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.recent.holder.TopViewHolder;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Recent conversations, under a top row (TopViewHolder: the system-message entry) whose taps go to
 * the handle as their code. Each conversation shows its contact and last message.
 */
public class RecentContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    private static final int TYPE_TOP = 0;
    private static final int TYPE_CONTACT = 1;

    /**
     * The caller's list is kept as given, not copied, and it is read again on each bind.
     */
    private final List<RecentContact> data;
    private final TopViewHolder topViewHolder = new TopViewHolder(this);
    private Handler handle;

    public RecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        this.data = data;
    }

    public void setHandle(Handler handle) {
        this.handle = handle;
    }

    public Handler getHandle() {
        return handle;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_CONTACT;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TOP ? R.layout.nim_recent_top : android.R.layout.simple_list_item_2;
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position == 0) {
            topViewHolder.convert(holder, null, position, false);
            return;
        }
        // The minus one skips the top row: position 1 binds data[0], position 2 binds data[1].
        RecentContact contact = data.get(position - 1);
        ((TextView) holder.getView(android.R.id.text1)).setText(contact.getContactId());
        ((TextView) holder.getView(android.R.id.text2)).setText(contact.getContent());
    }

    @Override
    public int getItemCount() {
        // The top row is counted even when the list is empty, so 0 contacts gives 1 item.
        return 1 + data.size();
    }
}
