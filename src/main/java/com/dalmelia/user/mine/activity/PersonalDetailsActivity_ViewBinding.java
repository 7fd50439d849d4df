/*
 * Connects PersonalDetailsActivity's view fields to the views of its layout and releases them
 * again. The constructor looks each id up under source, checks its class and assigns the view to
 * the matching field on target, so the activity can use those fields only after construction.
 * unbind() sets the same seventeen fields and the stored target to null, after which a second call
 * fails.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

/**
 * Through T, the same lookups can bind any subclass of PersonalDetailsActivity.
 */
public class PersonalDetailsActivity_ViewBinding<T extends PersonalDetailsActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public PersonalDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another class, and the quoted field name appears in that message.
        target.mLayHead = Utils.findRequiredViewAsType(source, R.id.lay_deta_head,
                "field 'mLayHead'", LinearLayout.class);
        target.mLayNickname = Utils.findRequiredViewAsType(source, R.id.lay_det_nickname,
                "field 'mLayNickname'", LinearLayout.class);
        target.lay_det_sfz = Utils.findRequiredViewAsType(source, R.id.lay_det_sfz, "field 'lay_det_sfz'",
                LinearLayout.class);
        target.lay_det_bdyinhangka = Utils.findRequiredViewAsType(source, R.id.lay_det_bdyinhangka,
                "field 'lay_det_bdyinhangka'", LinearLayout.class);
        target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'",
                LinearLayout.class);
        target.iv_det_head = Utils.findRequiredViewAsType(source, R.id.iv_det_head, "field 'iv_det_head'",
                ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_det_nickname,
                "field 'mTvNickname'", TextView.class);
        target.mTvSexqianming = Utils.findRequiredViewAsType(source, R.id.tv_det_sexqianming,
                "field 'mTvSexqianming'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_det_name, "field 'mTvName'",
                TextView.class);
        target.mTvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_det_shoujihao,
                "field 'mTvShoujihao'", TextView.class);
        target.mTvSfz = Utils.findRequiredViewAsType(source, R.id.tv_det_sfz, "field 'mTvSfz'",
                TextView.class);
        target.mTvBdyinhangka = Utils.findRequiredViewAsType(source, R.id.tv_det_bdyinhangka,
                "field 'mTvBdyinhangka'", TextView.class);
        target.mTvaddress = Utils.findRequiredViewAsType(source, R.id.tv_det_suozaidiqu,
                "field 'mTvaddress'", TextView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'",
                ImageView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'",
                ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'",
                ImageView.class);
        target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left,
                "field 'iv_title_left'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Every bound field is set to null, so the activity keeps no reference to these views
        // after unbind.
        target.mLayHead = null;
        target.mLayNickname = null;
        target.lay_det_sfz = null;
        target.lay_det_bdyinhangka = null;
        target.dizhi = null;
        target.iv_det_head = null;
        target.mTvNickname = null;
        target.mTvSexqianming = null;
        target.mTvName = null;
        target.mTvShoujihao = null;
        target.mTvSfz = null;
        target.mTvBdyinhangka = null;
        target.mTvaddress = null;
        target.imageView1 = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.iv_title_left = null;
        // Clearing target last is what makes the guard above reject the next call.
        this.target = null;
    }
}
