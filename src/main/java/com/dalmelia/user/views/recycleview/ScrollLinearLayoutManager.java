package com.dalmelia.user.views.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * List layout for lists that sit inside a ScrollView (MainHomeFragment) or scroll by themselves
 * (CompanyDetailActivity, under an AppBarLayout). Auto-measure lets it take the full height of
 * its rows inside a ScrollView, where it then has nothing left to scroll; on its own it scrolls as
 * usual.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
