/*
 * Connects the seven view fields of Shimingrenzheng to their views by id, and clears them on
 * unbind. The constructor looks each id up in the source view and casts it to the field's declared
 * type. The bindings must be in place before init attaches listeners. unbind nulls every field and
 * then the target, so it may run only once.
 */
package com.dalmelia.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class Shimingrenzheng_ViewBinding<T extends Shimingrenzheng> implements Unbinder {
    protected T target;

    @UiThread
    public Shimingrenzheng_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
        target.ed_authen_name = Utils.findRequiredViewAsType(source, R.id.ed_authen_name, "field 'ed_authen_name'", EditText.class);
        target.ed_authen_userCard = Utils.findRequiredViewAsType(source, R.id.ed_authen_userCard, "field 'ed_authen_userCard'", EditText.class);
        // The field shiming_yinghuangka binds to the id shiming_yinghangka; the two spellings
        // differ, so renaming either one means updating this lookup.
        target.shiming_yinghuangka = Utils.findRequiredViewAsType(source, R.id.shiming_yinghangka, "field 'shiming_yinghuangka'", EditText.class);
        // The commit control is bound as a TextView, so the layout may use any TextView subclass
        // for this id.
        target.btn_auther_commit = Utils.findRequiredViewAsType(source, R.id.btn_auther_commit, "field 'btn_auther_commit'", TextView.class);
        target.tv_bankCardType = Utils.findRequiredViewAsType(source, R.id.tv_bankCardType, "field 'tv_bankCardType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title_name = null;
        target.iv_title_left = null;
        target.ed_authen_name = null;
        target.ed_authen_userCard = null;
        target.shiming_yinghuangka = null;
        target.btn_auther_commit = null;
        target.tv_bankCardType = null;

        this.target = null;
    }
}
