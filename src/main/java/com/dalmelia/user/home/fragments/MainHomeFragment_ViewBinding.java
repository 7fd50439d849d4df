/*
 * Finds each view the home fragment needs in the inflated layout by resource id and writes it
 * straight into the matching field of the target fragment, then clears those same fields on
 * unbind. Every lookup is required, so the layout must contain all of these ids. The constructor
 * fills the fields and unbind empties them, and the stored target reference marks which state the
 * binding is in. Calling unbind a second time raises an exception instead of silently doing
 * nothing.
 */
package com.dalmelia.user.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.views.UpDownTextView;
import com.youth.banner.Banner;

public class MainHomeFragment_ViewBinding<T extends MainHomeFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are written. It is non-null from construction until unbind,
   * and null afterwards, which unbind uses to detect a repeated call.
   */
  protected T target;

  @UiThread
  public MainHomeFragment_ViewBinding(T target, View source) {
    // The target is stored before any lookup so that unbind can reach the same fragment later.
    this.target = target;

    // The typed lookup finds the view by id and casts it to the given class. The quoted text only
    // names the field in the error raised if the view is absent or of another type.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView_zb = Utils.findRequiredViewAsType(source, R.id.recyclerView_zb, "field 'recyclerView_zb'", RecyclerView.class);
    target.recyclerView_zt = Utils.findRequiredViewAsType(source, R.id.recyclerView_zt, "field 'recyclerView_zt'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // These lookups are untyped, so the fields receive a plain View with no cast, and any View
    // subclass in the layout is accepted.
    target.layout_zb = Utils.findRequiredView(source, R.id.layout_zb, "field 'layout_zb'");
    target.layout_zt = Utils.findRequiredView(source, R.id.layout_zt, "field 'layout_zt'");
    target.ll_1 = Utils.findRequiredView(source, R.id.ll_1, "field 'll_1'");
    target.ll_2 = Utils.findRequiredView(source, R.id.ll_2, "field 'll_2'");
    target.ll_3 = Utils.findRequiredView(source, R.id.ll_3, "field 'll_3'");
    target.ll_4 = Utils.findRequiredView(source, R.id.ll_4, "field 'll_4'");
    target.ll_5 = Utils.findRequiredView(source, R.id.ll_5, "field 'll_5'");
    target.ll_6 = Utils.findRequiredView(source, R.id.ll_6, "field 'll_6'");
    target.lay_1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay_1'", TextView.class);
    target.lay_2 = Utils.findRequiredViewAsType(source, R.id.lay_2, "field 'lay_2'", TextView.class);
    target.lay_3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'lay_3'", TextView.class);
    target.lay_4 = Utils.findRequiredViewAsType(source, R.id.lay_4, "field 'lay_4'", TextView.class);
    target.lay_5 = Utils.findRequiredViewAsType(source, R.id.lay_5, "field 'lay_5'", TextView.class);
    target.lay_6 = Utils.findRequiredViewAsType(source, R.id.lay_6, "field 'lay_6'", TextView.class);
    target.up_down_view = Utils.findRequiredViewAsType(source, R.id.up_down_view, "field 'up_down_view'", UpDownTextView.class);
    target.lay_function = Utils.findRequiredView(source, R.id.lay_function, "field 'lay_function'");
    // The layout id here (scroll_home) differs from the field name, so renaming the id or the
    // field must keep this pairing in step.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_home, "field 'scrollView'", ScrollView.class);
    // The id tv_subjectmore feeds the field subjectMore, another case where the id and the field
    // name differ.
    target.subjectMore = Utils.findRequiredViewAsType(source, R.id.tv_subjectmore, "field 'subjectMore'", TextView.class);
    target.view_notice = Utils.findRequiredViewAsType(source, R.id.view_notice, "field 'view_notice'", LinearLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.iv_5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv_5'", ImageView.class);
    target.iv_6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv_6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor is nulled in turn, so the fragment stops referring to
    // views from a layout that is being torn down.
    target.swipe = null;
    target.recyclerView_zb = null;
    target.recyclerView_zt = null;
    target.banner = null;
    target.layout_zb = null;
    target.layout_zt = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.ll_5 = null;
    target.ll_6 = null;
    target.lay_1 = null;
    target.lay_2 = null;
    target.lay_3 = null;
    target.lay_4 = null;
    target.lay_5 = null;
    target.lay_6 = null;
    target.up_down_view = null;
    target.lay_function = null;
    target.scrollView = null;
    target.subjectMore = null;
    target.view_notice = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.iv_6 = null;

    // Dropping the target last is what makes the guard above trip on any later unbind.
    this.target = null;
  }
}
