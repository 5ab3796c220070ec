package com.draronor.womenkurtiphotosuit.vq1.colorpicker.builder;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Builds the paints of the colour picker and the checkerboard shown behind translucent colours.
 */
public class PaintBuilder {
    private static final int GREY = 0xFFD0D0D0;
    private static final int WHITE = 0xFFFFFFFF;

    public static PaintHolder newPaint() {
        return new PaintHolder();
    }

    /**
     * A grey and white checkerboard with squares of size px, repeated both ways. Its tile is two
     * squares by two, grey at the top-left and bottom-right.
     */
    public static Shader createPatternShader(int size) {
        int side = size * 2;
        int[] pixels = new int[side * side];
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                pixels[y * side + x] = (x < size) == (y < size) ? GREY : WHITE;
            }
        }
        Bitmap tile = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        return new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    /**
     * An anti-aliased paint set up call by call; build() hands out the paint itself.
     */
    public static class PaintHolder {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PaintHolder shader(Shader shader) {
            paint.setShader(shader);
            return this;
        }

        public PaintHolder style(Paint.Style style) {
            paint.setStyle(style);
            return this;
        }

        public PaintHolder color(int color) {
            paint.setColor(color);
            return this;
        }

        public PaintHolder stroke(float width) {
            paint.setStrokeWidth(width);
            return this;
        }

        public Paint build() {
            return paint;
        }
    }
}
