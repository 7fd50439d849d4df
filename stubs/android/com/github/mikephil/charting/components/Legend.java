// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.components.Legend), which no
// registry serves. Only the members the app calls.
package com.github.mikephil.charting.components;

/** How a chart draws its legend: a colour square and label per slice; sizes in dp. */
public class Legend {
    public enum LegendPosition { BELOW_CHART_LEFT }

    private int textColor = 0xFF000000;
    private float textSize = 10f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;

    /** The legend is always drawn below the chart, from the left. */
    public void setPosition(LegendPosition position) {
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        textSize = Math.max(6f, Math.min(size, 24f));
    }

    public float getTextSize() {
        return textSize;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }
}
