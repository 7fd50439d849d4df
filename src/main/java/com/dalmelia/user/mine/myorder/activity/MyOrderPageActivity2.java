/*
 * Switches between two fragments inside order_frame_layout, a TaoChanOrderFragment and an
 * OrderPagerFragment, using hide and show rather than replace, so each keeps its views and state
 * once it has been added. init creates both fragments but adds only the TaoChanOrderFragment. The
 * header clicks arrive through the @OnClick binding, restyle the two buttons and pass the chosen
 * fragment to addOrShowFragment. currentFragment is the only shared state, and it decides what the
 * next transaction hides.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.mine.myorder.fragment.TaoChanOrderFragment;

public class MyOrderPageActivity2 extends BaseActivity {

    @BindView(R.id.taochan_order)
    TextView taochan_order;
    @BindView(R.id.activity_order)
    TextView activity_order;
    @BindView(R.id.order_frame_layout)
    FrameLayout orderFrameLayout;
    @BindView(R.id.iv_main_title_back)
    ImageView iv_main_title_back;

    private FragmentManager manager;
    /**
     * Null until the first addOrShowFragment call; after that it is always the fragment most
     * recently added or shown.
     */
    private Fragment currentFragment;
    private TaoChanOrderFragment of;
    /**
     * Created in init but only added to the manager the first time activity_order is clicked.
     */
    private OrderPagerFragment orderPagerFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_order_page_2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        of = new TaoChanOrderFragment();
        orderPagerFragment = new OrderPagerFragment();
        // Must be set before addOrShowFragment, which begins its transaction on manager.
        manager = getSupportFragmentManager();
        addOrShowFragment(of);
    }

    /**
     * Registered by the generated MyOrderPageActivity2_ViewBinding, which forwards clicks on all
     * three ids to this method.
     */
    @OnClick({ R.id.taochan_order, R.id.activity_order, R.id.iv_main_title_back })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_title_back:
                onBackPressed();
                break;
            case R.id.taochan_order://套餐订单
                taochan_order.setBackgroundResource(R.drawable.btn_bg_taochanorder);
                taochan_order.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                activity_order.setBackgroundResource(R.drawable.btn_bg_activityorder2);
                activity_order.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                // Restyles the buttons first. A repeated click on the already visible tab still
                // reapplies the styles, but addOrShowFragment then returns early.
                addOrShowFragment(of);
                break;
            case R.id.activity_order://活动订单
                activity_order.setBackgroundResource(R.drawable.btn_bg_taochanorder);
                activity_order.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                taochan_order.setBackgroundResource(R.drawable.btn_bg_taochanorder2);
                taochan_order.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                addOrShowFragment(orderPagerFragment);
                break;
        }
    }

    /**
     * The first call adds. A call with the current fragment returns without committing. Otherwise
     * the current fragment is hidden and the target is added if it is not yet added, or shown if
     * it is. For example, clicking activity_order first adds orderPagerFragment; clicking
     * taochan_order then only hides it and shows of.
     */
    private void addOrShowFragment(Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        if(currentFragment == null) {
            transaction.add(R.id.order_frame_layout, fragment).commit();
        } else {
            if(currentFragment == fragment) return;
            if(!fragment.isAdded()) {
                transaction.hide(currentFragment)
                        .add(R.id.order_frame_layout, fragment).commit();
            } else {
                transaction.hide(currentFragment).show(fragment).commit();
            }
        }
        // Recorded after commit so the next switch hides this fragment.
        currentFragment = fragment;
    }
}
