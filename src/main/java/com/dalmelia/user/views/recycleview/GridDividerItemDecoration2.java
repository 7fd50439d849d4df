/*
 * Spaces grid cells by dividerWidth pixels and paints those gaps in the given colour.
 * getItemOffsets splits the horizontal gaps of a row among its cells and puts a top gap on every
 * row after the first; onDraw then fills, for each visible child, the band between its decorated
 * bounds and its own bounds. The span count is read from the layout manager on each call, and any
 * non-grid manager counts as one column.
 */
package com.dalmelia.user.views.recycleview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of dividerWidth px between the cells of a grid (none at the outer edges), painted in
 * color.
 */
public class GridDividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int dividerWidth;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration2(int dividerWidth, int color) {
        this.dividerWidth = dividerWidth;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offset from here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        // The column is the position modulo the span count, which matches the grid when each item
        // spans one column.
        int column = position % spanCount;
        // Each cell takes its share of the gaps, so all cells keep the same width.
        outRect.left = column * dividerWidth / spanCount;
        // With dividerWidth 12 and 3 spans: column 0 gets left 0 and right 8, column 1 gets 4 and
        // 4, column 2 gets 8 and 0, so each cell loses 8 px and each inner gap is 12 px.
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        // Items from the second row on get a top gap; the first row gets none, so no gap sits
        // above the grid.
        outRect.top = position >= spanCount ? dividerWidth : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = lm.getDecoratedLeft(child);
            int top = lm.getDecoratedTop(child);
            int right = lm.getDecoratedRight(child);
            int bottom = lm.getDecoratedBottom(child);
            // Four strips, above, left of, right of and below the child, together cover the
            // decorated frame minus the child itself.
            c.drawRect(left, top, right, child.getTop(), paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
            c.drawRect(left, child.getBottom(), right, bottom, paint);
        }
    }

    /**
     * Any non-grid layout manager counts as one column, so items then get only the top gap between
     * rows.
     */
    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }
}
