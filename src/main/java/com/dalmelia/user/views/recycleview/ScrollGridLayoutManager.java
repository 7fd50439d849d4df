package com.dalmelia.user.views.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for lists that sit inside a ScrollView (MainHomeFragment) or scroll by themselves.
 * Auto-measure lets it take the full height of its rows inside a
 * ScrollView, where it then has nothing left to scroll; on its own it scrolls as usual.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
