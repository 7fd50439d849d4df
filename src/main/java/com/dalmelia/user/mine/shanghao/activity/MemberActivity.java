/*
 * Loads a list via DalmeLiaAPI.getviplist for the current user and shows it in a RecyclerView
 * through MemberAdapter. The toolbar's right action toggles an overlay view between GONE and
 * VISIBLE, and tapping the overlay itself hides it. setViewHideAndShow changes visibility only
 * from the matching state.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.model.VipListModel;
import com.dalmelia.user.mine.shanghao.adapter.MemberAdapter;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_dialog)
    View view_dialog;
    List<VipListModel.DataBean> dataList = new ArrayList<>();
    MemberAdapter adater;

    @Override
    protected void initToolBar() {
        setTitles("会员中心");
        setRightImage(R.drawable.arrow);
        setRightClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.member_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initList has an empty body, so all list setup happens in the response handler.
        getMemberData();
        initList();
        view_dialog.setOnClickListener(this);
    }

    private void initList() {

    }

    /*获取会员列表*/
    private void getMemberData() {
        rxDestroy(DalmeLiaAPI.getviplist(getUserModel().data.userId)).subscribe(listModel -> {
            if (listModel.getMeta().isSuccess()) {
                // An empty list leaves the RecyclerView without a layout manager or adapter. A
                // non-empty one sets both, and a repeat load builds a fresh adapter.
                if (listModel.getData().size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // The field is swapped for the response's list rather than filled, so the list
                    // created with the object is dropped.
                    dataList = listModel.getData();
                    adater = new MemberAdapter(this, R.layout.item_member, dataList);
                    recyclerView.setAdapter(adater);
                }
            } else {
                toast(listModel.getMeta().getMessage());
            }
        }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_dialog:
                setViewHideAndShow(false);
                break;
            case R.id.tv_main_title_right:
                // A view that is INVISIBLE falls to the else branch, and setViewHideAndShow(false)
                // then changes nothing, because it only hides a VISIBLE view.
                if (view_dialog.getVisibility() == View.GONE) {
                    setViewHideAndShow(true);
                } else {
                    setViewHideAndShow(false);
                }
                break;
        }
    }

    /**
     * Showing acts only on a GONE view and hiding only on a VISIBLE one, so repeated calls are
     * harmless and an INVISIBLE view is never changed.
     */
    public void setViewHideAndShow(boolean setShow) {
        if (setShow) {
            if (view_dialog.getVisibility() == View.GONE) {
                view_dialog.setVisibility(View.VISIBLE);
            }
        } else {
            if (view_dialog.getVisibility() == View.VISIBLE) {
                view_dialog.setVisibility(View.GONE);
            }
        }
    }
}
