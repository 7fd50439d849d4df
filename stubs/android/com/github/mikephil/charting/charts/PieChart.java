// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.charts.PieChart), which no
// registry serves. Only the members the app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

import java.util.Locale;

/**
 * Draws the slices of its PieData in their colours, with a hole, each slice's value (or percent)
 * and a legend of colour squares and labels below. Sizes given in dp; angles in degrees.
 */
public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private boolean usePercentValues;
    private String description = "Description";
    private float descriptionTextSize = 8f;
    private boolean drawHole = true;
    private boolean holeTransparent;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private String noDataText = "No chart data available.";
    private float phase = 1f;
    private float touchAngle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public void setDescriptionTextSize(float size) {
        descriptionTextSize = Math.max(6f, Math.min(size, 16f));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColorTransparent(boolean enable) {
        holeTransparent = enable;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** No centre text is ever set by the app, so there is nothing to draw in the hole. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setCenterTextSize(float size) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Clears highlights; this stand-in highlights no slice, so it only redraws. */
    public void highlightValues(Object[] highs) {
        invalidate();
    }

    /** Grows the slices from nothing to full over the longer of the two durations. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // A single phase, run for the longer duration, drives every slice here. MPAndroidChart
        // instead runs separate X and Y animations, each for its own duration.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(a -> {
            phase = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data == null ? 0 : data.size();
        paint.setStyle(Paint.Style.FILL);
        if (n == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float legendHeight = drawLegend(canvas, n);
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.max(0f, Math.min(cx, cy) - dp(10));
        RectF outer = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        RectF innerRect = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);

        float total = 0f;
        for (int i = 0; i < n; i++) {
            total += Math.abs(data.value(i));
        }
        float angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float sweep = total == 0f ? 0f : Math.abs(data.value(i)) / total * 360f * phase;
            float gap = sweep > data.sliceSpace() ? data.sliceSpace() : 0f;
            Path path = new Path();
            path.arcTo(outer, angle + gap / 2f, sweep - gap);
            if (inner > 0f) {
                path.arcTo(innerRect, angle + sweep - gap / 2f, -(sweep - gap));
            } else {
                path.lineTo(cx, cy);
            }
            path.close();
            paint.setColor(data.color(i));
            canvas.drawPath(path, paint);

            double mid = Math.toRadians(angle + sweep / 2f);
            float r = (radius + inner) / 2f;
            float value = usePercentValues ? Math.abs(data.value(i)) / total * 100f : data.value(i);
            paint.setColor(Color.WHITE);
            paint.setTextSize(dp(13));
            if (sweep > 0f) {
                canvas.drawText(String.format(Locale.US, usePercentValues ? "%.1f %%" : "%.1f", value),
                        cx + (float) (r * Math.cos(mid)), cy + (float) (r * Math.sin(mid)) + dp(4), paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                float ring = radius * transparentCircleRadius / 100f - inner;
                paint.setColor(Color.argb(100, 255, 255, 255));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ring);
                canvas.drawCircle(cx, cy, inner + ring / 2f, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            if (!holeTransparent) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, inner, paint);
            }
        }
        if (description != null && !description.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(descriptionTextSize));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - dp(10), getHeight() - legendHeight - dp(10), paint);
        }
    }

    /** Draws the legend rows at the bottom, wrapping entries, and returns their height. */
    private float drawLegend(Canvas canvas, int n) {
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8);
        float rowHeight = Math.max(form, paint.getTextSize());
        float gapX = dp(legend.getXEntrySpace());
        float gapY = dp(legend.getYEntrySpace());
        float pad = dp(5);
        int rows = 1;
        float x = pad;
        for (int i = 0; i < n; i++) {
            float w = form + pad + paint.measureText(data.label(i));
            if (x > pad && x + w > getWidth() - pad) {
                rows++;
                x = pad;
            }
            x += w + gapX;
        }
        float height = rows * rowHeight + (rows - 1) * gapY + 2 * pad;
        float y = getHeight() - height + pad;
        x = pad;
        for (int i = 0; i < n; i++) {
            String label = data.label(i);
            float w = form + pad + paint.measureText(label);
            if (x > pad && x + w > getWidth() - pad) {
                y += rowHeight + gapY;
                x = pad;
            }
            paint.setColor(data.color(i));
            float top = y + (rowHeight - form) / 2f;
            canvas.drawRect(x, top, x + form, top + form, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x + form + pad, y + rowHeight - paint.descent() / 2f, paint);
            x += w + gapX;
        }
        return height;
    }

    /** Turns the pie with the finger when rotation is enabled. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            rotationAngle = (rotationAngle + angle - touchAngle + 360f) % 360f;
            invalidate();
        }
        touchAngle = angle;
        return true;
    }
}
