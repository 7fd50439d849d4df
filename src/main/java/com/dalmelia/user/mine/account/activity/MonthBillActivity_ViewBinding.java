/*
 * Binds the pie chart and four text labels of a MonthBillActivity by resource id on top of the
 * base toolbar binding. unbind nulls the same fields, so the binding no longer holds the
 * activity's views.
 */
package com.dalmelia.user.mine.account.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity_ViewBinding;

public class MonthBillActivity_ViewBinding<T extends MonthBillActivity> extends ToolbarActivity_ViewBinding<T> {
  @UiThread
  public MonthBillActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so no field is left null after construction.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_title_amount = Utils.findRequiredViewAsType(source, R.id.tv_title_amount, "field 'tv_title_amount'", TextView.class);
    target.tv_title_record = Utils.findRequiredViewAsType(source, R.id.tv_title_record, "field 'tv_title_record'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.pieChart = null;
    target.tv_change = null;
    target.tv_title_amount = null;
    target.tv_title_record = null;
    target.tv_month = null;
  }
}
