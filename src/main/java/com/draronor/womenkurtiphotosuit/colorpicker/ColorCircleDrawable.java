/*
 * Draws a colour swatch as a circle: a pattern-shaded disc, the drawable's colour filled over it,
 * and a white ring around both. All sizes come from the canvas width at each draw, so the swatch
 * scales with its bounds. setColor triggers a redraw with the new fill colour.
 */
package com.draronor.womenkurtiphotosuit.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import com.draronor.womenkurtiphotosuit.vq1.colorpicker.builder.PaintBuilder;

public class ColorCircleDrawable extends ColorDrawable {
    private Paint fillPaint;
    private Paint shadowPaint;
    private float strokeWidth;
    private Paint strokePaint;

    public ColorCircleDrawable(int color) {
        super(color);
        PaintBuilder.PaintHolder shadowHolder = PaintBuilder.newPaint();
        shadowHolder.shader(PaintBuilder.createPatternShader(16));
        this.shadowPaint = shadowHolder.build();
        PaintBuilder.PaintHolder fillHolder = PaintBuilder.newPaint();
        fillHolder.style(Paint.Style.FILL);
        fillHolder.color(Color.TRANSPARENT);
        this.fillPaint = fillHolder.build();
        PaintBuilder.PaintHolder strokeHolder = PaintBuilder.newPaint();
        strokeHolder.style(Paint.Style.STROKE);
        // strokeWidth is still 0 here; draw() sets the real width
        strokeHolder.stroke(this.strokeWidth);
        strokeHolder.color(Color.WHITE);
        this.strokePaint = strokeHolder.build();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // Half the canvas width is both the centre coordinate and the base radius, so placement
        // uses the width alone. For example, width 120 gives centre (60,60), stroke 5, disc radius
        // 52.5 and ring radius 55, so the ring's inner edge meets the disc at 52.5.
        float width = canvas.getWidth() / 2.0f;
        this.strokeWidth = width / 12.0f;
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        // The fill colour is read at draw time, so a colour set later appears on the next draw.
        this.fillPaint.setColor(getColor());
        // The pattern disc is drawn first, so it shows only where the fill colour is translucent.
        canvas.drawCircle(width, width, (width - (this.strokeWidth * 1.5f)), this.shadowPaint);
        canvas.drawCircle(width, width, (width - (this.strokeWidth * 1.5f)), this.fillPaint);
        canvas.drawCircle(width, width, (width - this.strokeWidth), this.strokePaint);
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        // Asks the host to redraw so the new colour is shown.
        invalidateSelf();
    }
}
