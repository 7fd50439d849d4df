/*
 * Feeds String items into the adapter_item_1 row layout, but setData writes nothing, so it leaves
 * every row's views untouched.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;

import com.jaltaro.android.R;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNAdapter;

import java.util.List;

public class TestAdapter extends WNAdapter<String> {


    public TestAdapter(Context mContext, List<String> mData) {
        super(mContext, R.layout.adapter_item_1, mData);
    }

    @Override
    public void setData(ViewHolder holder, String s) {

    }
}
