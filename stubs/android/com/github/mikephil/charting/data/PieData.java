// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.data.PieData), which no registry
// serves. Only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** A pie's x labels with its one data set; read by PieChart. */
public class PieData {
    private final List<String> xVals;
    private final PieDataSet dataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public int size() {
        return dataSet == null ? 0 : dataSet.entries.size();
    }

    public float value(int i) {
        return dataSet.entries.get(i).getVal();
    }

    public String label(int i) {
        int x = dataSet.entries.get(i).getXIndex();
        return xVals != null && x >= 0 && x < xVals.size() ? xVals.get(x) : "";
    }

    public int color(int i) {
        List<Integer> colors = dataSet.colors;
        return colors == null || colors.isEmpty() ? 0xFF8CEAFF : colors.get(i % colors.size());
    }

    public float sliceSpace() {
        return dataSet.sliceSpace;
    }
}
