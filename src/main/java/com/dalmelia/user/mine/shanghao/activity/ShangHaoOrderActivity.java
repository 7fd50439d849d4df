/*
 * Shows a store's orders one status filter at a time, plus a keyword search, all in the same
 * fragment_canyu container. Tapping iv_right toggles a filter panel, and the four filter TextViews
 * each pick a fixed code from dataTypes. Pressing Enter in canYuUser_et swaps in a
 * SouSuoOrderFragment carrying the trimmed text instead. fmanager, ftransaction and dataList are
 * shared by these paths and are reassigned on every such action. Listeners are only attached in
 * init, through initlistener.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.mine.shanghao.fragment.ShanghaoOrderFragment;
import com.dalmelia.user.mine.shanghao.fragment.SouSuoOrderFragment;
import com.dalmelia.user.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class ShangHaoOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.canYuUser_et)
    EditText canYuUser_et;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_shBack)
    ImageView tv_shBack;
    @BindView(R.id.view_dialog2)
    LinearLayout view_dialog;

    @BindView(R.id.yiwancheng)
    TextView yiwancheng;
    @BindView(R.id.daifukuan)
    TextView daifukuan;
    @BindView(R.id.yiguanbi)
    TextView yiguanbi;
    @BindView(R.id.allOrder)
    TextView allOrder;

    @BindView(R.id.pager)
    ViewPager viewPager;

    private FragmentTransaction ftransaction;
    private FragmentManager fmanager;

    FragmentPagerAdapter adapter;
    /**
     * Titles and codes are parallel by index. onClick sends daifukuan dataTypes[0] = 0, yiwancheng
     * 3, yiguanbi 4 and allOrder -1.
     */
    private final String[] titils = {"待付款", "已完成", "已关闭", "全部订单"};
    private final int[] dataTypes = {0, 3, 4, -1};

    /**
     * Holds at most one fragment after any filter click, because each filter clears it before
     * adding its own. init empties it when the screen starts.
     */
    List<Fragment> dataList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initlistener();
        dataList.clear();
    }

    /**
     * Pager adapter backed by dataList: getCount is its size and getItem returns the stored
     * fragment. getPageTitle reads titils by the same position, so position 0 gives the first
     * title whichever filter made the fragment.
     */
    class OrderAdapter extends FragmentPagerAdapter {

        public OrderAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titils[position];
        }

        @Override
        public int getCount() {
            return dataList.size();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_right acts as a toggle. A GONE panel is shown, and any other state asks to hide
            // it, which only changes a VISIBLE panel.
            case R.id.iv_right:
                if (view_dialog.getVisibility() == View.GONE) {
                    setViewHideAndShow(true);
                } else {
                    setViewHideAndShow(false);
                }
                break;
            case R.id.daifukuan:
                // Each filter builds a new fragment with its type code and replaces whatever is in
                // fragment_canyu. The fragment also replaces the content of dataList, and then the
                // panel closes.
                fmanager = getSupportFragmentManager();
                ftransaction = fmanager.beginTransaction();
                ShanghaoOrderFragment oOF = new ShanghaoOrderFragment();
                oOF.setType(dataTypes[0]);
                dataList.clear();
                dataList.add(oOF);
                ftransaction.replace(R.id.fragment_canyu, oOF);
                ftransaction.commit();
                setViewHideAndShow(false);
                break;
            case R.id.yiwancheng:
                fmanager = getSupportFragmentManager();
                ftransaction = fmanager.beginTransaction();
                ShanghaoOrderFragment oOF1 = new ShanghaoOrderFragment();
                oOF1.setType(dataTypes[1]);
                dataList.clear();
                dataList.add(oOF1);
                ftransaction.replace(R.id.fragment_canyu, oOF1);
                ftransaction.commit();
                setViewHideAndShow(false);

                break;
            case R.id.yiguanbi:
                fmanager = getSupportFragmentManager();
                ftransaction = fmanager.beginTransaction();
                ShanghaoOrderFragment oOF2 = new ShanghaoOrderFragment();
                oOF2.setType(dataTypes[2]);
                dataList.clear();
                dataList.add(oOF2);
                ftransaction.replace(R.id.fragment_canyu, oOF2);
                ftransaction.commit();
                setViewHideAndShow(false);
                break;
            case R.id.allOrder:
                fmanager = getSupportFragmentManager();
                ftransaction = fmanager.beginTransaction();
                ShanghaoOrderFragment oOF3 = new ShanghaoOrderFragment();
                oOF3.setType(dataTypes[3]);
                dataList.clear();
                dataList.add(oOF3);
                ftransaction.replace(R.id.fragment_canyu, oOF3);
                ftransaction.commit();
                setViewHideAndShow(false);
                break;
            // onBackPressed runs and control then falls into default, which adds nothing.
            case R.id.tv_shBack:
                onBackPressed();
            default:

                break;

        }
    }

    /**
     * 设置是否显示弹窗
     *
     * @param isShow
     */
    public void setViewHideAndShow(boolean isShow) {
        // Visibility only moves between GONE and VISIBLE. A panel in any third state is left as it
        // is by both branches.
        if (isShow) {
            if (view_dialog.getVisibility() == View.GONE) {

                view_dialog.setVisibility(View.VISIBLE);
            }
        } else {
            if (view_dialog.getVisibility() == View.VISIBLE) {
                view_dialog.setVisibility(View.GONE);
            }
        }
    }

    //触摸时检查是否需要隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs on every touch before normal dispatch. Its result is not used,
        // so the touch still reaches the views.
        KeyBoardUtil.checkClickAndHideKeyBoard(this, ev, false);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed here and never reaches the views. On key-down it hides the soft
        // keyboard, then either warns or shows search results.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // The matching key-up is swallowed as well, so the search runs only on key-down.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getCurrentFocus();
            // Both an active input method and a focused view are needed, since hiding takes the
            // focused view's window token.
            if (imm.isActive() && focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            String keyText = canYuUser_et.getText().toString().trim();
            // The text is trimmed, so spaces alone count as empty. For example, "  " shows the
            // warning and " abc " searches for "abc".
            if (keyText.equals("")) {
                toast("请填写输入内容");
            } else {
                KeyBoardUtil.hideKeyBoard(canYuUser_et, this);
                fmanager = getSupportFragmentManager();
                ftransaction = fmanager.beginTransaction();
                // The search fragment replaces whatever filter fragment is shown, but dataList is
                // not touched and still holds the last filter fragment.
                SouSuoOrderFragment oOF3 = new SouSuoOrderFragment();
                oOF3.setData(keyText);
                ftransaction.replace(R.id.fragment_canyu, oOF3);
                ftransaction.commit();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 绑定每个点击事件
     */
    public void initlistener() {
        iv_right.setOnClickListener(this);
        tv_shBack.setOnClickListener(this);
        view_dialog.setOnClickListener(this);
        yiwancheng.setOnClickListener(this);
        daifukuan.setOnClickListener(this);
        yiguanbi.setOnClickListener(this);
        allOrder.setOnClickListener(this);
    }
}
