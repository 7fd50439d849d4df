/*
 * Builds one child view per adapter item and turns a tap on any child into a one-element position
 * set for the select listener. setAdapter stores the adapter, attaches this layout to it and
 * rebuilds the children; the tap handler reads the listener field only when a tap happens, so the
 * listener may be set before or after the adapter.
 */
package com.dalmelia.user.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. A tap on a tag reports its position to the select
 * listener; the adapter keeps whatever check state it draws.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mAdapter;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        // The field is set before this call because onDataChanged reads mAdapter to rebuild.
        adapter.attach(this);
        onDataChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    void onDataChanged() {
        // Clears the old tags first, so a rebuild does not stack new tags after the previous ones.
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            // A copy of i per tag, so each handler reports its own position.
            final int position = i;
            tag.setOnClickListener(v -> {
                if (mOnSelectListener != null) {
                    // A set holding only this tag's position; a tap on the third tag sends {2}.
                    mOnSelectListener.onSelected(Collections.singleton(position));
                }
            });
            addView(tag);
        }
    }
}
