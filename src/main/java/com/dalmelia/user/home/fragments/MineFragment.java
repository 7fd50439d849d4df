/*
 * Shows one user's profile record in a single vertical list. The host must call setAppBar and
 * setUserId before init runs. init expands the app bar, attaches an adapter over the shared list
 * and requests the profile for that user. A successful response replaces the list content with the
 * one returned record, while a failed status or a request error is shown as a toast.
 */
package com.dalmelia.user.home.fragments;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.model.response.Ruserziliao;
import com.dalmelia.user.base.BaseFragment;
import com.dalmelia.user.home.adapter.FragmentMineAdapter;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    AppBarLayout appBarLayout;
    /**
     * The adapter is given this same list object, so updates must change it in place rather than
     * assign a new list.
     */
    List<Ruserziliao.DataBean> datas = new ArrayList<>();
    FragmentMineAdapter adapter;
    private String userId;

    public MineFragment() {
    }

    public void setAppBar(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public FragmentMineAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine_recyclerview;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // If setAppBar was not called before init, this line throws a NullPointerException.
        appBarLayout.setExpanded(true, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FragmentMineAdapter(getContext(), datas);
        recyclerView.setAdapter(adapter);
        userInfo();
    }

    private void userInfo() {
        // The request uses userId exactly as set, which stays null if setUserId was never called.
        rxDestroy(DalmeLiaAPI.Userziliao(userId))
                .subscribe(rspTypeList -> {
                    if (rspTypeList.getMeta().isSuccess()) {
                        // Clearing before adding means that after each success the list holds
                        // exactly the one record just returned.
                        if (datas != null && datas.size() > 0) {
                            datas.clear();
                        }
                        datas.add(rspTypeList.getDataX());
                        adapter.notifyDataSetChanged();
                    } else {
                        toast(rspTypeList.getMeta().getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

}
