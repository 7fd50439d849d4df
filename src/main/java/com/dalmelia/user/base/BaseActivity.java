/*
 * Common base for the app's screens. onCreate does the shared setup, asks the subclass for its
 * layout through getLayoutID, binds views, and only then hands control to init. A static list
 * tracks every instance not yet destroyed, so exit can finish them all. Subclasses also get
 * lifecycle-bound observables, a toast gated on the login token, one reusable progress dialog per
 * screen, and clipboard copy.
 */
package com.dalmelia.user.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaltaro.android.R;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.dalmelia.user.root.login.model.UserModel;
import com.dalmelia.user.utils.MyStatusBarUtil;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class BaseActivity extends RxAppCompatActivity {

    public Context mContext;
    public String TAG = "OkHttp";

    /**
     * Shared by all subclasses: each instance adds itself in onCreate and removes itself in
     * onDestroy, so the list holds the activities not yet destroyed.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<Activity>();
    private MaterialDialog mPD;

    private ClipboardManager cm;


    /**
     * @see #getLayoutID()取得Layout ID
     * @see #init(Bundle savedInstanceState) 初始化设置,橡Toolbar设置标题
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ACTIVITIES.add(this);
        /**一些公共初始化*/
        mContext = this;
        cm=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        /** 禁止旋转屏幕 */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Subclasses may override setContentView, as ToolbarActivity does; this must run before
        // the view lookup and ButterKnife.bind below, which need the inflated views.
        setContentView(getLayoutID());

        MyStatusBarUtil.setStatusBarHeightPadding(mContext,findViewById(R.id.viewFitTop));
        MyStatusBarUtil.StatusBarLightMode(this, true);

        // Binding happens before init, so fields annotated with BindView are already set when the
        // subclass's init runs.
        ButterKnife.bind(this);

        init(savedInstanceState);
    }

    protected abstract int getLayoutID();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ACTIVITIES.remove(this);
    }

    public static void exit() {
        // finish only asks the activity to close; each one leaves the list later, in its own
        // onDestroy.
        for (Activity act : ACTIVITIES) {
            act.finish();
        }
    }

    public <T> Observable<T> rxDestroy(Observable<T> observable) {
        // The returned observable stops once this activity emits its DESTROY lifecycle event, so
        // its callbacks do not run on a destroyed screen.
        return observable.compose(bindUntilEvent(ActivityEvent.DESTROY));
    }

    /* ****************************************
     * Api
     ******************************************/
    public void toast(int res) {
        // The toast is shown only when the stored user model has a non-empty token; otherwise the
        // call does nothing.
        if (SPEngine.getSPEngine().getUserModel().data.token!=null&&!TextUtils.isEmpty(SPEngine.getSPEngine().getUserModel().data.token)){
            ToastUtil.showToastAvoidRepeated(this, res);
        }

    }

    public void toast(String text) {
        if (SPEngine.getSPEngine().getUserModel().data.token!=null&&!TextUtils.isEmpty(SPEngine.getSPEngine().getUserModel().data.token)){
            ToastUtil.showToastAvoidRepeated(this, text);
        }
    }

    public void showProgress() {
        // The dialog is built once per activity. Later calls reuse it and set their own text on it
        // first.
        if (mPD == null)
            mPD = new MaterialDialog.Builder(this).content(R.string.dl_progress).progress(true, 0).canceledOnTouchOutside(false).build();
        else
            mPD.setContent(R.string.dl_progress);
        mPD.show();
    }

    /**
     * Uses the same single dialog as showProgress(); the given text replaces whatever content it
     * had.
     */
    public void showProgress(String content) {
        if (mPD == null)
            mPD = new MaterialDialog.Builder(this).content(content).progress(true, 0).canceledOnTouchOutside(false).build();
        else
            mPD.setContent(content);
        mPD.show();
    }

    public void dismissProgress() {
        // Does nothing if no progress dialog was ever built.
        if (mPD != null) {
            mPD.dismiss();
        }
    }

    public UserModel getUserModel() {
        return SPEngine.getSPEngine().getUserModel();
    }

    public void copyString(String content){
        // Each call replaces the primary clip with plain text labelled orderNumb.
        cm.setPrimaryClip(ClipData.newPlainText("orderNumb", content));

    }

}
