/*
 * Renders the image as a circle: the current drawable is turned into a bitmap, painted through a
 * BitmapShader scaled like center crop, with an optional filled background circle under it and a
 * stroked border ring over it. updateBitmap produces the bitmap, setupShader derives the border
 * and image circles and the shader matrix from the view size and padding, and onDraw only draws
 * from these cached values. Changes to size, padding, border width, border overlay or image rerun
 * setupShader, while color changes only invalidate. Calls made by the superclass constructor
 * arrive before ready is set, so setupShader records pendingSetup and the constructor runs it once
 * construction finishes.
 */
package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.fenbetec.absenku.R;

/**
 * A View that displays an image as circle
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * The only scale type accepted; getScaleType always reports it and setScaleType rejects any
     * other.
     */
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    /**
     * Bitmaps rendered from non-bitmap drawables use a config with an alpha channel, so
     * transparent areas stay transparent.
     */
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG =
            Bitmap.Config.ARGB_8888;

    /**
     * Bounds of the image circle; inside borderRect unless the border overlays the image.
     */
    public final RectF drawableRect = new RectF();

    /**
     * Centered square that holds the border ring; its center and borderRadius also bound touch
     * handling and the outline.
     */
    public final RectF borderRect = new RectF();

    /**
     * Maps bitmap pixels into drawableRect; rebuilt on every setupShader.
     */
    public final Matrix shaderMatrix = new Matrix();

    public final Paint imagePaint = new Paint();

    public final Paint borderPaint = new Paint();

    public final Paint circleBackgroundPaint = new Paint();

    public int borderColor = Color.BLACK;

    public int borderWidth = 0;

    /**
     * 0 is fully transparent, which onDraw treats as no background.
     */
    public int circleBackgroundColor = 0;

    /**
     * Source for the shader; null means nothing is drawn unless the circular transformation is
     * off.
     */
    public Bitmap bitmap;

    public BitmapShader shader;

    public int bitmapWidth;

    public int bitmapHeight;

    public float circleRadius;

    public float borderRadius;

    /**
     * False while the superclass constructor runs, since Java applies this class's constructor
     * body only after super returns.
     */
    public boolean ready;
    /**
     * Set by setupShader when it is called before ready; the constructor then runs the skipped
     * setup.
     */
    public boolean pendingSetup;

    /**
     * When true, the image fills the whole border square and the ring is drawn over it.
     */
    public boolean borderOverlay;

    /**
     * When true, the view draws as a plain ImageView and bitmap is cleared.
     */
    public boolean disableCircularTransformation;

    public ColorFilter colorFilter;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0);

        // Styleable indices are 2 for border width in pixels, 0 for border color, 1 for border
        // overlay and 3 for background color.
        borderWidth = a.getDimensionPixelSize(2, 0);
        borderColor = a.getColor(0, Color.BLACK);
        borderOverlay = a.getBoolean(1, false);
        circleBackgroundColor = a.getColor(3, 0);

        a.recycle();

        // Goes to super because this class's setScaleType only validates and never applies the
        // type.
        super.setScaleType(DEFAULT_SCALE_TYPE);

        // From here on setupShader can run, since all paints and rects exist.
        ready = true;

        // The outline follows the border circle, so elevation shadows and outline clipping are
        // circular.
        setOutlineProvider(new CircleOutlineProvider());

        if (pendingSetup) {
            setupShader();
            pendingSetup = false;
        }
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getCircleBackgroundColor() {
        return circleBackgroundColor;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }

        if (bitmap == null) return;

        // A transparent color means no background circle; otherwise it is filled beneath the image
        // at the image radius.
        if (circleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(
                    drawableRect.centerX(),
                    drawableRect.centerY(),
                    circleRadius,
                    circleBackgroundPaint
            );
        }

        canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), circleRadius, imagePaint);

        // The ring is stroked on borderRadius, with half the stroke on each side of that circle.
        if (borderWidth > 0) {
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRadius, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The circles depend on the view size, so the geometry is recomputed on every size change.
        setupShader();
    }

    // Only touches inside the circle are handled.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Otherwise a touch counts only if its squared distance from the border center is within
        // borderRadius squared. For example, center (50, 50) and radius 45 reject a touch at (95,
        // 95), since 45² + 45² = 4050 > 2025, and the method returns false without reaching super.
        if (disableCircularTransformation || bitmap == null) return super.onTouchEvent(event);

        float touchX = event.getX();

        float touchY = event.getY();

        double distanceSquared =
                Math.pow(touchX - borderRect.centerX(), 2.0D)
                        + Math.pow(touchY - borderRect.centerY(), 2.0D);

        return distanceSquared <= Math.pow(borderRadius, 2.0D)
                && super.onTouchEvent(event);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only false is accepted, and it is otherwise ignored; true throws.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    public void setBorderColor(int borderColor) {
        // Unchanged values return early; a color change needs only a repaint, not new geometry.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        // Overlay moves the image circle, so setup reruns.
        if (borderOverlay == this.borderOverlay) return;

        this.borderOverlay = borderOverlay;
        setupShader();
    }

    public void setBorderWidth(int borderWidth) {
        // Width changes both radii, so setup reruns.
        if (borderWidth == this.borderWidth) return;

        this.borderWidth = borderWidth;
        setupShader();
    }

    public void setCircleBackgroundColor(int circleBackgroundColor) {
        if (circleBackgroundColor == this.circleBackgroundColor) return;

        this.circleBackgroundColor = circleBackgroundColor;
        circleBackgroundPaint.setColor(circleBackgroundColor);
        invalidate();
    }

    public void setCircleBackgroundColorResource(int circleBackgroundRes) {
        // Resolves a color resource id to a color value before applying it.
        setCircleBackgroundColor(getContext().getResources().getColor(circleBackgroundRes));
    }

    public void setColorFilter(ColorFilter cf) {
        // The same instance is skipped; the filter goes on imagePaint only, so the border and
        // background are not tinted.
        if (cf == colorFilter) return;

        colorFilter = cf;
        imagePaint.setColorFilter(cf);
        invalidate();
    }

    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.disableCircularTransformation == disableCircularTransformation) return;

        this.disableCircularTransformation = disableCircularTransformation;
        // Turning the transformation on or off rebuilds or clears the bitmap.
        updateBitmap();
    }

    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Each image setter lets the superclass store the drawable, then updateBitmap converts
        // getDrawable() into the bitmap.
        updateBitmap();
    }

    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Padding shrinks the area available to the circle.
        setupShader();
    }

    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        setupShader();
    }

    public void setScaleType(ScaleType scaleType) {
        // CENTER_CROP passes with no effect; any other type throws with its name in the message.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(
                    String.format("ScaleType %s not supported.", new Object[]{scaleType})
            );
        }
    }

    public final void setupShader() {
        // Before construction ends, the call is only recorded.
        if (!ready) {
            pendingSetup = true;
            return;
        }

        // Skipped only when both dimensions are 0; until layout gives a size there is nothing to
        // fit.
        if (getWidth() == 0 && getHeight() == 0) return;

        // With no bitmap there is nothing to shade; the repaint lets onDraw return early.
        if (bitmap == null) {
            invalidate();
            return;
        }

        // CLAMP repeats edge pixels beyond the bitmap, though the scale below makes the bitmap
        // cover the image circle.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth((float) borderWidth);

        circleBackgroundPaint.setStyle(Paint.Style.FILL);
        circleBackgroundPaint.setAntiAlias(true);
        circleBackgroundPaint.setColor(circleBackgroundColor);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        borderRect.set(
                calculateBounds()
        );
        // The stroke is centered on its path, so subtracting the full width keeps the ring's outer
        // edge inside the square. Example: a 100 by 100 square with borderWidth 4 gives
        // borderRadius 48, with the outer edge at 50.
        borderRadius =
                Math.min(
                        (borderRect.height() - borderWidth) / 2.0F,
                        (borderRect.width() - borderWidth) / 2.0F
                );

        drawableRect.set(borderRect);

        // Without overlay, the image circle is inset by borderWidth minus 1 on each side, so it
        // runs one pixel under the ring; in the example drawableRect becomes 94 by 94 and
        // circleRadius 47, against the ring's inner edge at 46.
        if (!borderOverlay && borderWidth > 0) {
            drawableRect.inset((float) borderWidth - 1.0F, (float) borderWidth - 1.0F);
        }

        circleRadius = Math.min(drawableRect.height() / 2.0F, drawableRect.width() / 2.0F);

        imagePaint.setColorFilter(colorFilter);

        // Resets the matrix to identity before building the new transform.
        shaderMatrix.set(null);

        float dx = 0.0F;
        float dy = 0.0F;
        float scale;

        // Compares aspect ratios by cross-multiplying: a relatively wider bitmap is scaled to the
        // rect height and centered horizontally, otherwise to the width and centered vertically,
        // so it always covers the circle. Example: a 200 by 100 bitmap in the 94 by 94 rect gets
        // scale 0.94 and dx = (94 - 188) / 2 = -47.
        if ((float) bitmapWidth * drawableRect.height() > (float) bitmapHeight * drawableRect.width()) {
            scale = drawableRect.height() / (float) bitmapHeight;
            dx = (float) ((double) (drawableRect.width() - (float) bitmapWidth * scale) * 0.5D);
        } else {
            scale = drawableRect.width() / (float) bitmapWidth;
            dy = (float) ((double) (drawableRect.height() - (float) bitmapHeight * scale) * 0.5D);
        }

        shaderMatrix.setScale(scale, scale);

        // Offsets are rounded by adding 0.5 and truncating toward zero, then shifted to the rect
        // origin; in the example, dx -47 becomes -46 and the bitmap starts at x = -43 for a rect
        // starting at 3.
        shaderMatrix
                .postTranslate(
                        (int) (dx + 0.5F) + drawableRect.left,
                        (int) (dy + 0.5F) + drawableRect.top
                );

        shader.setLocalMatrix(shaderMatrix);
        invalidate();
    }

    /**
     * Derives bitmap from the current drawable, or clears it when the transformation is off, then
     * reruns setupShader.
     */
    public final void updateBitmap() {
        Drawable drawable;
        Bitmap tmp;
        if (disableCircularTransformation) {
            bitmap = null;
        } else {
            drawable = getDrawable();

            if (drawable != null) {
                // A BitmapDrawable's own bitmap is reused as it is.
                if (drawable instanceof BitmapDrawable) {
                    tmp = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    try {
                        Bitmap bitmap;
                        if (drawable instanceof ColorDrawable) {
                            // A ColorDrawable has no intrinsic size, so it is rendered into a 2 by
                            // 2 bitmap, which is enough for a flat color.
                            bitmap = Bitmap.createBitmap(2, 2, DEFAULT_BITMAP_CONFIG);
                        } else {
                            // Other drawables are rendered at their intrinsic size; a size of 0 or
                            // -1 makes createBitmap throw, which is caught and leaves no bitmap.
                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), DEFAULT_BITMAP_CONFIG);
                        }

                        Canvas canvas = new Canvas(bitmap);
                        // Bounds must cover the whole canvas so that the drawable fills the
                        // bitmap.
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        tmp = bitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                        tmp = null;
                    }
                }

                bitmap = tmp;
            } else {
                tmp = null;
                bitmap = tmp;
            }
        }

        setupShader();
    }

    /**
     * Returns the largest square centered in the padded area; for example 120 by 100 with no
     * padding gives side 100 at left 10, top 0.
     */
    private RectF calculateBounds() {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        int sideLength = Math.min(availableWidth, availableHeight);

        float left = (float) getPaddingLeft() + (float) (availableWidth - sideLength) / 2.0F;
        float top = (float) getPaddingTop() + (float) (availableHeight - sideLength) / 2.0F;

        return new RectF(left, top, left + (float) sideLength, top + (float) sideLength);
    }

    public class CircleOutlineProvider extends ViewOutlineProvider {
        private CircleOutlineProvider() {
        }

        public void getOutline(View view, Outline outline) {
            Rect bounds = new Rect();
            // Rounds borderRect outward to whole pixels and uses half its width as the corner
            // radius, which yields a circle.
            borderRect.roundOut(bounds);
            outline.setRoundRect(bounds, bounds.width() / 2.0F);
        }
    }
}
