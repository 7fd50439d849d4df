/*
 * Collects a review for an order, made of a star rating, trimmed text, the view_niming toggle and
 * up to five picked images, and sends it with DalmeLiaAPI.appraiseAdd. submit requires a rating
 * first. With no images it calls submit2 directly. With images it starts OssUpload, whose result
 * comes back as a message to mhandler: code 2001 sets ossImgPath and then calls submit2, and code
 * 2099 reports a failure. A successful response finishes the activity and posts an EventModel with
 * code 559 on the default EventBus. updateImgView rebuilds the thumbnail row from selectImgs after
 * every add or delete.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.demo.live.fragment.StartsVIew;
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

import rx.functions.Action1;

public class PingJiaActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Starts checked. view_niming toggles it, updateCheckView draws it as a checkbox, and submit2
     * sends it as "YES" or "NO".
     */
    boolean checkNM = true;

    String title, img, orderId;

    @BindView(R.id.view_niming)
    TextView view_niming;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.view_to_select)
    View view_to_select;
    @BindView(R.id.select_tip)
    TextView select_tip;
    @BindView(R.id.view_images)
    LinearLayout view_images;

    /**
     * Local paths of the picked images, kept at 5 or fewer by the count passed to the picker and
     * by hiding the add tile at 5.
     */
    List<String> selectImgs = new ArrayList<>();
    @BindView(R.id.view_start)
    StartsVIew view_start;


    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private static final int PICK_IMG = 14;
    private OssUpload mUpload;

    @Override
    protected void initToolBar() {
        setTitles(R.string.pingjia);
        setRightText(R.string.fabu);
        setRightClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pingjia;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");

        // Concatenating with "" means a missing title extra shows the text "null" rather than
        // passing null.
        setTitles("" + title);

        view_niming.setOnClickListener(this);
        updateCheckView();
        updateImgView();
        // Created once with mhandler, so upload results arrive as messages on this activity's
        // handler.
        if(mUpload == null){
            mUpload = new OssUpload(mhandler);
        }
    }

    private void updateCheckView() {
        view_niming.setCompoundDrawablesWithIntrinsicBounds(checkNM ? R.drawable.checkbox_on : R.drawable.select_uncheck, 0, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_niming:
                checkNM = !checkNM;
                updateCheckView();
                break;
            case R.id.tv_main_title_right:
                submit();
                break;
            case R.id.view_to_select:
                // Asks only for the remaining room: with 2 images already selected, the picker
                // allows 3 more.
                PickImageHelper.pickImage(this, PICK_IMG, false, true, 5 - selectImgs.size());
                break;
        }
    }

    private void submit(){
        // A check position of 0 blocks submission with a toast before any upload or request
        // starts.
        if(view_start.getCheckPosition() == 0){
            toast("亲 还未评分...");
            return;
        }
        if(!selectImgs.isEmpty()){
            showProgress("正在上传图片...");
            // Hands the uploader a copy, so deletions from selectImgs during the upload don't
            // change the list being sent.
            List<String> imgsList = new ArrayList<String>();
            imgsList.addAll(selectImgs);
            mUpload.uploadImages("pic_evaluate", imgsList);
        }else{
            submit2();
        }
    }

    private void  submit2(){
        showProgress();
        // ossImgPath is still null when no upload ran, so the image field is sent as "". The
        // rating goes as the string form of the check position.
        rxDestroy(DalmeLiaAPI.appraiseAdd(checkNM ? "YES" : "NO", String.valueOf(view_start.getCheckPosition()), "" + et_input.getText().toString().trim(), orderId, TextUtils.isEmpty(ossImgPath) ? "" : ossImgPath)).subscribe(new Action1<BaseModel>() {
            @Override
            public void call(BaseModel rspLogisticsList) {
                dismissProgress();
                if (rspLogisticsList.isSuccess()) {
                    toast("已评价");
                    finish();
                    // 559 is the event code subscribers receive after a successful review; it is
                    // posted after finish() is called.
                    EventBus.getDefault().post(new EventModel(559, null));
                } else {
                    toast(rspLogisticsList.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissProgress();
                toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are used; picked paths under "picList" are appended, and an empty or
        // missing list changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_IMG:
                    if (data != null) {
                        List<String> imgs = data.getStringArrayListExtra("picList");
                        if (imgs != null && !imgs.isEmpty()) {
                            selectImgs.addAll(imgs);
                            updateImgView();
                        }
                    }
                    break;
            }
        }
    }

    private void updateImgView() {
        view_images.removeAllViews();
        // At 5 images the add tile disappears. Below that it shows "添加照片" when empty, or a count
        // such as "3/5".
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
        // Every thumbnail is rebuilt on each call. That keeps each delete listener's captured
        // index finalI correct, because one removal triggers a full rebuild with fresh indexes.
        for (int i = 0; i < selectImgs.size(); i++) {
            final String paht = selectImgs.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.view_add_pic_2, null);
            setLayoutParams(view);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            PicLoadController.loadPicWithRadius(this, paht, iv, R.dimen.dp_5);
            final int finalI = i;
            view.findViewById(R.id.view_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectImgs.remove(finalI);
                    updateImgView();
                }
            });
            view_images.addView(view);
        }
    }

    private void setLayoutParams(View view) {
        // Tiles are square, one fifth of the screen width minus 10dp. For example, 1080px at 3x
        // density gives (1080 − 30) / 5 = 210px per side.
        int w = ScreenUtil.getScreenWidth(this) - com.netease.nim.uikit.common.util.sys.ScreenUtil.dip2px(10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w / 5, w / 5);
        view.setLayoutParams(params);
    }


    /**
     * Receives OssUpload results: 2099 clears the progress and asks the user to retry, and 2001
     * prefixes msg.obj with AppConfig.ossImgUrl() and continues to submit2.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2099:
                    dismissProgress();
                    toast("可能由于网络问题导致上传失败，请尝试再次上传。");
                    break;
                case 2001:
                    ossImgPath = AppConfig.ossImgUrl() + (String) msg.obj;
                    dismissProgress();
                    submit2();
                    break;//上传成功
            }
        }
    };
    /**
     * Set only by the 2001 message, so it stays null when no images were uploaded.
     */
    private String ossImgPath;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // KeyBoardUtil sees each touch before normal dispatch, so taps outside the input can close
        // the keyboard.
        KeyBoardUtil.checkClickAndHideKeyBoard(this, ev, false);

        return super.dispatchTouchEvent(ev);
    }
}
