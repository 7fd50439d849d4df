/*
 * Collects a receipt form and posts it in two stages. init wires the picture slots, list pickers
 * and buttons, and fills the bank card and points labels from uploadInit. Picked pictures land in
 * selectImgs through onActivityResult, and updateImgView redraws the three slots from that list.
 * submit checks the fields in order and hands a copy of the pictures to OssUpload, whose
 * uploadHandler then calls uploadAdd with their addresses. The type and date choices come back
 * through typeHandler and dateHandler as list indexes and are stored in consumetype and
 * consumdate.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.activity.WebActity;
import com.dalmelia.user.mine.upload.OssUpload;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传小票: place, merchant, consume type, amount, day and up to three receipt photos. The photos go
 * to OSS first, then uploadticket/add carries their URLs; success opens InvoiceRecordOKActivity.
 */
public class UploadInvoiceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_main_title_back)
    ImageView iv_main_title_back;
    @BindView(R.id.tv_main_title_right)
    TextView butiejilu;
    @BindView(R.id.tv_view_button)
    TextView mTvButton;
    @BindView(R.id.img_help_msg)
    ImageView help_msg;
    @BindView(R.id.tv_inv_place)
    TextView mTvPlace;
    @BindView(R.id.et_inv_business)
    EditText mEtBusiness;
    @BindView(R.id.tv_inv_type)
    TextView mTvType;
    @BindView(R.id.tv_inv_con)
    EditText mEtCon;
    @BindView(R.id.tv_inv_date)
    TextView mTvDate;
    @BindView(R.id.tv_inv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_inv_bank_card)
    TextView mTvCard;
    @BindView(R.id.tv_inv_num)
    TextView mTvNum;
    @BindView(R.id.lay_inv_imgs)
    LinearLayout mLayImgs;
    @BindView(R.id.iv_inv_img1)
    ImageView mIvImg1;
    @BindView(R.id.iv_inv_img2)
    ImageView mIvImg2;
    @BindView(R.id.iv_inv_img3)
    ImageView mIvImg3;
    @BindView(R.id.iv_inv_img_x1)
    ImageView mIvx1;
    @BindView(R.id.iv_inv_img_x2)
    ImageView mIvx2;
    @BindView(R.id.iv_inv_img_x3)
    ImageView mIvx3;
    @BindView(R.id.iv_inv_add1)
    TextView mIvAdd1;
    @BindView(R.id.iv_inv_add2)
    TextView mIvAdd2;
    @BindView(R.id.iv_inv_add3)
    TextView mIvAdd3;
    @BindView(R.id.config_hidden)
    TextView config_hidden;

    /**
     * Request code passed to the picker and matched again in onActivityResult.
     */
    private static final int PICK_IMG = 14;
    /**
     * Number of picture slots. It also sizes the three view arrays and caps selectImgs.
     */
    private static final int MAX_IMGS = 3;
    // Same order as the consume types "1".."5" that InvoiceRecordDetailsActivity shows.
    private static final String[] TYPES = {"餐饮/娱乐", "日常消费品", "交通旅游", "住宿", "美容/保健"};
    // consumdate 1 is today and 0 yesterday.
    private static final String[] DATES = {"今天", "昨天"};

    private DialogView dialogView;
    private OssUpload mUpload;
    /**
     * Local paths of the chosen pictures, in slot order, never more than MAX_IMGS.
     */
    private List<String> selectImgs = new ArrayList<>();
    /**
     * Picture, delete-mark and add-tile views indexed by slot. They are filled in init before
     * updateImgView first runs, which reads them.
     */
    private ImageView[] imgViews;
    private ImageView[] delViews;
    private TextView[] addViews;
    /**
     * -1 means no type has been picked yet, which submit rejects; otherwise it holds 1 to 5 from
     * typeHandler.
     */
    private int consumetype = -1;
    /**
     * -1 until a day is picked; submit rejects that value.
     */
    private int consumdate = -1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_upload_invoice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        dialogView = new DialogView(this);
        mUpload = new OssUpload(uploadHandler);
        imgViews = new ImageView[]{mIvImg1, mIvImg2, mIvImg3};
        delViews = new ImageView[]{mIvx1, mIvx2, mIvx3};
        addViews = new TextView[]{mIvAdd1, mIvAdd2, mIvAdd3};
        for (int i = 0; i < MAX_IMGS; i++) {
            final int index = i;
            // The picker is told how many more pictures fit, e.g. 3 - 1 = 2 when one is already
            // chosen.
            addViews[i].setOnClickListener(v ->
                    PickImageHelper.pickImage(this, PICK_IMG, false, true, MAX_IMGS - selectImgs.size()));
            // Slot index equals list index because slots fill from the front, and a delete mark is
            // visible only on a filled slot. Removing a picture shifts the later ones down one
            // slot, and the redraw shows that.
            delViews[i].setOnClickListener(v -> {
                selectImgs.remove(index);
                updateImgView();
            });
        }
        iv_main_title_back.setOnClickListener(this);
        butiejilu.setOnClickListener(this);
        help_msg.setOnClickListener(this);
        mTvType.setOnClickListener(this);
        mTvDate.setOnClickListener(this);
        mTvButton.setOnClickListener(this);
        // Draws the empty state once: slot 0 shows the add tile and the counter reads 0/3.
        updateImgView();
        rxDestroy(DalmeLiaAPI.uploadInit())
                .subscribe(rsp -> {
                    if (rsp.isSuccess()) {
                        // The subsidy goes to the verified bank card, as InvoiceRecordDetailsActivity shows it.
                        mTvCard.setText(rsp.data.bankCard);
                        // The points the user holds now; the receipt's own points are set when it is reviewed.
                        mTvIntegral.setText(rsp.data.totalPoints);
                    } else {
                        // On failure the form stays usable, with the card and points labels left
                        // as laid out.
                        toast(rsp.getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    @Override
    public void onClick(View v) {
        // Only the six views registered in init reach here; any other id falls through.
        switch (v.getId()) {
            case R.id.iv_main_title_back:
                finish();
                break;
            case R.id.tv_main_title_right:
                startActivity(new Intent(mContext, InvoiceRecordActivity.class));
                break;
            case R.id.img_help_msg:
                startActivity(new Intent(mContext, WebActity.class).putExtra("URL", AppConfig.h5_butie));
                break;
            case R.id.tv_inv_type:
                dialogView.showBottomList(TYPES, typeHandler);
                break;
            case R.id.tv_inv_date:
                dialogView.showBottomList(DATES, dateHandler);
                break;
            case R.id.tv_view_button:
                submit();
                break;
        }
    }

    /**
     * Slot i shows picture i with its delete mark; the first empty slot shows the add tile.
     */
    private void updateImgView() {
        // Example with two pictures: slots 0 and 1 show them with delete marks, slot 2 shows the
        // add tile, and the counter reads 2/3. With three pictures, i never equals the size, so no
        // add tile appears.
        for (int i = 0; i < MAX_IMGS; i++) {
            boolean filled = i < selectImgs.size();
            imgViews[i].setVisibility(filled ? View.VISIBLE : View.GONE);
            delViews[i].setVisibility(filled ? View.VISIBLE : View.GONE);
            addViews[i].setVisibility(i == selectImgs.size() ? View.VISIBLE : View.GONE);
            if (filled) {
                PicLoadController.loadPic(mContext, selectImgs.get(i), imgViews[i]);
            }
        }
        mTvNum.setText(selectImgs.size() + "/" + MAX_IMGS);
    }

    private void submit() {
        // Without a login the method stops here and nothing is checked or sent.
        if (!APPUtils.checkIsLogin(mContext)) {
            return;
        }
        // Fields are checked in screen order, and only the first missing one is reported.
        if (TextUtils.isEmpty(mTvPlace.getText().toString().trim())) {
            toast("请输入消费地点");
        } else if (TextUtils.isEmpty(mEtBusiness.getText().toString().trim())) {
            toast("请输入商家名称");
        } else if (consumetype == -1) {
            toast("请选择消费类型");
        } else if (TextUtils.isEmpty(mEtCon.getText().toString().trim())) {
            toast("请输入消费金额");
        } else if (consumdate == -1) {
            toast("请选择消费日期");
        } else if (selectImgs.isEmpty()) {
            toast("需上传小票图片");
        } else {
            showProgress("正在上传图片...");
            // A copy is handed over, so deletions or picks made during the upload do not change
            // the batch being sent.
            mUpload.uploadImages("invoice", new ArrayList<>(selectImgs));
        }
    }

    /**
     * Sends the form with the uploaded addresses. The arguments go in this order: business, place,
     * amount, type, pictures, day.
     */
    private void uploadAdd(String imgs) {
        showProgress();
        rxDestroy(DalmeLiaAPI.uploadAdd(mEtBusiness.getText().toString().trim(), mTvPlace.getText().toString().trim(),
                mEtCon.getText().toString().trim(), consumetype, imgs, consumdate))
                .subscribe(rsp -> {
                    dismissProgress();
                    if (rsp.isSuccess()) {
                        // Finishing after the success screen opens keeps back from returning to
                        // the filled form. On failure the form stays for another try.
                        startActivity(new Intent(mContext, InvoiceRecordOKActivity.class));
                        finish();
                    } else {
                        toast(rsp.getMessage());
                    }
                }, throwable -> {
                    dismissProgress();
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results are ignored.
        if (resultCode == RESULT_OK && requestCode == PICK_IMG && data != null) {
            List<String> imgs = data.getStringArrayListExtra("picList");
            if (imgs != null) {
                for (String img : imgs) {
                    // Pictures beyond three are dropped, e.g. two already chosen plus three
                    // returned keeps only the first of the new ones.
                    if (selectImgs.size() < MAX_IMGS) selectImgs.add(img);
                }
                updateImgView();
            }
        }
    }

    /**
     * OssUpload results: 2001 carries the uploaded pictures (base + obj gives their addresses,
     * comma-separated), 2099 a failure.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The upload progress is closed before uploadAdd opens its own.
                case 2001:
                    dismissProgress();
                    uploadAdd(AppConfig.ossImgUrl() + msg.obj);
                    break;
                // The picks stay in selectImgs, so submitting again retries the whole batch.
                case 2099:
                    dismissProgress();
                    toast("可能由于网络问题导致上传失败，请尝试再次上传。");
                    break;
            }
        }
    };

    private Handler typeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Maps the item index to the type code, e.g. index 3 (住宿) becomes 4.
            consumetype = msg.what + 1;
            mTvType.setText(TYPES[msg.what]);
        }
    };

    private Handler dateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The list index is inverted, so picking the second row stores 0.
            consumdate = msg.what == 0 ? 1 : 0;
            mTvDate.setText(DATES[msg.what]);
        }
    };
}
