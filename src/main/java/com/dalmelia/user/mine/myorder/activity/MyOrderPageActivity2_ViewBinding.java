/*
 * Binds MyOrderPageActivity2's four view fields from the inflated source view and routes clicks on
 * the three clickable views to target.onViewClicked through DebouncingOnClickListener, which
 * ignores rapid repeat clicks. It keeps its own references to those three views so unbind can
 * detach their listeners after clearing the target's fields. The constructor must run before the
 * activity touches these fields, and unbind may run only once.
 */
package com.dalmelia.user.mine.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltaro.android.R;

public class MyOrderPageActivity2_ViewBinding<T extends MyOrderPageActivity2> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  protected T target;

  /**
   * Holds the taochan_order view so unbind can remove its click listener even after
   * target.taochan_order is cleared.
   */
  private View view2131757063;

  /**
   * Holds the activity_order view for the same listener cleanup in unbind.
   */
  private View view2131757064;

  /**
   * Holds the iv_main_title_back view for the same listener cleanup in unbind.
   */
  private View view2131755496;

  @UiThread
  public MyOrderPageActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source, so the
    // layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.taochan_order, "field 'taochan_order' and method 'onViewClicked'");
    target.taochan_order = Utils.castView(view, R.id.taochan_order, "field 'taochan_order'", TextView.class);
    view2131757063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order, "field 'activity_order' and method 'onViewClicked'");
    target.activity_order = Utils.castView(view, R.id.activity_order, "field 'activity_order'", TextView.class);
    view2131757064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // orderFrameLayout has no click handler, so no view reference is kept for it.
    target.orderFrameLayout = Utils.findRequiredViewAsType(source, R.id.order_frame_layout, "field 'orderFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_main_title_back, "field 'iv_main_title_back' and method 'onViewClicked'");
    target.iv_main_title_back = Utils.castView(view, R.id.iv_main_title_back, "field 'iv_main_title_back'", ImageView.class);
    view2131755496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since the second call would find every reference already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taochan_order = null;
    target.activity_order = null;
    target.orderFrameLayout = null;
    target.iv_main_title_back = null;

    // Listeners are detached so the views no longer hold anonymous listeners that reference
    // target.
    view2131757063.setOnClickListener(null);
    view2131757063 = null;
    view2131757064.setOnClickListener(null);
    view2131757064 = null;
    view2131755496.setOnClickListener(null);
    view2131755496 = null;

    this.target = null;
  }
}
