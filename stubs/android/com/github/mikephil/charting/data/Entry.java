// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.data.Entry), which no registry
// serves. Only the members the app calls.
package com.github.mikephil.charting.data;

/** One value of a data set, at the x index that ties it to its label. */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
