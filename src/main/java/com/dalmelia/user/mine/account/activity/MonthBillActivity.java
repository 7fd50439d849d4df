/*
 * Shows a month's bill as a pie chart that switches between an income set and a spending set. init
 * fills two parallel sets of label, value and colour lists, then draws the income set. The switch
 * label flips isIn and redraws. The toolbar's right button passes months and a Handler to a popup
 * helper, and that Handler later receives an index into months. getPieData turns one set into
 * chart data, and showChart applies the styling and animation on every redraw.
 */
package com.dalmelia.user.mine.account.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.PopuWindViewUtlis;

import java.util.ArrayList;
import java.util.List;

public class MonthBillActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.pieChart)
    PieChart pieChart;

    @BindView(R.id.tv_change)
    TextView tv_change;
    /**
     * True while the income set is shown; every redraw reads it through checkChange.
     */
    boolean isIn = true;
    @BindView(R.id.tv_title_amount)
    TextView tv_title_amount;
    @BindView(R.id.tv_title_record)
    TextView tv_title_record;
    @BindView(R.id.tv_month)
    TextView tv_month;

    /**
     * Spending set: the three lists are parallel, so index i of each describes the same slice, and
     * they must stay the same length.
     */
    List<String> outTxt = new ArrayList<>();
    List<Float> outData = new ArrayList<>();
    List<Integer> outColor = new ArrayList<>();

    /**
     * Income set, kept parallel in the same way as the spending lists.
     */
    List<String> inTxt = new ArrayList<>();
    List<Float> inData = new ArrayList<>();
    List<Integer> inColor = new ArrayList<>();

    /**
     * Month labels handed to the popup; the Handler reads the chosen one by the index in msg.what.
     */
    List<String> months = new ArrayList<>();
    /**
     * Created on the first right-button click, anchored to the clicked view, then reused.
     */
    PopuWindViewUtlis popuWindViewUtlis;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_month_bill;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        months.add("2017-05");
        months.add("2017-04");
        months.add("2017-03");
        months.add("2017-02");
        months.add("2017-01");

        // Both sets must be filled before checkChange, which reads one of them at once; because
        // isIn starts true, the income set is drawn first.
        initOutData();
        initInData();
        checkChange(isIn);

        tv_change.setOnClickListener(this);
    }

    private void initOutData() {
        outTxt.add(0, "线上消费");
        outTxt.add(1, "提现");
        outTxt.add(2, "其他");

        outData.add(20f);
        outData.add(120f);
        outData.add(60f);

        outColor.add(Color.parseColor("#CC5A6A"));
        outColor.add(Color.parseColor("#F49B40"));
        outColor.add(Color.parseColor("#6396E3"));
    }

    private void initInData() {
        inTxt.add(0, "福利金");
        inTxt.add(1, "充值");
        inTxt.add(2, "红包");

        inData.add(10f);
        inData.add(30f);
        inData.add(80f);

        inColor.add(Color.parseColor("#CC5A6A"));
        inColor.add(Color.parseColor("#F49B40"));
        inColor.add(Color.parseColor("#6396E3"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change:
                if (isIn) {
                    isIn = false;
                } else {
                    isIn = true;
                }
                checkChange(isIn);
                break;
            // The toolbar's right image reaches this listener through setRightClickListener in
            // initToolBar.
            case R.id.tv_main_title_right:
                if (popuWindViewUtlis == null) {
                    popuWindViewUtlis = new PopuWindViewUtlis(v, this);
                }
                popuWindViewUtlis.showList(this, handler, months);
                break;
        }
    }

    /**
     * msg.what indexes months, so any value outside 0 to 4 throws. Besides setting the month
     * label, it flips isIn and redraws, so each pick alternates between the income and spending
     * charts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String month = months.get(msg.what);
            tv_month.setText(month);
            isIn = !isIn;
            checkChange(isIn);
        }
    };

    /**
     * true draws the income set with its labels; false draws the spending set.
     */
    private void checkChange(boolean tag_is_out) {
        if (tag_is_out) {
            showChart(pieChart, getPieData(inTxt, inData, inColor));
            tv_change.setText(R.string.change_in);

            tv_title_amount.setText(R.string.amount_in);
            tv_title_record.setText(R.string.count_in);
        } else {
            showChart(pieChart, getPieData(outTxt, outData, outColor));
            tv_change.setText(R.string.change_out);

            tv_title_amount.setText(R.string.amount_out);
            tv_title_record.setText(R.string.count_out);
        }
    }

    // 展示饼状图的公共方法
    private void showChart(PieChart pieChart, PieData pieData) {

        pieChart.setHoleColorTransparent(true);         //设置中间孔洞
        pieChart.setHoleRadius(60f);

        pieChart.setTransparentCircleRadius(64f); // 半透明圈

        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字

        pieChart.setDrawHoleEnabled(true);

        pieChart.setCenterTextSize(10f);
        pieChart.setDescriptionTextSize(20f);
        pieChart.setRotationAngle(90);
        // 设置无数据的时候显示的字符串。
        pieChart.setNoDataText("数据加载中...");
        // 设置是否可以旋转。
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        // With percent values on, slices are labelled by their share of the total: the spending
        // values 20, 120 and 60 out of 200 show as 10%, 60% and 30%.
        pieChart.setUsePercentValues(true);
        // 设置描述
        pieChart.setDescription(null);
        //设置数据
        pieChart.setData(pieData);

        // undo all highlights
        pieChart.highlightValues(null);
        Legend mLegend = pieChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        mLegend.setTextColor(getResources().getColor(R.color.text_gray));
        mLegend.setTextSize(10f);
        mLegend.setXEntrySpace(8f); // 设置比例图之间的间距
        mLegend.setYEntrySpace(8f);

        pieChart.animateXY(1000, 1000);  //设置动画

    }

    /**
     * 设置饼状图数据
     */
    private PieData getPieData(List<String> titles, List<Float> datas, List<Integer> colors) {
        // Each value becomes an Entry whose x-index i ties it to titles.get(i) in the PieData
        // below; the income values 10, 30 and 80 become entries at 0, 1 and 2.
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            yValues.add(new Entry(datas.get(i), i));
        }
        PieDataSet pieDataSet = new PieDataSet(yValues, null);
        pieDataSet.setSliceSpace(1f);   //设置个饼状图之间的距离
        pieDataSet.setColors(colors); //设置每个饼状图的颜色
        pieDataSet.setSelectionShift(APPUtils.dip2px(this,2)); // 选中态多出的长度
        PieData pieData = new PieData(titles, pieDataSet);
        return pieData;
    }

    @Override
    protected void initToolBar() {
        setTitles(R.string.monthbill);
        setRightImage(R.drawable.arrow);
        setRightClickListener(this);
    }
}
