/*
 * Shows and edits the signed-in user's profile. When started with type "1" it shows a stripped,
 * read-only view instead, with the ID, bank card and address rows hidden. Edits go out to other
 * activities and come back in onActivityResult, which saves nickname and signature and starts the
 * head-picture upload. A picture reaches the upload either straight from the picker, or from the
 * gallery or camera through a crop step. The crop writes to imageurl and the camera writes to
 * photoUri, so those fields carry state between requests. OssUpload reports back through mhandler,
 * which also starts the gallery or camera and sets sex, and every field change ends in
 * DalmeLiaAPI.modifyUser.
 */
package com.dalmelia.user.mine.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.upload.OssUpload;
import com.dalmelia.user.root.login.model.UserModel;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.DialogView;
import com.dalmelia.user.utils.FileUtil;
import com.dalmelia.user.utils.HttpErrorToast;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.TextUtil;
import com.dalmelia.user.utils.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own click listener, so one onClick switch on view id serves every clickable
 * row and the back arrow.
 */
public class PersonalDetailsActivity extends BaseActivity
        implements View.OnClickListener {

    @BindView(R.id.lay_deta_head) LinearLayout mLayHead;
    @BindView(R.id.lay_det_nickname) LinearLayout mLayNickname;

    @BindView(R.id.lay_det_sfz) LinearLayout lay_det_sfz;
    @BindView(R.id.lay_det_bdyinhangka) LinearLayout lay_det_bdyinhangka;
    @BindView(R.id.dizhi) LinearLayout dizhi;

    @BindView(R.id.iv_det_head) ImageView iv_det_head; // 头像

    @BindView(R.id.tv_det_nickname) TextView mTvNickname; // 昵称
    @BindView(R.id.tv_det_sexqianming) TextView mTvSexqianming; // 签名
    @BindView(R.id.tv_det_name) TextView mTvName; // 姓名
    @BindView(R.id.tv_det_shoujihao) TextView mTvShoujihao; // 手机号
    @BindView(R.id.tv_det_sfz) TextView mTvSfz; // 身份证
    @BindView(R.id.tv_det_bdyinhangka) TextView mTvBdyinhangka; // 绑定银行卡
    @BindView(R.id.tv_det_suozaidiqu) TextView mTvaddress; // 所在地区

    @BindView(R.id.imageView1) ImageView imageView1;
    @BindView(R.id.imageView2) ImageView imageView2;
    @BindView(R.id.imageView3) ImageView imageView3;
    @BindView(R.id.iv_title_left) ImageView iv_title_left;

    /**
     * Created once in initView with mhandler, so upload results arrive as handler messages; it
     * stays null in the read-only mode.
     */
    private OssUpload mUpload;

    /**
     * Output path of the current crop, set by startPhotoZoom before request 98 starts and read
     * when that request returns.
     */
    private String imageurl = null;
    private String tempimage = null;
    /**
     * The camera's target file and its Uri are filled in by handler message 1 just before request
     * 97 starts.
     */
    private File phothFile = null;
    private Uri photoUri = null;

    /**
     * Paths waiting for upload; message 2001 shows the first entry, and both 2001 and 2099 clear
     * the list, so it holds paths only between starting an upload and its result.
     */
    private List<String> imgsList = new ArrayList<>(); // 头像
    private UserModel userModel = null; //用户信息
    private TimePickerView pvTime;
    private Calendar selectedDate;
    private Calendar startDate, endDate;

    private DialogView dialogView;

    private String type;
    private String userId;
    private boolean isMe;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_personal_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        type = intent.getStringExtra("type");
        // Type "1" skips initData and getListener, so the only clickable view is the back arrow
        // and mUpload is never created.
        if ("1".equals(type)) {
            initViewother();
        } else {
            initView();
            initData();
            getListener();

        }
    }

    private void initView() {
        dialogView = new DialogView(mContext);
        ((TextView) (findViewById(R.id.tv_title_name))).setText(R.string.me_data1);
        if (mUpload == null) {
            mUpload = new OssUpload(mhandler);
        }
        // These five rows only display stored values; no click listener is set on them.
        mTvName.setText(SPEngine.getSPEngine().getUserModel().data.name);
        mTvShoujihao.setText(SPEngine.getSPEngine().getUserModel().data.phone);
        mTvSfz.setText(SPEngine.getSPEngine().getUserModel().data.cardNum);
        mTvBdyinhangka.setText(SPEngine.getSPEngine().getUserModel().data.bankCard);
        mTvaddress.setText(SPEngine.getSPEngine().getUserModel().data.address);
    }

    private void initViewother() {
        dialogView = new DialogView(mContext);
        ((TextView) (findViewById(R.id.tv_title_name))).setText(R.string.me_data1);
        iv_title_left.setOnClickListener(this);
        imageView1.setVisibility(View.GONE);
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
        lay_det_sfz.setVisibility(View.GONE);
        lay_det_bdyinhangka.setVisibility(View.GONE);
        dizhi.setVisibility(View.GONE);
    }

    private void initData() {
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1);

        // A null stored model leaves the head picture, nickname and signature blank.
        userModel = SPEngine.getSPEngine().getUserModel();
        if (userModel != null) {
            PicLoadController.loadCircleHead(mContext, userModel.data.headImg, iv_det_head);
            mTvNickname.setText(userModel.data.nickName);
            mTvSexqianming.setText(userModel.data.sign);
        }
    }

    private void getListener() {
        mLayHead.setOnClickListener(this);
        mLayNickname.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
        mTvSexqianming.setOnClickListener(this);
    }

    private void logOut() {
        // The local logout runs on success, on failure and on a network error alike; only the
        // error path shows a toast first.
        rxDestroy(DalmeLiaAPI.logout()).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                APPUtils.logOut();
            } else {
                APPUtils.logOut();
            }
        }, throwable -> {
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            APPUtils.logOut();
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.lay_deta_head:
                // The picked paths come back under request 23 as the picList extra.
                PickImageHelper.pickImage(this, 23, true, false, 1);
                break;
            case R.id.lay_det_nickname:
                Intent intent1 = new Intent(PersonalDetailsActivity.this, UpdateDataActivity.class);
                // UpdateDataActivity gets the current text and a type (1 nickname, 2 signature),
                // and request 21 or 22 tells onActivityResult which field to save; + "" turns the
                // CharSequence into a String.
                intent1.putExtra("value", mTvNickname.getText() + "");
                intent1.putExtra("type", 1);
                startActivityForResult(intent1, 21);
                break;
            case R.id.tv_det_sexqianming:
                Intent intent2 = new Intent(PersonalDetailsActivity.this, UpdateDataActivity.class);
                intent2.putExtra("value", mTvSexqianming.getText() + "");
                intent2.putExtra("type", 2);
                startActivityForResult(intent2, 22);
                break;
            case R.id.iv_title_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is dropped here, before any branch runs, except a
        // successful camera result, which writes to photoUri and may return no Intent.
        if (data == null && (requestCode != 97 || resultCode != RESULT_OK)) return;
        switch(requestCode) {
            case 21:
                //昵称
                updateUserData(data.getStringExtra("value"), "nickname");
                mTvNickname.setText(data.getStringExtra("value"));
                break;
            case 22:
                //签名
                updateUserData(data.getStringExtra("value"), "sign");
                mTvSexqianming.setText(data.getStringExtra("value"));
                break;

            case 23:
                // Only the first picked path is queued, so picking several still uploads one head
                // picture under "userHeader".
                List<String> imgs = data.getStringArrayListExtra("picList");
                if (imgs != null && !imgs.isEmpty()) {
                    imgsList.add(imgs.get(0));
                    mUpload.uploadImages("userHeader", imgsList);
                }
                break;
            case 96: //从相册选图
                // A gallery pick gives the chosen image's Uri in the Intent data, which is handed
                // to the cropper.
                startPhotoZoom(data.getData());
                break;
            case 97: //从摄像头选图
                // The camera wrote to photoUri, so the Intent, which may be null here, is not
                // read.
                startPhotoZoom(photoUri);
                break;
            case 98: //裁剪框关闭
                // imageurl is set only by startPhotoZoom; the picture is shown at once from the
                // local file while the upload runs.
                if (!TextUtils.isEmpty(imageurl)) {
                    imgsList.add(imageurl);
                    mUpload.uploadImages("userHeader", imgsList);
                    Glide.with(mContext).load(imageurl).into(iv_det_head);
                }
                break;

            default:
                break;
        }
    }

    private void startPhotoZoom(Uri uri) {
        // A fresh name, TextUtil.getRandomString(5) plus ".jpg", is built under
        // FileUtil.getImagePath() for every crop.
        imageurl = FileUtil.getImagePath() + TextUtil.getRandomString(5) + ".jpg";
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "false");
        // An aspect of 1:1 with a 380 by 380 output gives a square head picture.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 380);
        intent.putExtra("outputY", 380);
        intent.putExtra("scale", true);
        // With return-data false, the cropper writes its result to this file and not into the
        // Intent; request 98 then works from imageurl.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imageurl)));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, 98);
    }

    //接收类
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                case 2:
                    // ACTION_PICK on the external image store; the chosen image returns as request
                    // 96.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 96);
                    break;

                case 1:
                    Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    tempimage = TextUtil.getRandomString(5) + ".jpg";
                    // photoUri must be set before the camera starts, because request 97 crops the
                    // photo the camera wrote there.
                    phothFile = new File(FileUtil.getPhotoPath(), tempimage);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.DATA,
                                phothFile.getAbsolutePath());
                        uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues);
                    } else {
                        uri = Uri.fromFile(phothFile);
                    }
                    photoUri = uri;
                    cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(cameraintent, 97);
                    break;

                case 2001:
                    toast("上传成功");
                    // msg.obj is taken as the uploaded object's key and appended to the base address
                    // of uploaded pictures.
                    String url_image = AppConfig.ossImgUrl() +
                            (String) msg.obj;
                    // The new address is saved as headimg only after the upload succeeds; the
                    // first queued local path is then shown and the queue cleared.
                    updateUserData(url_image, "headimg");
                    PicLoadController.loadPicWithRadius(this, imgsList.get(0), iv_det_head,
                            R.dimen.dp_60);
                    imgsList.clear();
                    break;

                case 400:
                    logOut();
                    break;
                case 2099:
                    toast("可能由于网络问题导致上传失败，请尝试再次上传。");
                    imgsList.clear();
                    break;

                case 3:
                    // Sex is saved as a fixed string for male (message 3) or female (message 4).
                    updateUserData("男", "sex");

                    break;

                case 4:
                    updateUserData("女", "sex");

                    break;
            }
        }
    };

    //修改用户资料
    private void updateUserData(String data, String type) {
        // Progress is shown before the request and dismissed on both the success and the error
        // path.
        showProgress();
        // type is the field key sent with the value, e.g. modifyUser("bob", "nickname") from
        // request 21; this parameter hides the activity's type field.
        rxDestroy(DalmeLiaAPI.modifyUser(data, type)).subscribe(model -> {
            if (model.isSuccess()) {
                toast("修改成功");
                // EventModel 6666 is posted on the default EventBus after every successful change;
                // failures post nothing.
                EventBus.getDefault().post(new EventModel(6666, null));
            } else {
                toast(model.getMessage());
            }
            dismissProgress();
        }, throwable -> {
            toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
            dismissProgress();
        });
    }
}
