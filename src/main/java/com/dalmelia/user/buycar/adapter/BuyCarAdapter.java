/*
 * Shows a ListView of BuyCarModel rows with a check box, image, description, size text, price and
 * a quantity control. Changes go back to the owner through the Handler passed in: an empty message
 * with what=0 whenever the checked state changes, for one row or for all, and a message with
 * what=1, arg1 set to the new quantity and obj set to the item id when a quantity changes. The
 * list is shared with the caller: getList returns the same object, and the models are changed in
 * place. Each getView detaches the old listeners before writing values into a recycled row, then
 * attaches new ones bound to that position.
 */
package com.dalmelia.user.buycar.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaltaro.android.R;
import com.dalmelia.user.buycar.model.BuyCarModel;
import com.dalmelia.user.utils.UtilsAll;
import com.dalmelia.user.views.BuySizeView;

import java.util.List;

/**
 * 订货列表适配器
 *
 */
public class BuyCarAdapter  extends BaseAdapter{


    private LayoutInflater inflater;
    /**
     * The caller's list, used by reference; getCount tolerates null, but the other methods index
     * it directly.
     */
    List<BuyCarModel> mDatas;
    private Context mContext;
    /**
     * Owner's Handler that receives every check and quantity notification from the rows.
     */
    private  Handler checkHandler;

    public BuyCarAdapter(Context context, List<BuyCarModel> buyCarData,Handler handler) {
        this.mContext = context;
        this.mDatas = buyCarData;
        this.checkHandler=handler;
        inflater=LayoutInflater.from(mContext);
    }

    /**
     * Returns the live list, so changes the caller makes to it show up on the next refresh.
     */
    public List<BuyCarModel> getList(){
        return mDatas;
    }

    public void setList(List<BuyCarModel> list){
        mDatas=list;
        notifyDataSetChanged();
    }

    /**
     * Marks every model and then sends one what=0 message for the whole batch rather than one per
     * row.
     */
    public void ischeckAll(boolean ischeck){
        for (int model=0;model<mDatas.size();model++){
            mDatas.get(model).setCheck(ischeck);
        }
        checkHandler.sendEmptyMessage(0);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView shows nothing instead of failing.
        int count=0;
        if (mDatas!=null){
            count=mDatas.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyViewHolder holder=null;
        // Views are inflated and looked up only for a new row; reused rows take their cached
        // holder from the tag.
        if (convertView==null){
            holder=new MyViewHolder();
            convertView=inflater.inflate(R.layout.item_buy_car_list,null);
            holder.bcarList_check=(CheckBox)convertView.findViewById(R.id.bcarList_check);
            holder.bcarList_img=(ImageView)convertView.findViewById(R.id.bcarList_img);
            holder.bcarList_info=(TextView)convertView.findViewById(R.id.bcarList_info);
            holder.bcarList_sizeinfo=(TextView)convertView.findViewById(R.id.bcarList_sizeinfo);
            holder.bcarList_jiage=(TextView)convertView.findViewById(R.id.bcarList_jiage);
            holder.bcarList_size=(BuySizeView)convertView.findViewById(R.id.bcarList_size);
            convertView.setTag(holder);
        }else {
            holder=(MyViewHolder)convertView.getTag();
        }

        // The recycled check box may still carry a listener for another position; removing it
        // first keeps setChecked from writing this row's state into that other model.
        holder.bcarList_check.setOnCheckedChangeListener(null);
        holder.bcarList_check.setChecked(mDatas.get(position).isCheck());
        Glide.with(mContext).load(mDatas.get(position).getImginex()).into(holder.bcarList_img);
        holder.bcarList_info.setText(mDatas.get(position).getInfo());
        holder.bcarList_sizeinfo.setText(mDatas.get(position).getSizeInfo());
        // Price text comes from the text_tp_jiage template filled with the model's price through
        // UtilsAll.tpString.
        holder.bcarList_jiage.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_jiage),mDatas.get(position).getJiage()+""));
        holder.bcarList_size.setMaxSize(mDatas.get(position).getStoreNum());
        // Drops the handler left by the earlier position before the quantity is written, so
        // nothing reported while the text is set reaches a stale row.
        holder.bcarList_size.registBuySizeInfo(null);
        holder.bcarList_size.setEditTextContent(mDatas.get(position).getSize()+"");

        holder.bcarList_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDatas.get(position).setCheck(isChecked);
                checkHandler.sendEmptyMessage(0);
            }
        });

        // A fresh Handler per bind carries the new quantity in msg.what; for example, a change to
        // 3 stores size 3 and forwards what=1, arg1=3 and obj set to the item's id.
        Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mDatas.get(position).setSize(msg.what);
                Message msgss=checkHandler.obtainMessage();
                msgss.what=1;
                msgss.arg1= msg.what;
                msgss.obj=mDatas.get(position).getId();
                checkHandler.sendMessage(msgss);
            }
        };
        holder.bcarList_size.registBuySizeInfo(handler);
        return convertView;
    }


    /**
     * Caches the row's child views in the row's tag so findViewById runs once per inflated row.
     */
    public static final class MyViewHolder {
        public CheckBox bcarList_check;
        public ImageView bcarList_img;
        public TextView bcarList_info;
        public TextView bcarList_sizeinfo;
        public TextView bcarList_jiage;
        public BuySizeView bcarList_size;
    }
}
