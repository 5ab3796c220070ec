package com.draronor.womenkurtiphotosuit.colorpicker;

import android.graphics.Color;

/**
 * Pairs a position with its HSV colour; color is recomputed only in set().
 */
public class ColorPoint {
    private int color;
    private float[] hsv = new float[3];
    private float[] valueCache;
    private float x;
    private float y;

    public ColorPoint(float f, float f2, float[] fArr) {
        set(f, f2, fArr);
    }

    /**
     * The square root is skipped. A point 3 and 4 units away gives 25.
     */
    public double distanceSquared(float f, float f2) {
        double d = this.x - f;
        double d2 = this.y - f2;
        return (d * d) + (d2 * d2);
    }

    public int getColor() {
        return this.color;
    }

    public float[] getHsv() {
        return this.hsv;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    /**
     * Returns one shared array that every call overwrites, so a result must be copied before it is
     * kept.
     */
    public float[] withValue(float f) {
        if (this.valueCache == null) {
            this.valueCache = this.hsv.clone();
        }
        this.valueCache[0] = this.hsv[0];
        this.valueCache[1] = this.hsv[1];
        this.valueCache[2] = f;
        return this.valueCache;
    }

    /**
     * The three HSV values are copied, so the caller may reuse its array afterwards.
     */
    public void set(float f, float f2, float[] fArr) {
        this.x = f;
        this.y = f2;
        this.hsv[0] = fArr[0];
        this.hsv[1] = fArr[1];
        this.hsv[2] = fArr[2];
        this.color = Color.HSVToColor(this.hsv);
    }
}
