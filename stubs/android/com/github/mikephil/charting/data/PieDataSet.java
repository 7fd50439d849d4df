// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.data.PieDataSet), which no
// registry serves. Only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with their colours (used in turn) and the gap between slices, in dp. */
public class PieDataSet {
    final List<Entry> entries;
    final String label;
    List<Integer> colors = new ArrayList<>();
    float sliceSpace;

    public PieDataSet(List<Entry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = Math.max(0f, Math.min(degrees, 20f));
    }

    /** How far a highlighted slice moves out; this stand-in highlights no slice. */
    public void setSelectionShift(float shift) {
    }
}
