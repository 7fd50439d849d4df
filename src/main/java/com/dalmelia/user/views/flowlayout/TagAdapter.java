package com.dalmelia.user.views.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.onDataChanged();
        }
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
