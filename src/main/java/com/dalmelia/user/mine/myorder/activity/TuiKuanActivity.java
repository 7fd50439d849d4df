/*
 * Collects a refund application for one order and submits it in two stages. The user picks one of
 * two refund types, types a reason and selects photos. submit() checks these inputs, then hands a
 * copy of the photo list to OssUpload, whose result arrives on mhandler. A success message stores
 * the uploaded image URL and calls submit2(), which sends the application through DalmeLiaAPI; on
 * success it posts event 558 and closes the screen. refundType and selectImgs are the shared state
 * that the click handlers, upDataCheck() and updateImgView() read and redraw from.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.upload.OssUpload;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.KeyBoardUtil;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.ScreenUtil;
import com.dalmelia.user.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TuiKuanActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.view_to_select)
    View view_to_select;

    @BindView(R.id.select_tip)
    TextView select_tip;

    @BindView(R.id.view_images)
    LinearLayout view_images;

    @BindView(R.id.et_input)
    EditText et_input;

    @BindView(R.id.tv_tuihuotuikuan)
    TextView tv_tuihuotuikuan;


    @BindView(R.id.tv_tuikuan)
    TextView tv_tuikuan;


    /**
     * Created in initToolBar() when still null; submit() assumes it is already set by then.
     */
    private OssUpload mUpload;


    /**
     * -1 means no type is chosen, and submit() refuses to go on. onClick sets 1 for
     * tv_tuihuotuikuan and 0 for tv_tuikuan, and submit2() sends the value as its decimal string.
     */
    int refundType = -1;


    /**
     * Request code passed to the image picker and matched again in onActivityResult().
     */
    private final static int PICK_IMG = 14;

    /**
     * Local paths of the chosen photos, in display order; each tile's delete button removes the
     * entry at that tile's index.
     */
    List<String> selectImgs = new ArrayList<>();
    String orderNo;

    @Override
    protected void initToolBar() {
        setTitles(R.string.shouhou_txt_1);
        setRightText(R.string.text_commit);
        setRightClickListener(this);
        // mhandler is a field initializer, so it already exists when this runs and the uploader
        // gets a non-null handler.
        if (mUpload == null) {
            mUpload = new OssUpload(mhandler);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_tuikuan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Reads the order id from the "orderNo" extra first, which is the key
        // TuikuanDetailActivity uses, and falls back to "orderId" only when that extra is absent.
        if (orderNo == null) {
            orderNo = intent.getStringExtra("orderNo");
        }
        if(orderNo == null){
            orderNo = intent.getStringExtra("orderId");
        }
        tv_tuihuotuikuan.setOnClickListener(this);
        tv_tuikuan.setOnClickListener(this);
        // Draws the initial state: neither type is highlighted because refundType is still -1, and
        // the strip shows only the add-photo tile with its empty-selection caption.
        upDataCheck();
        updateImgView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tuihuotuikuan:
                refundType = 1;
                upDataCheck();
                break;
            case R.id.tv_tuikuan:
                refundType = 0;
                upDataCheck();
                break;
            case R.id.tv_main_title_right:
                submit();
                break;
            case R.id.view_to_select:
                // The picker limit is what is left of five. For example, with 2 photos already
                // chosen it allows 3 more.
                PickImageHelper.pickImage(this, PICK_IMG, false, true
                        , 5 - selectImgs.size());
                break;
        }
    }

    private void submit() {
        // The checks run in a fixed order and stop at the first failure: a chosen type, then
        // non-blank reason text, then at least one photo.
        if (refundType == -1) {
            toast("请选择原因");
        } else {
            String input = et_input.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                toast("请输入原因");
            } else if (selectImgs.isEmpty()) {
                toast("需上传图片");
            } else {
                {

                    showProgress("正在上传图片...");
                    // Copies the selection, so the list given to the uploader is a separate object
                    // from selectImgs, which delete buttons may still change during the upload.
                    List<String> imgsList = new ArrayList<>();
                    imgsList.addAll(selectImgs);
                    mUpload.uploadImages("pic_evaluate", imgsList);
                }
            }
        }
    }

    private String ossImgPath;

    /**
     * Created with the no-argument constructor, so it delivers messages on the looper of the
     * thread that constructs the activity, where handleMessage can update views and call
     * submit2().
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // upload finished, msg.obj holds the object key
                case 2001:
                    Log.d(TAG, "handleMessage: 上传图片成功 (String) msg.obj  " + (String) msg.obj);
                    // Prefixes the returned key with the configured image base URL to form the
                    // path that submit2() sends.
                    ossImgPath = AppConfig.ossImgUrl() + (String) msg.obj;
                    Log.d(TAG, "handleMessage: 上传图片成功  ossImgPath    " + ossImgPath);
                    dismissProgress();
                    submit2();
                    break;
                // upload failed
                case 2099:
                    dismissProgress();
                    toast("可能由于网络问题导致上传失败，请尝试再次上传。");
                    break;
            }
        }
    };


    private void submit2() {


        showProgress();
        Log.d(TAG, "退款IDsubmit2: orderNo   " + orderNo);

        // Sends the order number, an empty second argument, the type as a string, the trimmed
        // reason read again from the input, and ossImgPath as set by the last success message.
        rxDestroy(DalmeLiaAPI.pointrefundMentApplyRefund(
                orderNo, ""
                , String.valueOf(refundType), et_input.getText().toString().trim(), ossImgPath)
        ).subscribe(baseModel -> {
                    dismissProgress();
                    if (baseModel.isSuccess()) {
                        toast("申请成功");
                        // tells the refund detail screen to reload
                        EventBus.getDefault().post(new EventModel(558, null));
                        finish();
                    } else {
                        toast(baseModel.getMessage());
                    }
                },
                throwable ->
                {
                    dismissProgress();
                    // Network and parse failures are turned into a displayable message by
                    // HttpErrorToast.
                    toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                });
    }


    /**
     * Restyles the two type buttons so that only the one matching refundType has white text on the
     * coloured shape. Any other value, including -1, shows both as unselected.
     */
    private void upDataCheck() {
        switch (refundType) {
            case 0:
                tv_tuikuan.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_tuikuan.setBackgroundResource(R.drawable.shape_round_color_3);
                tv_tuihuotuikuan.setTextColor(ContextCompat.getColor(this, R.color.grey));
                tv_tuihuotuikuan.setBackgroundResource(R.drawable.shape_round_order_item_1);
                break;
            case 1:
                tv_tuihuotuikuan.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_tuihuotuikuan.setBackgroundResource(R.drawable.shape_round_color_3);
                tv_tuikuan.setTextColor(ContextCompat.getColor(this, R.color.grey));
                tv_tuikuan.setBackgroundResource(R.drawable.shape_round_order_item_1);
                break;
            default:
                tv_tuihuotuikuan.setTextColor(ContextCompat.getColor(this, R.color.grey));
                tv_tuihuotuikuan.setBackgroundResource(R.drawable.shape_round_order_item_1);
                tv_tuikuan.setTextColor(ContextCompat.getColor(this, R.color.grey));
                tv_tuikuan.setBackgroundResource(R.drawable.shape_round_order_item_1);
                break;
        }
    }

    /**
     * Rebuilds the photo strip from selectImgs each time it is called, so the tiles and their
     * captured indices always match the current list after an add or a delete.
     */
    private void updateImgView() {
        view_images.removeAllViews();
        // At five or more photos the add tile is hidden. Otherwise its caption shows the count,
        // for example 3/5.
        if (selectImgs.size() >= 5) {
            view_to_select.setVisibility(View.GONE);
        } else {
            view_to_select.setVisibility(View.VISIBLE);
            setLayoutParams(view_to_select);
            view_to_select.setOnClickListener(this);
            if (selectImgs.isEmpty()) {
                select_tip.setText("添加照片");
            } else {
                select_tip.setText(selectImgs.size() + "/5");
            }
        }
        for (int i = 0; i < selectImgs.size(); i++) {
            String paht = selectImgs.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.view_add_pic_2, null);
            setLayoutParams(view);
            ImageView iv = view.findViewById(R.id.iv);
            PicLoadController.loadPicWithRadius(this, paht, iv, R.dimen.dp_5);
            View view_delete = view.findViewById(R.id.view_delete);
            // Each delete handler captures its own index. Removing one entry and redrawing gives
            // every remaining tile a handler for its new index.
            final int finalI = i;
            view_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectImgs.remove(finalI);
                    updateImgView();
                }
            });
            view_images.addView(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a non-empty "picList" extra changes the selection; a
        // cancelled or empty result leaves it as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_IMG && data != null) {
                List<String> imgs = data.getStringArrayListExtra("picList");
                if (imgs != null && !imgs.isEmpty()) {
                    selectImgs.addAll(imgs);
                    updateImgView();
                }
            }
        }
    }
    /**
     * Sizes a tile as a square one fifth of the screen width minus 10dp. For example, a 1080px
     * screen at 3x density gives (1080 - 30) / 5 = 210px.
     */
    private void setLayoutParams(View view) {
        int w = ScreenUtil.getScreenWidth(this) - com.netease.nim.uikit.common.util.sys.ScreenUtil.dip2px(10.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w / 5, w / 5);
        view.setLayoutParams(params);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every touch to KeyBoardUtil first; the event is then dispatched as usual and its
        // result returned.
        KeyBoardUtil.checkClickAndHideKeyBoard(this, ev, false);
        return super.dispatchTouchEvent(ev);
    }
}
