/*
 * Shows a list of uploaded invoice records in a RecyclerView, one row per record, with a category
 * icon, creation time, points, business and amount, and a review status label. The adapter works
 * on the list passed in by the caller: addAllData appends to it and refreshes, and clearData
 * empties it. Each bind reads its fields straight from the record at that position. Tapping a row
 * opens InvoiceRecordDetailsActivity with that record as a Serializable extra.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.home.activity.InvoiceRecordDetailsActivity;
import com.dalmelia.user.home.model.UploadRecordModel;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.PopuWindViewUtlis;
import com.dalmelia.user.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class InvoiceRecordAdapter extends RecyclerView.Adapter<InvoiceRecordAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so addAllData and clearData change the same
     * list the caller passed to the constructor.
     */
    private List<UploadRecordModel.DataBean.VoucherListBean.ListBean> recordList;
    private Handler mHandler;
    private PopuWindViewUtlis popuWindViewUtlis;

    public InvoiceRecordAdapter(Context con, List<UploadRecordModel.DataBean.VoucherListBean.ListBean> dataList, Handler handler) {
        mContext = con;
        recordList = dataList;
        mHandler = handler;
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView adds the row itself while the layout
     * params still come from parent.
     */
    @Override
    public com.dalmelia.user.home.adapter.InvoiceRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_record_list, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Returns the same count as getItemCount, for callers outside the RecyclerView API.
     */
    public int getSize() {
        return recordList.size();
    }

    /**
     * Appends at the end and then redraws every row. An empty list only triggers a full refresh,
     * and a null list makes addAll throw.
     */
    public void addAllData(List<UploadRecordModel.DataBean.VoucherListBean.ListBean> dataList) {
        recordList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Sends no notify, so rows already on screen stay until the next notify, such as the one in
     * addAllData.
     */
    public void clearData() {
        recordList.clear();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Picks the icon by category code. Codes 1, 2 and 5 share one drawable, and any other code
        // loads nothing, which leaves whatever icon the recycled holder showed before.
        switch (recordList.get(position).getConsumetype()) {
            case "1":
                PicLoadController.loadCircle(mContext, R.drawable.bt_canyin, holder.img);
                break;
            case "2":
                PicLoadController.loadCircle(mContext, R.drawable.bt_canyin, holder.img);

                break;
            case "3":
                PicLoadController.loadCircle(mContext, R.drawable.bt_jiaotong, holder.img);

                break;
            case "4":
                PicLoadController.loadCircle(mContext, R.drawable.bt_zhusu, holder.img);

                break;
            case "5":
                PicLoadController.loadCircle(mContext, R.drawable.bt_canyin, holder.img);

                break;
        }
        // Both time views are hidden together when the creation time is null or empty, so a
        // recycled row never shows a stale time.
        if (recordList.get(position).getCreatetime() != null && !TextUtils.isEmpty(recordList.get(position).getCreatetime())) {
            holder.tv_time_hour_minute.setVisibility(View.VISIBLE);
            holder.tv_time_hour_minute.setText(TimeUtils.getStrHouMin(recordList.get(position).getCreatetime()));
            holder.tv_time_month_day.setVisibility(View.VISIBLE);
            holder.tv_time_month_day.setText(TimeUtils.getStrMonDay(recordList.get(position).getCreatetime()));
        } else {
            holder.tv_time_hour_minute.setVisibility(View.GONE);
            holder.tv_time_month_day.setVisibility(View.GONE);
        }

        // Points get a plus sign in front, e.g. 50 becomes "+50".
        holder.tv_points.setText("+" + recordList.get(position).getPoints());

        // Joins the business name, a consumption label and the amount after a yuan sign, e.g. name
        // Cafe and money 25 give "Cafe—消费  ¥  25".
        holder.tv_address_businessname.setText(recordList.get(position).getBusinessname() +
                "—消费" + "  ¥  " + recordList.get(position).getMoney());
        // Maps the review status to a label and a color, with distinct text for 0, -1, 1, 2 and
        // -2. Any other status leaves the text and color the recycled holder had.
        switch (recordList.get(position).getStatus()) {
            case 0:
                holder.tv_objection.setText("审核中");
                holder.tv_objection.setTextColor(mContext.getResources().getColor(R.color.text_color20));
                break;
            case -1:
                holder.tv_objection.setText("审核失败");
                holder.tv_objection.setTextColor(mContext.getResources().getColor(R.color.changguoprime));
                break;
            case 1:
                holder.tv_objection.setText("审核成功");
                holder.tv_objection.setTextColor(mContext.getResources().getColor(R.color.text_black));
                break;
            case 2:
                holder.tv_objection.setText("已到账");
                holder.tv_objection.setTextColor(mContext.getResources().getColor(R.color.text_black));
                break;
            case -2:
                holder.tv_objection.setText("撤销");
                holder.tv_objection.setTextColor(mContext.getResources().getColor(R.color.text_color20));
                break;

        }
        // A new listener replaces the old one on every bind, and it reads the record by the bound
        // position when tapped. The cast requires the record type to implement Serializable.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, InvoiceRecordDetailsActivity.class)
                        .putExtra("invoice", (Serializable) recordList.get(position)));

            }
        });

    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tv_time_hour_minute, tv_time_month_day, tv_points, tv_address_businessname, tv_objection;//状态
        View item;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.iv_imgs);
            tv_time_hour_minute = itemView.findViewById(R.id.tv_time_hour_minute);
            tv_time_month_day = itemView.findViewById(R.id.tv_time_month_day);
            tv_points = itemView.findViewById(R.id.tv_points);
            tv_address_businessname = itemView.findViewById(R.id.tv_address_businessname);
            tv_objection = itemView.findViewById(R.id.tv_objection);
            item = itemView;
        }
    }
}
