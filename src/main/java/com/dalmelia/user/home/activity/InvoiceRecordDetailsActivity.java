/*
 * Shows one subsidy record that the launching Intent passes as a serialized list item under
 * "invoice". init reads the record and fills the text views. It maps coded fields to fixed Chinese
 * labels: consume type "1"–"5", date "0"/"1", and status -2 to 1. It then loads up to three images
 * from the comma-separated imgs string. The bank card comes from the user model in SPEngine, not
 * from the record. The back icon closes the screen, and the help icon opens WebActity with
 * AppConfig.h5_butie as its URL.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.home.model.UploadRecordModel;
import com.dalmelia.user.mine.activity.WebActity;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.SPEngine;

public class InvoiceRecordDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_main_title_back)
    ImageView iv_main_title_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_main_title_help)
    ImageView img_main_title_help;

    @BindView(R.id.tv_inv_place)
    TextView tv_inv_place;
    @BindView(R.id.tv_inv_business)
    TextView tv_inv_business;
    @BindView(R.id.tv_inv_type)
    TextView tv_inv_type;
    @BindView(R.id.tv_inv_con)
    TextView tv_inv_con;
    @BindView(R.id.tv_inv_date)
    TextView tv_inv_date;
    @BindView(R.id.tv_inv_integral)
    TextView tv_inv_integral;
    @BindView(R.id.tv_inv_bank_card)
    TextView tv_inv_bank_card;
    @BindView(R.id.tv_inv_status)
    TextView tv_inv_status;

    @BindView(R.id.iv_inv_img1)
    ImageView img1;
    @BindView(R.id.iv_inv_img2)
    ImageView img2;
    @BindView(R.id.iv_inv_img3)
    ImageView img3;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_invoice_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Callers must put a ListBean under "invoice", because every line below reads from it.
        UploadRecordModel.DataBean.VoucherListBean.ListBean listBean = (UploadRecordModel.DataBean.VoucherListBean.ListBean) getIntent().getSerializableExtra("invoice");
        iv_main_title_back.setOnClickListener(this);
        tv_title.setText("补贴详情");
        img_main_title_help.setVisibility(View.VISIBLE);
        img_main_title_help.setOnClickListener(this);
        tv_inv_place.setText(listBean.getAddress());
        tv_inv_business.setText(listBean.getBusinessname());
        // A code outside "1"–"5" matches no case, so tv_inv_type keeps whatever text the layout
        // gave it. The date and status switches below behave the same way.
        switch (listBean.getConsumetype()){
            case "1":
                tv_inv_type.setText("餐饮/娱乐");
                break;
            case "2":
                tv_inv_type.setText("日常消费品");
                break;
            case "3":
                tv_inv_type.setText("交通旅游");
                break;
            case "4":
                tv_inv_type.setText("住宿");
                break;
            case "5":
                tv_inv_type.setText("美容/保健");
                break;
        }
        tv_inv_con.setText(listBean.getMoney());
        switch (listBean.getConsumdate()){
            case "0":
                tv_inv_date.setText("昨天");
                break;
            case "1":
                tv_inv_date.setText("今天");
                break;
        }
        tv_inv_integral.setText(listBean.getPoints());
        tv_inv_bank_card.setText(SPEngine.getSPEngine().getUserModel().data.bankCard);
        // Status is an int. The codes range from -2 for revoked to 1 for approved.
        switch (listBean.getStatus()){
            case -2:
                tv_inv_status.setText("撤销");
                break;
            case -1:
                tv_inv_status.setText("审核失败");
                break;
            case 0:
                tv_inv_status.setText("待审核");
                break;
            case 1:
                tv_inv_status.setText("审核成功");
                break;
        }

        String imgs = listBean.getImgs();
        // String.split drops trailing empty parts. "a.jpg,b.jpg" gives length 2, while an empty
        // string gives length 1 with one empty part. Length 0 happens only when imgs is made
        // entirely of commas.
        String[] split = imgs.split(",");
        Log.d("详情", "init:imgs   " + imgs +" 长度 "+split.length);
        switch (split.length){
            case 0:
                Log.d("详情", "  case0  init: img1 "+img1 +"  imgs   "+imgs );
                // With no parts left, the whole imgs string goes to img1 and the visibility of the
                // other views is not changed.
                PicLoadController.loadPic(this,imgs, img1);
                break;
            case 1:
                Log.d("详情", "case 1: ");
                img1.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the unused slots taking up space, so the layout
                // does not shift.
                img2.setVisibility(View.INVISIBLE);
                img3.setVisibility(View.INVISIBLE);
                PicLoadController.loadPic(this,split[0], img1);
                break;
            case 2:
                Log.d("详情", "case 2: ");
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.INVISIBLE);
                PicLoadController.loadPic(this,split[0], img1);
                PicLoadController.loadPic(this,split[1], img2);
                break;
            // Four or more parts match no case, so no image is loaded at all.
            case 3:
                Log.d("详情", "case 3: ");
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                PicLoadController.loadPic(this,split[0], img1);
                PicLoadController.loadPic(this,split[1], img2);
                PicLoadController.loadPic(this,split[2], img3);
                break;
        }


    }

    @Override
    public void onClick(View v) {
        // Only the back and help icons are registered with this listener.
        switch (v.getId()){
            case R.id.iv_main_title_back:
                finish();
                break;
            case R.id.img_main_title_help:
                startActivity(new Intent(this, WebActity.class).putExtra("URL", AppConfig.h5_butie));
                break;
        }
    }
}
