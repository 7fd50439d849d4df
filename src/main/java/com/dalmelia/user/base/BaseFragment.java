package com.dalmelia.user.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.dalmelia.user.root.login.model.UserModel;
import com.dalmelia.user.utils.SPEngine;
import com.dalmelia.user.utils.ToastUtil;

import rx.Observable;

/**
 * Base of the app's fragments, the counterpart of BaseActivity. The layout of getLayoutID() is
 * inflated and bound once per fragment instance and init() runs once with it; when the fragment's
 * view is created again (a pager bringing it back) the same view is reused, so what init set up
 * (such as an EventBus registration undone in onDestroy) is not repeated.
 */
public abstract class BaseFragment extends RxFragment {

    /** The host activity, set when the fragment is attached. */
    public Context mContext;
    private View rootView;

    protected abstract int getLayoutID();

    protected abstract void init(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutID(), container, false);
            ButterKnife.bind(this, rootView);
            init(rootView, savedInstanceState);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * The returned stream unsubscribes when this fragment reaches DESTROY.
     */
    public <T> Observable<T> rxDestroy(Observable<T> observable) {
        return observable.compose(bindUntilEvent(FragmentEvent.DESTROY));
    }

    /** As in BaseActivity, shown only while a user is signed in (a token is stored). */
    public void toast(String text) {
        if (mContext != null && !TextUtils.isEmpty(getUserModel().data.token)) {
            ToastUtil.showToastAvoidRepeated(mContext, text);
        }
    }

    public void toast(int res) {
        if (mContext != null) {
            toast(mContext.getString(res));
        }
    }

    /** Closes the host screen's progress dialog. */
    public void dismissProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
    }

    public UserModel getUserModel() {
        return SPEngine.getSPEngine().getUserModel();
    }
}
