// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting, library
// com.github.PhilJay:MPAndroidChart v3.1.0, not served by the Maven registry), with only the
// members this app calls. A View that draws the bars of its BarData on the Canvas in onDraw:
// grid background, bar shadows, left-axis grid lines, the bars in their colours, their values
// and the x labels from the axis formatter; animateY grows the bars from the bottom.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * There is no touch handling, so a tap neither highlights a bar nor zooms or drags the chart,
 * unlike MPAndroidChart's BarChart. The description and legend are never drawn either, whatever
 * their switches.
 */
public class BarChart extends View {

    private static final float BAR_WIDTH = 0.85f;
    private static final int GRID_LINES = 4;

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private BarData mData;
    private int mMaxVisibleCount = 100;
    private boolean mDrawBarShadow = false;
    /**
     * This starts true here, while MPAndroidChart's charts start with the grid background off.
     */
    private boolean mDrawGridBackground = true;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars = false;
    private float mPhaseY = 1f;

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTextPaint.setTextSize(10f * getResources().getDisplayMetrics().density);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseY = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f, minY = 0f;
        int entryCount = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
                minY = Math.min(minY, entry.getY());
                entryCount++;
            }
        }
        if (entryCount == 0) {
            return;
        }
        if (maxY == minY) {
            maxY = minY + 1f;
        }
        float half = BAR_WIDTH / 2f;
        float fromX = mFitBars ? minX - half : minX;
        float toX = mFitBars ? maxX + half : maxX;
        if (toX <= fromX) {
            toX = fromX + 1f;
        }
        float textHeight = mTextPaint.getTextSize();
        boolean labelsBottom = mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.TOP && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        boolean labelsTop = mXAxis.isEnabled() && !labelsBottom;
        float left = getPaddingLeft() + (mAxisLeft.isEnabled() ? textHeight * 2.5f : 0f);
        // The right axis only takes up room here: none of its labels, grid lines or axis line are
        // drawn, unlike MPAndroidChart, which draws the right axis too while it is enabled.
        float right = getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? textHeight * 2.5f : 0f);
        float top = getPaddingTop() + textHeight * (labelsTop ? 2f : 1f);
        float bottom = getHeight() - getPaddingBottom() - (labelsBottom ? textHeight * 2f : 0f);
        if (right <= left || bottom <= top) {
            return;
        }
        float scaleX = (right - left) / (toX - fromX);
        float scaleY = (bottom - top) / (maxY - minY);
        float zeroY = bottom + minY * scaleY;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        mPaint.setStrokeWidth(1f);
        if (mAxisLeft.isEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= GRID_LINES; i++) {
                // The labels split min..max into four equal steps, so 0..10 gives 0, 2.5, 5, 7.5
                // and 10. MPAndroidChart instead picks rounded steps and leaves some space above
                // the highest bar.
                float value = minY + (maxY - minY) * i / GRID_LINES;
                float y = zeroY - value * scaleY;
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(left, y, right, y, mPaint);
                }
                canvas.drawText(formatValue(value), left - textHeight * 0.3f, y + textHeight / 3f, mTextPaint);
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(left, top, left, bottom, mPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                float y = labelsBottom ? bottom : top;
                canvas.drawLine(left, y, right, y, mPaint);
            }
            for (int x = (int) Math.ceil(fromX); x <= toX; x++) {
                float px = left + (x - fromX) * scaleX;
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, top, px, bottom, mPaint);
                }
                String label = mXAxis.getValueFormatter() != null ? mXAxis.getValueFormatter().getAxisLabel(x, mXAxis) : String.valueOf(x);
                float y = labelsBottom ? bottom + textHeight * 1.4f : top - textHeight * 0.6f;
                canvas.drawText(label, px, y, mTextPaint);
            }
        }

        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            boolean drawValues = set.isDrawValuesEnabled() && entryCount <= mMaxVisibleCount;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float barLeft = left + (entry.getX() - half - fromX) * scaleX;
                float barRight = left + (entry.getX() + half - fromX) * scaleX;
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.argb(60, 150, 150, 150));
                    canvas.drawRect(barLeft, top, barRight, bottom, mPaint);
                }
                float barTop = zeroY - entry.getY() * mPhaseY * scaleY;
                mRect.set(barLeft, Math.min(barTop, zeroY), barRight, Math.max(barTop, zeroY));
                mRect.intersect(left, top, right, bottom);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(mRect, mPaint);
                if (drawValues) {
                    float y = mDrawValueAboveBar ? mRect.top - textHeight * 0.3f : mRect.top + textHeight * 1.1f;
                    canvas.drawText(formatValue(entry.getY()), (barLeft + barRight) / 2f, y, mTextPaint);
                }
            }
        }
    }

    private static String formatValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
