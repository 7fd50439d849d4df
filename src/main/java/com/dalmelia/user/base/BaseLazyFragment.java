package com.dalmelia.user.base;

import android.os.Bundle;
import android.view.View;

/**
 * A BaseFragment that loads its data only when the user first sees it: initView() runs with the
 * bound view, initData() runs once, the first time the view exists while the fragment is both
 * the visible page of its pager (setUserVisibleHint) and not hidden (onHiddenChanged). Only a
 * pager sets that hint, so a fragment added outside one loads from its own initView().
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean viewReady;
    private boolean loaded;
    private boolean visibleHint;

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleHint = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    private void lazyLoad() {
        if (viewReady && !loaded && visibleHint && !isHidden()) {
            loaded = true;
            initData();
        }
    }
}
