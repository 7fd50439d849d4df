/*
 * ButterKnife binding for AddProduceActivity: the constructor looks up four required views by id
 * and assigns them to the activity's fields after the parent binding has done its own lookups, and
 * unbind clears those fields again.
 */
package com.netease.demo.live.custom;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class AddProduceActivity_ViewBinding<T extends AddProduceActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public AddProduceActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type.
    target.tv_check_all = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tv_check_all'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Saved to a local first, because super.unbind in ButterKnife bindings clears this.target.
    T target = this.target;

    super.unbind();

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.tv_check_all = null;
    target.tv_count = null;
    target.tv_add = null;
    target.recyclerView = null;
  }
}
