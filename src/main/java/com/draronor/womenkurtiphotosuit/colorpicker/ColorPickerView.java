package com.draronor.womenkurtiphotosuit.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour wheel of ColorPoints (hue by angle, saturation by distance from the centre) above a
 * lightness slider. A touch on the wheel picks the nearest point; the slider sets the HSV value.
 */
public class ColorPickerView extends View {
    /** Rings of points around the centre point; ring i holds 6 * i points. */
    private static final int RINGS = 12;

    private final List<ColorPoint> points = new ArrayList<>();
    private final float[] hsv = new float[3];
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final ColorCircleDrawable indicator = new ColorCircleDrawable(Color.WHITE);
    private final int barHeight;
    private final int indicatorSize;
    private Bitmap indicatorBitmap;
    private Canvas indicatorCanvas;
    private float centreX;
    private float centreY;
    private float radius;
    private float pointRadius;
    private ColorPoint picked;
    private int color = Color.WHITE;
    private float value = 1f;
    private boolean onBar;
    private ColorChangeListener colorListener;
    private IntChangeListener valueListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = (int) (40 * density);
        indicatorSize = (int) (32 * density);
    }

    public int getColor() {
        return color;
    }

    /** Shows the colour: the nearest point of the wheel is picked and the slider takes its value. */
    public void setColor(int color) {
        this.color = color;
        Color.colorToHSV(color, hsv);
        value = hsv[2];
        pickFor(hsv);
        invalidate();
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.colorListener = listener;
    }

    public void setOnValueChangedListener(IntChangeListener listener) {
        this.valueListener = listener;
    }

    /** As wide as allowed (300dp at most when free), as tall as the wheel and the slider. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (300 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width + barHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float wheelSize = Math.min(w, h - barHeight);
        centreX = w / 2f;
        centreY = wheelSize / 2f;
        radius = Math.max(wheelSize / 2f - indicatorSize / 2f, 1f);
        pointRadius = radius / RINGS / 2f + 1f;
        bar.set(indicatorSize / 2f, h - barHeight * 0.75f, w - indicatorSize / 2f, h - barHeight * 0.25f);
        points.clear();
        float[] pointHsv = new float[3];
        for (int ring = 0; ring <= RINGS; ring++) {
            int count = Math.max(1, ring * 6);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                pointHsv[0] = (float) Math.toDegrees(angle);
                pointHsv[1] = ring / (float) RINGS;
                pointHsv[2] = 1f;
                float distance = radius * pointHsv[1];
                points.add(new ColorPoint(centreX + distance * (float) Math.cos(angle),
                        centreY - distance * (float) Math.sin(angle), pointHsv));
            }
        }
        Color.colorToHSV(color, hsv);
        pickFor(hsv);
    }

    /** Picks the point nearest to where the hue and saturation lie on the wheel. */
    private void pickFor(float[] colorHsv) {
        double angle = Math.toRadians(colorHsv[0]);
        float distance = radius * colorHsv[1];
        pickNearest(centreX + distance * (float) Math.cos(angle), centreY - distance * (float) Math.sin(angle));
    }

    private void pickNearest(float x, float y) {
        ColorPoint nearest = null;
        for (ColorPoint point : points) {
            if (nearest == null || point.distanceSquared(x, y) < nearest.distanceSquared(x, y)) {
                nearest = point;
            }
        }
        picked = nearest;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (points.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The gesture stays with the part it started on, wheel or slider.
            onBar = y >= centreY + radius + indicatorSize / 2f;
        } else if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return true;
        }
        if (onBar) {
            value = Math.max(0f, Math.min(1f, (x - bar.left) / bar.width()));
            if (valueListener != null) {
                valueListener.onValueChanged(Math.round(value * 100));
            }
        } else {
            pickNearest(x, y);
        }
        color = Color.HSVToColor(picked.withValue(value));
        if (colorListener != null) {
            colorListener.onColorChanged(color);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (points.isEmpty()) {
            return;
        }
        for (ColorPoint point : points) {
            pointPaint.setColor(Color.HSVToColor(point.withValue(value)));
            canvas.drawCircle(point.getX(), point.getY(), pointRadius, pointPaint);
        }
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, Color.BLACK,
                Color.HSVToColor(picked.withValue(1f)), Shader.TileMode.CLAMP));
        canvas.drawRect(bar, barPaint);
        drawIndicator(canvas, picked.getX(), picked.getY());
        drawIndicator(canvas, bar.left + value * bar.width(), bar.centerY());
    }

    /**
     * The swatch draws itself around the middle of its canvas, so it is drawn on a canvas of its
     * own size and that is placed centred on (x, y).
     */
    private void drawIndicator(Canvas canvas, float x, float y) {
        if (indicatorBitmap == null) {
            indicatorBitmap = Bitmap.createBitmap(indicatorSize, indicatorSize, Bitmap.Config.ARGB_8888);
            indicatorCanvas = new Canvas(indicatorBitmap);
        }
        indicatorBitmap.eraseColor(Color.TRANSPARENT);
        indicator.setColor(color);
        indicator.draw(indicatorCanvas);
        canvas.drawBitmap(indicatorBitmap, x - indicatorSize / 2f, y - indicatorSize / 2f, null);
    }
}
