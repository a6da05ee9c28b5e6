/*
 * Draws face detection results as a custom View. Callers fill the public overlays list with
 * FaceBounds, and onDraw walks that list each time the view is drawn. For each box it marks the
 * center with a dot, writes a "face id" label near it and outlines the box. All three paints use
 * holo_blue_dark and are set up once in the constructor. Changes to overlays appear only on the
 * next draw, for instance after invalidate() is called.
 */
package id.co.fenbetec.absenku.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class DimasOverlay extends View {

    public final List<husaynhakeem.io.facedetector.FaceBounds> overlays = new ArrayList<husaynhakeem.io.facedetector.FaceBounds>();
    public final Paint fillPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public DimasOverlay(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);

        fillPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.holo_blue_dark));
        textPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.holo_blue_dark));
        textPaint.setTextSize(40);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.holo_blue_dark));
        strokePaint.setStrokeWidth(4);
    }

    /**
     * Returns the rectangle's midpoint; for example left 100, right 300, top 50 and bottom 150
     * give (200, 100).
     */
    public final PointF centerOf(final RectF rect) {
        final float x = rect.left + (rect.right - rect.left) / 2;
        final float y = rect.top + (rect.bottom - rect.top) / 2;
        return new PointF(x, y);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        for (final husaynhakeem.io.facedetector.FaceBounds overlay : this.overlays) {
            // face center.
            final PointF center = this.centerOf(overlay.getBox());
            // draw center point
            canvas.drawCircle(center.x, center.y, 10, this.fillPaint);

            // draw the entity id.
            final String entityText = "face id " + String.valueOf(overlay.getId());
            final PointF entityCenter = this.centerOf(overlay.getBox());
            // drawText starts the text baseline at the point given, so with a center of (200, 100)
            // the label starts at (150, 150), below and to the left of the dot.
            canvas.drawText(entityText, entityCenter.x - 50, entityCenter.y + 50, this.textPaint);

            canvas.drawRect(overlay.getBox(), this.strokePaint);
        }
    }

}
