/*
 * Lets a user fill in and submit an application form whose title, visible sections and required
 * fields depend on an integer "info" passed in the launching Intent. init reads that value into
 * type, then shapes the layout and wires the click handlers, and every later step (validation,
 * protocol link, submission) branches on the same field. The confirm button runs isDataState and,
 * only if it passes, commitJob, which sends all five trimmed inputs plus a role string through
 * DalmeLiaAPI.alliancebusiness. A successful response shows a toast and closes the screen; a
 * stream error is turned into a toast through HttpErrorToast.
 */
package com.dalmelia.user.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.main.activity.WebViewShowActivity;
import com.dalmelia.user.utils.HttpErrorToast;

import rx.functions.Action1;

public class ApplyInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.applyLinaAdd)
    LinearLayout applyLinaAdd;
    @BindView(R.id.applyLinaClass)
    LinearLayout applyLinaClass;
    @BindView(R.id.apply_tvxieyi)
    TextView apply_tvxieyi;
    @BindView(R.id.apply_btnOk)
    Button apply_btnOk;
    @BindView(R.id.apply_edit_name)
    EditText apply_edit_name;
    @BindView(R.id.apply_edit_phone)
    EditText apply_edit_phone;
    @BindView(R.id.apply_edit_class)
    EditText apply_edit_class;
    @BindView(R.id.apply_edit_add)
    EditText apply_edit_add;
    @BindView(R.id.apply_edit_qyname)
    EditText apply_edit_qyname;


    /**
     * Form mode read once from the Intent: 1, 2, 3 and 4 are the only values any switch or check
     * in this class handles; anything else (including the default 0) matches none of them.
     */
    private int type = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_apply_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // getData must run first because initView and the listeners branch on type, which is still
        // 0 until getData sets it.
        getData();
        initView();
        initListener();
    }

    private void getData() {
        // A missing extra yields 0, so no case in initView matches, the title is not set and both
        // optional sections keep their inflated visibility.
        type = getIntent().getIntExtra("info", 0);
        // Underlines the protocol link text by replacing the paint flags with UNDERLINE_TEXT_FLAG
        // alone.
        apply_tvxieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initView() {
        // applyLinaClass (goods type) is shown for 1 and 4, applyLinaAdd (shop address) for 3 and
        // 4; mode 2 hides both.
        switch (type) {
            case 1://申请供应商
                tv_title_name.setText("申请供应商");
                applyLinaAdd.setVisibility(View.GONE);
                applyLinaClass.setVisibility(View.VISIBLE);
                break;
            case 2://申请采购商
                tv_title_name.setText("申请采购商");
                applyLinaAdd.setVisibility(View.GONE);
                applyLinaClass.setVisibility(View.GONE);
                break;
            case 3://申请微米商号
                tv_title_name.setText("申请微米商号");
                applyLinaClass.setVisibility(View.GONE);
                applyLinaAdd.setVisibility(View.VISIBLE);
                break;
            case 4://商家资料
                tv_title_name.setText("商家资料");
                applyLinaClass.setVisibility(View.VISIBLE);
                applyLinaAdd.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one, showing one toast for it
     * and returning false; name, phone and company name are required in every mode.
     */
    private boolean isDataState() {
        boolean result = false;
        if (TextUtils.isEmpty(apply_edit_name.getText())) {
            toast("姓名不能为空");
        } else if (TextUtils.isEmpty(apply_edit_phone.getText())) {
            toast("联系电话不能为空");
        } else if (TextUtils.isEmpty(apply_edit_qyname.getText())) {
            toast("企业名称不能为空");
        } else if (type == 2) {
            result = true;
        } else if ((type == 1 || type == 4) && TextUtils.isEmpty(apply_edit_class.getText())) {
            toast("商品类型不能为空");
        } else if ((type == 3 || type == 4) && TextUtils.isEmpty(apply_edit_add.getText())) {
            toast("商号地址不能为空");
        } else {
            result = true;
        }
        return result;
    }


    /**
     * 功能描述:初始化监听器
     */
    private void initListener() {
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        apply_btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is only attempted when validation passes, so commitJob can assume the
                // required fields are non-empty.
                if (isDataState()) {
                    commitJob();
                }
            }
        });


        apply_tvxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each mode opens the same web view with type 4 and a joinType equal to the
                // current mode; an unmatched mode opens nothing.
                switch (type) {
                    case 1://申请供应商
                        Intent intent1 = new Intent(mContext, WebViewShowActivity.class);
                        intent1.putExtra("type", 4);
                        intent1.putExtra("joinType", 1);
                        startActivity(intent1);
                        break;
                    case 2://申请采购商
                        Intent intent2 = new Intent(mContext, WebViewShowActivity.class);
                        intent2.putExtra("type", 4);
                        intent2.putExtra("joinType", 2);
                        startActivity(intent2);
                        break;
                    case 3://申请微米商号
                        Intent intent3 = new Intent(mContext, WebViewShowActivity.class);
                        intent3.putExtra("type", 4);
                        intent3.putExtra("joinType", 3);
                        startActivity(intent3);
                        break;
                    case 4://商家资料
                        Intent intent4 = new Intent(mContext, WebViewShowActivity.class);
                        intent4.putExtra("type", 4);
                        intent4.putExtra("joinType", 4);
                        startActivity(intent4);
                        break;
                }
            }
        });

    }


    /**
     * 功能描述:提交申请
     */
    private void commitJob() {
        // Both section fields are read whether or not their section is visible, so hidden fields
        // still send whatever text they hold.
        String mName = apply_edit_name.getText().toString().trim();
        String mPhone = apply_edit_phone.getText().toString().trim();
        String mEnterprise = apply_edit_qyname.getText().toString().trim();
        String mClass = apply_edit_class.getText().toString().trim();
        String mAdd = apply_edit_add.getText().toString().trim();
        String mUse = "";
        // Maps the form mode to the role string sent to the server; an unmatched mode sends an
        // empty string.
        switch (type) {
            case 1:
                mUse = "supplier";
                break;
            case 2:
                mUse = "buyer";
                break;
            case 3:
                mUse = "wmshop";
                break;
            case 4:
                mUse = "Business";
                break;
        }
        rxDestroy(DalmeLiaAPI.alliancebusiness(mName, mPhone, mEnterprise, mUse, mClass, mAdd))
                .subscribe(new Action1<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        // A response whose isSuccess is false takes no action here: no toast, and
                        // the screen stays open.
                        if (baseModel.isSuccess()) {
                            toast("申请提交成功");
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors raised by the request stream are converted by HttpErrorToast into
                        // a message shown as a toast.
                        toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage());
                    }
                });
    }
}
