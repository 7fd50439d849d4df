/*
 * Pager adapter for the first-run guide. It inflates one page per drawable id in the list and
 * shows the "enter" image only on the last page. Tapping that image sends message 2 through the
 * handler it was given, which hands control back to the owning screen.
 */
package com.dalmelia.user.root.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltaro.android.R;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    private List<Integer> mLtImage;
    private Context mContext;
    private Handler mHandler;

    public GuidePageAdapter(Context mContext, Handler handler, List<Integer> ltImage) {
        this.mContext = mContext;
        this.mLtImage = ltImage;
        this.mHandler = handler;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mLtImage == null ? 0 : mLtImage.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated layout itself as the page key, so a page matches
        // its key only when they are the same view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_guide_page, container, false);
        ImageView mImageView = layout.findViewById(R.id.iv_guide_img);
        ImageView view = layout.findViewById(R.id.iv_guide_pop);
        ImageView mTvEntered = layout.findViewById(R.id.tv_guide_entered);
        // Only the last index shows the enter button. For the three-image guide, that is position
        // 2.
        if (position == mLtImage.size() - 1) {
            mTvEntered.setVisibility(View.VISIBLE);
        } else {
            mTvEntered.setVisibility(View.GONE);
        }

        // The listener is set on every page, but only the visible last-page button can be tapped.
        mTvEntered.setOnClickListener(v -> mHandler.sendEmptyMessage(2));

        mImageView.setBackgroundResource(mLtImage.get(position));
        // Inserting at index 0 keeps the child order independent of page order, because the pager
        // places pages by their key.
        container.addView(layout, 0);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
