/*
 * Builds and shows every pop-up this screen code uses on one shared Dialog: each show method puts
 * a new layout into the window, wires its buttons, then sets the window's size and gravity.
 * Choices go back to the caller mostly as Handler messages, whose what code, and sometimes a
 * String obj, tells the caller what was picked; a few methods instead start an Activity or post an
 * EventBus event. Because only one Dialog exists, a show call replaces the content and listeners
 * of whatever was shown before. The fields bankName, payPwd and jifPwd carry a value from one
 * listener to a later submit click within the same dialog. Most show methods call show() before
 * setContentView and again after setting window attributes; on an already showing dialog the
 * second call does not open another window.
 */
package com.dalmelia.user.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jungly.gridpasswordview.GridPasswordView;
import com.netease.demo.live.custom.AddProduceActivity;
import com.netease.demo.live.custom.AnchorInfoAdapter;
import com.netease.demo.live.custom.BottomListAdapter;
import com.netease.demo.live.custom.ShopCarInfoDialogAdapter;
import com.netease.demo.live.custom.ShopCarInfoDialogAdapter2;
import com.jaltaro.android.R;
import com.dalmelia.model.base.EventModel;
import com.dalmelia.model.response.RspAnchorGoods;
import com.dalmelia.model.response.RspTypeList;
import com.dalmelia.user.mine.account.activity.BankSelectBean;
import com.dalmelia.user.mine.activity.ResetPwdActivity;
import com.dalmelia.user.mine.model.OrderPayBean;
import com.dalmelia.user.views.PickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹出Dialog
 */

public class DialogView {
    /**
     * Used to inflate layouts, read resources and start activities; showDetermine, showBanben and
     * showChoicePay cast it to Activity, so they throw ClassCastException for any other Context.
     */
    private Context mContext;
    /**
     * The single Dialog every show method reuses; it is assigned once in the constructor and never
     * replaced, so a later show call overwrites the earlier content.
     */
    private Dialog mAlertDialog;
    /**
     * Written by the picker listener in showBankSelect and read by its confirm button; it is not
     * reset per call, so it starts empty and otherwise keeps the last picked name, including one
     * from an earlier call.
     */
    private String bankName = "";
    /**
     * Cleared when showInputPayPwd starts and set only once the grid reports a finished entry; the
     * submit button does nothing while it is empty.
     */
    private String payPwd = "";
    /**
     * Same role as payPwd, kept separate for showJiFenPayPwd so the two password dialogs do not
     * share a value.
     */
    private String jifPwd = "";

    /**
     * Only creates the styled Dialog; nothing is shown and it has no content until one of the show
     * methods runs.
     */
    public DialogView(Context context) {
        mContext = context;
        mAlertDialog = new Dialog(mContext, R.style.my_dialog);
    }

    /**
     * Reports the shared dialog's state, whichever show method last filled it.
     */
    public boolean isShowing() {
        return mAlertDialog.isShowing();
    }

    /**
     * Re-shows the current content without rebuilding it; the guard skips show() when the dialog
     * is already visible.
     */
    public void show() {
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    /**
     * Dismisses only while visible; dismissAlertDialog below dismisses without that check.
     */
    public void dismiss() {
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
    }

    /**
     * 简易提示
     */
    public void showDetermine(Handler mHandler, String text, int what) {
        // Views are looked up on the dialog after setContentView, so every lookup below must
        // follow this swap of layouts.
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_determine_wm, null));

        // The width is two thirds of the display width, truncated to int: a 1080 px display gives
        // 720 px; the height wraps the content.
        LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams((int) (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 1.5), LinearLayout.LayoutParams.WRAP_CONTENT);

        // The layout must contain lay_dialog; the width is applied to that root view, not to the
        // window attributes as in the other methods.
        ViewGroup loy = (ViewGroup) mAlertDialog.findViewById(R.id.lay_dialog);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        loy.setLayoutParams(imgparams);

        ((TextView) mAlertDialog.findViewById(R.id.tv_dialog_text)).setText(text);

