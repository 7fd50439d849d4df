package com.dalmelia.user.views.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid for a RecyclerView inside another scrolling list: it takes the full height of its rows
 * (auto-measure) and leaves vertical scrolling to the outer list.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
