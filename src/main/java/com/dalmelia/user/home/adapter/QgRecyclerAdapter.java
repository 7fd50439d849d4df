/*
 * A plain RecyclerView adapter that inflates item_qg_list_view for each new holder. MyViewHolder
 * looks up the row's image, four text views and NumberProgressBar once, when the holder is built.
 * The row count follows the size of mDatas on each call.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jaltaro.android.R;
import com.dalmelia.user.home.model.Firstqgmodel;

import java.util.List;

public class QgRecyclerAdapter extends RecyclerView.Adapter<QgRecyclerAdapter.MyViewHolder> {
    private int layoutType;
    private Context mContext;
    private List<Firstqgmodel> mDatas;
    private LayoutInflater inflater;


    public QgRecyclerAdapter(Context context, List<Firstqgmodel> datas) {
        this.mContext = context;
        this.mDatas = datas;
        // The inflater is created once from the context and reused for every holder.
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getItemCount() {
        // mDatas must not be null. Its size is read on each call, so changes to the list show up
        // after a notify call.
        return mDatas.size();
    }

    @Override

    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still applies the layout params from the XML.
        View view = inflater.inflate(R.layout.item_qg_list_view, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * 抢购数据
         */
        ImageView qgList_img;
        TextView qgList_titleInfo, qgList_jiage, qgList_yuanj, qgList_yqsize;
        NumberProgressBar qgList_nubp;


        public MyViewHolder(View view) {
            super(view);

            /**
             * 抢购数据
             */
            qgList_img = view.findViewById(R.id.qgList_img);
            qgList_titleInfo = view.findViewById(R.id.qgList_titleInfo);
            qgList_jiage = view.findViewById(R.id.qgList_jiage);
            qgList_yuanj = view.findViewById(R.id.qgList_yuanj);
            qgList_yqsize = view.findViewById(R.id.qgList_yqsize);
            qgList_nubp = view.findViewById(R.id.qgList_nubp);
        }
    }

}