        // Confirm sends the caller's what code as an empty message before dismissing; cancel
        // closes without sending anything, so the Handler hears only about confirmation.
        mAlertDialog.findViewById(R.id.tv_dialog_remind_commit).setOnClickListener((v) -> {
            mHandler.sendEmptyMessage(what);
            mAlertDialog.dismiss();
        });
        mAlertDialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener((v) -> {
            mAlertDialog.dismiss();
        });
    }

    /**
     * One-button notice with no Handler: the text is shown and the only button just closes the
     * dialog.
     */
    public void showBanben(String text) {
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_zuixing, null));

        // Same two-thirds width rule as showDetermine, applied to lay_dialog in this layout.
        LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams((int) (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 1.5), LinearLayout.LayoutParams.WRAP_CONTENT);

        ViewGroup loy = (ViewGroup) mAlertDialog.findViewById(R.id.lay_dialog);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        loy.setLayoutParams(imgparams);

        ((TextView) mAlertDialog.findViewById(R.id.tv_dialog_text)).setText(text);

        mAlertDialog.findViewById(R.id.tv_dialog_remind_commit).setOnClickListener((v) -> {
            mAlertDialog.dismiss();
        });
    }


    /**
     * Bottom sheet with a list whose adapter gets a fixed list; touching outside closes it and it
     * slides in with the AnimBottom animation.
     */
    public void showAnchorInfo() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_1, null);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        mAlertDialog.setCanceledOnTouchOutside(true);
        RecyclerView recycleView = view.findViewById(R.id.recycleView);

        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nine empty strings are passed, so the adapter gets nine entries and no text from here.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        recycleView.setAdapter(new AnchorInfoAdapter(mContext, list));

        // Full screen width and 380 dp converted to pixels by ScreenUtil.dip2px; gravity is set to
        // BOTTOM after the final show so the sheet sits at the bottom edge.
        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = ScreenUtil.getScreenWidth(mContext);
        wParams.height = ScreenUtil.dip2px(mContext, 380);

        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Bottom sheet listing the given goods with a count header; a separate close view and touching
     * outside both dismiss it.
     */
    public void showShopCarInfo(List<RspAnchorGoods.DataBean.ListBean> dataList) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_2, null);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        mAlertDialog.setCanceledOnTouchOutside(true);
        View view_close = view.findViewById(R.id.view_close);
        view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        TextView tv_count = view.findViewById(R.id.tv_count);
        RecyclerView recycleView = view.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The count is the list size as text, for example 3 items give "3"; a null dataList throws
        // here before any adapter is made.
        tv_count.setText(dataList.size() + "");
        ShopCarInfoDialogAdapter adapter = new ShopCarInfoDialogAdapter(mContext, dataList);
        recycleView.setAdapter(adapter);


        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = ScreenUtil.getScreenWidth(mContext);
        wParams.height = ScreenUtil.dip2px(mContext, 380);

        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Bottom sheet with two options whose labels are set in code to "男" and "女", overriding the
     * layout text; they send what 3 and 4, and cancel sends nothing.
     */
    public void showUpdateUserHand(Handler mhandler) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_details_head, null);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        mAlertDialog.setCanceledOnTouchOutside(true);

        TextView tv1 = view.findViewById(R.id.tv_dialog_headPZ);
        tv1.setText("男");
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mhandler.sendEmptyMessage(3);
                mAlertDialog.dismiss();
            }
        });

        TextView tv2 = view.findViewById(R.id.tv_dialog_headXC);
        tv2.setText("女");
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mhandler.sendEmptyMessage(4);
                mAlertDialog.dismiss();
            }
        });

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });


        // Width comes from APPUtils rather than ScreenUtil; the height is 165 dp converted by
        // ScreenUtil.dip2px.
        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = APPUtils.getScreenWidth();
        wParams.height = ScreenUtil.dip2px(mContext,165);
        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.BOTTOM);
    }


    /**
     * Centered dialog for entering a password twice; touching outside does not close it, so it
     * ends through a successful submit or the back key.
     */
    public void showSetPwd(Handler mh) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_pwd, null);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        mAlertDialog.setCanceledOnTouchOutside(false);
        TextView view_submit = view.findViewById(R.id.view_submit);
        EditText edPwdOne = view.findViewById(R.id.edPwdOne);
        EditText edPwdTwo = view.findViewById(R.id.edPwdTwo);

        view_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before any check; if either is empty a toast appears and
                // the dialog stays open, so the caller gets nothing until both are filled.
                if (TextUtils.isEmpty(edPwdOne.getText().toString().trim()) || TextUtils.isEmpty(edPwdTwo.getText().toString().trim())) {
                    Toast.makeText(mContext, "不要闹，这是和钱有关的认真点", Toast.LENGTH_SHORT).show();
                } else {
                    // The trimmed texts must match exactly: " 123456 " and "123456" both become
                    // "123456" and pass, while "123456" and "12345" show the mismatch toast.
                    if (!edPwdOne.getText().toString().trim().equals(edPwdTwo.getText().toString().trim())) {
                        Toast.makeText(mContext, "确认密码错误", Toast.LENGTH_SHORT).show();
                    } else {
                        // On success the Handler gets what 1 with the trimmed password as obj, and
                        // an EventModel with code 6666 and null data is posted on the default
                        // EventBus, so both the caller and any EventBus subscriber are told.
                        Message msg = mh.obtainMessage();
                        msg.what = 1;
                        msg.obj = edPwdTwo.getText().toString().trim();
                        mh.sendMessage(msg);
                        EventBus.getDefault().post(new EventModel(6666, null));
                        mAlertDialog.dismiss();
                    }
                }
            }
        });
        WindowManager.LayoutParams wParams = window.getAttributes();
        // Only the width is set, to 80% of the screen width; the height keeps the window's own
        // value.
        wParams.width = (int) (APPUtils.getScreenWidth() * 0.8);

        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Centered bank picker: the PickerView shows the bank names and the OK button reports the
     * chosen name to the Handler as what 1.
     */
    public void showBankSelect(Handler mHandler, List<BankSelectBean> bankList) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_bank, null);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        mAlertDialog.setCanceledOnTouchOutside(true);

        PickerView pickerView = view.findViewById(R.id.minute_pv);
        Button dialog_select_bankOk = view.findViewById(R.id.dialog_select_bankOk);
        TextView tv_title = view.findViewById(R.id.dialog_tv_title);
        tv_title.setText("选择银行");
        // Names keep the order of bankList; duplicate names are added as given.
        final List<String> bankNames = new ArrayList<>();
        for (BankSelectBean bb : bankList) {
            bankNames.add(bb.getName());
        }

        pickerView.setData(bankNames);
        pickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // The loop compares the picked text with every name and stores the matching one,
                // so bankName equals text whenever text is in the list; text not in the list
                // leaves bankName unchanged.
                for (int i = 0; i < bankNames.size(); i++) {
                    if (text.equals(bankNames.get(i))) {
                        bankName = bankNames.get(i);
                    }
                }
            }
        });

        dialog_select_bankOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obj is whatever bankName holds at click time; if the picker never fired, that is
                // the empty string or a name from an earlier call.
                Message msg = mHandler.obtainMessage();
                msg.obj = bankName;
                msg.what = 1;
                mHandler.sendMessage(msg);
                mAlertDialog.dismiss();
            }
        });

        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = (int) (APPUtils.getScreenWidth() * 0.8);
        // 80% of the screen width and 50% of the screen height, both truncated to int.
        wParams.height = (int) (APPUtils.getscreenHeight() * 0.5);

        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.CENTER);
    }

    /**
     * 银行卡提现密码验证
     */
    public void showInputPayPwd(Handler mHandler, String bankname, String banlank, String weihao, String cashfree) {
        // Each call resets payPwd before the new grid exists, so digits from an earlier dialog
        // cannot be submitted.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_pay_pwd, null);
        payPwd = "";
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        mAlertDialog.setCanceledOnTouchOutside(false);
        TextView tv_title = view.findViewById(R.id.tv_typeTitle);
        // bankname is the title, weihao fills tv_payType, banlank is shown as the amount under the
        // label "提现金额", and cashfree follows the "手续费:" prefix.
        tv_title.setText(bankname);
        TextView tv_payType = view.findViewById(R.id.tv_payType);
        tv_payType.setText(weihao);
        TextView shouxufei = view.findViewById(R.id.shouxufei);
        shouxufei.setText("手续费:" + cashfree);
        TextView tv_zhichuType = view.findViewById(R.id.tv_dialog_zhichuType);
        tv_zhichuType.setText("提现金额");
        TextView tv_zhiChuMoney = view.findViewById(R.id.tv_zhiChuMoney);
        tv_zhiChuMoney.setText(banlank);
        TextView tv_wangjimima = view.findViewById(R.id.tv_sure_wangjimima);
        // The forgot-password link opens ResetPwdActivity with extra type "1" and leaves this
        // dialog open underneath.
        tv_wangjimima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ResetPwdActivity.class);
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            }
        });
        // The grid listener decides when submit is allowed: typing clears payPwd and a completed
        // entry stores it and hides the keyboard.
        GridPasswordView mGpv = (GridPasswordView) view.findViewById(R.id.gpv_psw);
        mGpv.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                payPwd = "";
            }

            // payPwd is set only when the grid reports a finished entry; any other change in
            // onTextChanged clears it.
            @Override
            public void onInputFinish(String psw) {
                payPwd = psw;
                KeyBoardUtil.hideKeyBoard(view);
            }
        });
        TextView view_submit = view.findViewById(R.id.view_submit);
        view_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a full password was entered; then the Handler gets what
                // 2 with the password as obj and the dialog closes.
                if (!TextUtils.isEmpty(payPwd)) {
                    Message message = mHandler.obtainMessage();
                    message.what = 2;
                    message.obj = payPwd;
                    mHandler.sendMessage(message);
                    mAlertDialog.dismiss();

                }
            }
        });
        WindowManager.LayoutParams wParams = window.getAttributes();
        // 80% of the screen width; the height keeps the window's own value.
        wParams.width = (int) (APPUtils.getScreenWidth() * 0.8);

        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.CENTER);
    }

    /**
     * 积分支付密码输入
     */
    public void showJiFenPayPwd(Handler mHandler) {
        // Same flow as showInputPayPwd with a different layout and no amount or fee fields; the
        // result goes out as what 22 and jifPwd is reset first so an earlier entry is never
        // reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_pay_kuang, null);
        jifPwd = "";
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        mAlertDialog.setCanceledOnTouchOutside(false);

        GridPasswordView mGpv = (GridPasswordView) view.findViewById(R.id.gpv_psw);
        // onTextChanged clears jifPwd on every change and onInputFinish stores the full entry, so
        // submit only sees a completed grid.
        mGpv.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                jifPwd = "";
            }

            @Override
            public void onInputFinish(String psw) {
                jifPwd = psw;
                KeyBoardUtil.hideKeyBoard(view);
            }
        });

        TextView view_submit = view.findViewById(R.id.view_submit);
        view_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty jifPwd means the grid is not complete, so the click does nothing and
                // the dialog stays open.
                if (!TextUtils.isEmpty(jifPwd)) {
                    Message message = mHandler.obtainMessage();
                    message.what = 22;
                    message.obj = jifPwd;
                    mHandler.sendMessage(message);
                    mAlertDialog.dismiss();
                }
            }
        });

        // textView9 acts as the forgot-password link and opens ResetPwdActivity with extra type
        // "1", as in showInputPayPwd.
        TextView forget = view.findViewById(R.id.textView9);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ResetPwdActivity.class);
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            }
        });

        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = (int) (APPUtils.getScreenWidth() * 0.8);

        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.CENTER);
    }

    /**
     * 签到按钮成功点击后提示
     *
     * @param jf  得到的积分
     * @param day 连签天数
     */
    public void showQianDao(String jf, String day) {
        // Centered result dialog for the two given strings; touching outside is turned off, so it
        // closes through the image button or, since cancelable is untouched, the back key.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_singin_qiandao, null);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        mAlertDialog.setCanceledOnTouchOutside(false);

        ImageView singinImgDis = view.findViewById(R.id.singinImgDis);
        singinImgDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        TextView tvJif = view.findViewById(R.id.dialgTvJif);
        // Each value is merged into a template string resource by UtilsAll.tpString; jf goes into
        // text_tp_dialog_jf and day into text_tp_dialog_day.
        tvJif.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_dialog_jf), jf));
        TextView tvday = view.findViewById(R.id.dialgTvDay);
        tvday.setText(UtilsAll.tpString(mContext.getResources().getString(R.string.text_tp_dialog_day), day));

        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = (int) (APPUtils.getScreenWidth() * 0.8);

        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.CENTER);
    }


    /**
     * Builds one row per string and reports a click as an empty message whose what is the row
     * index, for example {"A", "B", "C"} with "C" tapped sends 2; an empty array gives an empty
     * sheet.
     */
    public void showBottomList(String[] strings, Handler handler) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_view_5, null);

        // Clears whatever children the inflated layout holds so the container has only the rows
        // added below.
        view.removeAllViews();
        for (int i = 0; i < strings.length; i++) {
            String str = strings[i];
            View item = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_5_item, null);
            TextView tv = item.findViewById(R.id.tv);
            tv.setText(str);
            // The index is copied into a final local because the anonymous listener can capture
            // only effectively final variables.
            int finalI = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.sendEmptyMessage(finalI);
                    mAlertDialog.dismiss();
                }
            });
            view.addView(item);
        }

        // The content is set after the rows exist, unlike the other methods that fill views after
        // setContentView.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        mAlertDialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams wParams = window.getAttributes();
        // Full screen width; the height keeps the window's own value, so the rows decide how tall
        // the sheet is.
        wParams.width = ScreenUtil.getScreenWidth(mContext);

        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Centered payment choice where money is the balance and price the amount due; only the
     * balance row has a click listener, which sends what 1101 with obj "1" and closes the dialog.
     */
    public void showChoicePay(final Handler mHandler, final double money, double price) {
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(((Activity) mContext).getLayoutInflater().inflate(R.layout.view_dialog_choice_pay, null));

        // The width is the display width minus 100 px, for example 1080 gives 980; this needs an
        // Activity context.
        LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - 100, LinearLayout.LayoutParams.WRAP_CONTENT);

        ViewGroup loy = (ViewGroup) mAlertDialog.findViewById(R.id.lay_dialog);
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        loy.setLayoutParams(imgparams);

        LinearLayout mLayBalance = (LinearLayout) mAlertDialog.findViewById(R.id.lay_dialog_balance);
        LinearLayout mLayWx = (LinearLayout) mAlertDialog.findViewById(R.id.lay_dialog_wx);
        LinearLayout mLayZfb = (LinearLayout) mAlertDialog.findViewById(R.id.lay_dialog_zfb);

        ImageView mIvBal = (ImageView) mAlertDialog.findViewById(R.id.iv_pay_balance);
        ImageView mIvWx = (ImageView) mAlertDialog.findViewById(R.id.iv_pay_wx);
        ImageView mIvZfb = (ImageView) mAlertDialog.findViewById(R.id.iv_pay_zfb);

        CheckBox mCb = (CheckBox) mAlertDialog.findViewById(R.id.cb_ren_check);
        TextView mTvMoeny = (TextView) mAlertDialog.findViewById(R.id.tv_ren_moeny);

        // Appending to "" shows the double as Java prints it: 12.5 gives "12.5" and 10 gives
        // "10.0".
        mTvMoeny.setText(money + "");//余额

        mLayBalance.setOnClickListener((v) -> {
            Message message = new Message();
            message.obj = "1";
            message.what = 1101;
            mHandler.sendMessage(message);
            dismissAlertDialog();
        });
        // This must follow setOnClickListener, which makes a view clickable; the row starts
        // clickable only when the balance covers the price and the box is checked in the inflated
        // layout, so money 50 and price 80 give false.
        mLayBalance.setClickable(money >= price && mCb.isChecked());

        // This listener only runs when the box changes state, so until the first toggle the
        // balance row keeps the state set above and the other rows keep their layout state. When
        // money is at least price, checking the box leaves only the balance row clickable and
        // unchecking reverses that. When money is below price but above 0, the balance row is
        // turned off either way. When money is 0 or less, nothing changes.
        mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (money >= price) {
                    if (isChecked) {
                        mIvBal.setImageResource(R.drawable.ic_pay_balance);
                        mIvWx.setImageResource(R.drawable.ic_pay_wx_c);
                        mIvZfb.setImageResource(R.drawable.ic_pay_zfb_c);
                        mLayWx.setClickable(false);
                        mLayZfb.setClickable(false);
                        mLayBalance.setClickable(true);
                    } else {
                        mIvBal.setImageResource(R.drawable.ic_pay_balance_c);
                        mIvWx.setImageResource(R.drawable.ic_pay_wx);
                        mIvZfb.setImageResource(R.drawable.ic_pay_zfb);
                        mLayWx.setClickable(true);
                        mLayZfb.setClickable(true);
                        mLayBalance.setClickable(false);
                    }
                } else {
                    if (money > 0) {
                        mIvBal.setImageResource(R.drawable.ic_pay_balance_c);
                        mLayBalance.setClickable(false);
                        mLayWx.setClickable(true);
                        mLayZfb.setClickable(true);
                    }
                }


            }
        });
    }

    /**
     * 关闭dialog
     */
    public void dismissAlertDialog() {
        // Dismisses without checking isShowing, unlike dismiss(); the balance row in showChoicePay
        // uses it.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Centered confirm dialog: sure sends the caller's what code as an empty message and closes,
     * cancel just closes, and touching outside also closes without a message.
     */
    public void showSure(String title, Handler handler, int what) {
        mAlertDialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_5, null);
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        mAlertDialog.setCanceledOnTouchOutside(true);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener((v) -> {
            mAlertDialog.dismiss();
        });
        tv_sure.setOnClickListener((v) -> {
            handler.sendEmptyMessage(what);
            mAlertDialog.dismiss();
        });


        // Both sizes come from the screen width: 80% wide and 40% of the width high, so 1080 px
        // gives 864 × 432; gravity is set before the final show here.
        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = (int) (APPUtils.getScreenWidth() * 0.8);
        wParams.height = (int) (APPUtils.getScreenWidth() * 0.4);
        window.setAttributes(wParams);
        window.setGravity(Gravity.CENTER);
        mAlertDialog.show();
    }

    /**
     * Same as showSure, but confirm always sends what 1 and the height is 50% of the screen width,
     * so 1080 px gives 864 × 540.
     */
    public void showSure2(String title, Handler handler) {
        mAlertDialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_5, null);
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        mAlertDialog.setCanceledOnTouchOutside(true);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener((v) -> {
            mAlertDialog.dismiss();
        });
        tv_sure.setOnClickListener((v) -> {
            handler.sendEmptyMessage(1);
            mAlertDialog.dismiss();
        });


        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = (int) (APPUtils.getScreenWidth() * 0.8);
        wParams.height = (int) (APPUtils.getScreenWidth() * 0.5);
        window.setAttributes(wParams);
        window.setGravity(Gravity.CENTER);
        mAlertDialog.show();
    }

    /**
     * Bottom sheet whose RecyclerView adapter receives the type list, the Handler and the dialog
     * itself; tapping fill_view or outside closes it.
     */
    public void showBottomList(Handler handler, List<RspTypeList.TypeInfo> typeData) {
        mAlertDialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_6, null);
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        mAlertDialog.setCanceledOnTouchOutside(true);

        View fill_view = view.findViewById(R.id.fill_view);
        fill_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(new BottomListAdapter(mContext, typeData, handler, mAlertDialog));
        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = ScreenUtil.getScreenWidth(mContext);
        // Full screen width and 250 dp converted to pixels; gravity is set before the final show.
        wParams.height = ScreenUtil.dip2px(mContext, 250);

        window.setAttributes(wParams);
        window.setGravity(Gravity.BOTTOM);
        mAlertDialog.show();
    }

    /**
     * Like showShopCarInfo, but uses ShopCarInfoDialogAdapter2 and adds a button that starts
     * AddProduceActivity with the categoryId and publishId extras, then closes; a null dataList
     * throws at size().
     */
    public void showMyShop(List<RspAnchorGoods.DataBean.ListBean> dataList, String categoryId, String publishId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_7, null);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        mAlertDialog.setCanceledOnTouchOutside(true);
        View view_close = view.findViewById(R.id.view_close);
        view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        TextView tv_count = view.findViewById(R.id.tv_count);
        RecyclerView recycleView = view.findViewById(R.id.recycleView);
        TextView tv_add = view.findViewById(R.id.tv_add);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, AddProduceActivity.class).putExtra("categoryId", categoryId).putExtra("publishId", publishId));
                mAlertDialog.dismiss();
            }
        });
        tv_count.setText(dataList.size() + "");
        ShopCarInfoDialogAdapter2 adapter = new ShopCarInfoDialogAdapter2(mContext, dataList);
        recycleView.setAdapter(adapter);


        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = ScreenUtil.getScreenWidth(mContext);
        wParams.height = ScreenUtil.dip2px(mContext, 380);

        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Centered chooser with two options sending what 1 and 2; the title is set through
     * Dialog.setTitle instead of a view in the layout.
     */
    public void showSelectCardType(Handler mhandler) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_ctype, null);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setTitle("选择添加卡类型");
        TextView tv_zfb = view.findViewById(R.id.tv_dialog_cardZfb);
        TextView tv_yhk = view.findViewById(R.id.tv_dialog_cardYhk);
        tv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mhandler.sendEmptyMessage(1);
                mAlertDialog.dismiss();
            }
        });

        tv_yhk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mhandler.sendEmptyMessage(2);
                mAlertDialog.dismiss();
            }
        });


        // 90% of the screen width and a fixed height of 350 px, which is not converted from dp
        // like the bottom sheets.
        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = (int) (APPUtils.getScreenWidth() * 0.9);
        wParams.height = 350;
        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.CENTER);
    }


    /**
     * Bottom sheet of up to four payment rows, each shown only when its flag on orderPayBean is
     * true; rows set to GONE take no space and cannot be tapped.
     */
    public void showSelectPayType(Handler mhandler, OrderPayBean orderPayBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pay, null);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(view);
        mAlertDialog.setCanceledOnTouchOutside(true);
        TextView tv_zfb = view.findViewById(R.id.tv_dialog_PayZfb);
        if(orderPayBean.isApilPay()){
            tv_zfb.setVisibility(View.VISIBLE);
        }else {
            tv_zfb.setVisibility(View.GONE);
        }
        TextView tv_weixi = view.findViewById(R.id.tv_dialog_PayWeixi);
        if(orderPayBean.isWeixiPay()){
            tv_weixi.setVisibility(View.VISIBLE);
        }else {
            tv_weixi.setVisibility(View.GONE);
        }
        TextView tv_balance = view.findViewById(R.id.tv_dialog_PayBanlace);
        if(orderPayBean.isBalancePay()){
            tv_balance.setVisibility(View.VISIBLE);
        }else {
            tv_balance.setVisibility(View.GONE);
        }

        TextView tv_weimib = view.findViewById(R.id.tv_dialog_PayWemiBanlace);
        if(orderPayBean.isWmBalancePay()){
            tv_weimib.setVisibility(View.VISIBLE);
        }else {
            tv_weimib.setVisibility(View.GONE);
        }
        // Taps send what 11, 12, 13 and 14 in the order of the rows above, then close the dialog;
        // listeners are attached even to hidden rows.
        tv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mhandler.sendEmptyMessage(11);
                mAlertDialog.dismiss();
            }
        });

        tv_weixi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mhandler.sendEmptyMessage(12);
                mAlertDialog.dismiss();
            }
        });
        tv_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mhandler.sendEmptyMessage(13);
                mAlertDialog.dismiss();
            }
        });
        tv_weimib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mhandler.sendEmptyMessage(14);
                mAlertDialog.dismiss();
            }
        });


        // Full screen width and half the screen height at the bottom edge; unlike the other bottom
        // sheets, no window animation is set.
        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = APPUtils.getScreenWidth();
        wParams.height = (int) (APPUtils.getscreenHeight() * 0.5);
        window.setAttributes(wParams);
        mAlertDialog.show();
        window.setGravity(Gravity.BOTTOM);
    }
}
