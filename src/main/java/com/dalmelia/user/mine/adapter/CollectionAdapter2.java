/*
 * Shows collected goods with an image, name, text and a star toggle. A tap on the star flips the
 * item's collected flag and its icon right away, then sends a Message to the Handler passed in.
 * The message's what is 1 when the item is uncollected and 2 when it is collected, and obj carries
 * the goods id, so whatever owns the Handler acts on the change.
 */
package com.dalmelia.user.mine.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltaro.android.R;
import com.dalmelia.user.mine.model.CollectionShopModel;
import com.dalmelia.user.utils.PicLoadController;

import java.util.List;

public class CollectionAdapter2 extends BaseQuickAdapter<CollectionShopModel, BaseViewHolder> {

    private Handler sendHander;

    public CollectionAdapter2(@Nullable List<CollectionShopModel> data, Handler sendHander) {
        super(R.layout.item_collection_2, data);
        this.sendHander=sendHander;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionShopModel item) {

        PicLoadController.loadCenterCrop(mContext, item.getShowImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_titile, item.getGoodsName());
        helper.setText(R.id.tv_content, item.getContent());

        ImageView iv_guanzu = helper.getView(R.id.iv_guanzu);
        // The icon is set on every bind because a recycled row may still show the previous item's
        // star.
        if(item.isCollection()){
            iv_guanzu.setImageResource(R.drawable.start_check);
        }else {
            iv_guanzu.setImageResource(R.drawable.start_uncheck);
        }
         // A new listener replaces the old one on each bind, so a tap always acts on the item
         // bound last.
         iv_guanzu.setOnClickListener((View v) -> {
             // The local flag changes before the message is sent, and nothing here reverts it if
             // the Handler's owner fails to apply the change.
             if (item.isCollection()) {
                 item.setCollection(false);
                 iv_guanzu.setImageResource(R.drawable.start_uncheck);
                     Message msg=sendHander.obtainMessage();
                     msg.what= 1;
                     msg.obj=item.getGoodsID();
                     sendHander.sendMessage(msg);             } else {
                 item.setCollection(true);
                 iv_guanzu.setImageResource(R.drawable.start_check);
                 Message msg=sendHander.obtainMessage();
                 msg.what= 2;
                 msg.obj=item.getGoodsID();
                 sendHander.sendMessage(msg);             }
         });

    }


}
