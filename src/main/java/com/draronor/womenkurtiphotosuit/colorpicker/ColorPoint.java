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
        double d = (double) (this.x - f);
        double d2 = (double) (this.y - f2);
        double d3 = (d * d) + (d2 * d2);
        return d3;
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
            this.valueCache = (float[]) this.hsv.clone();
        }
        float[] fArr = this.valueCache;
        float[] fArr2 = this.hsv;
        fArr[0] = fArr2[0];
        fArr[1] = fArr2[1];
        fArr[2] = f;
        return fArr;
    }

    /**
     * The three HSV values are copied, so the caller may reuse its array afterwards.
     */
    public void set(float f, float f2, float[] fArr) {
        this.x = f;
        this.y = f2;
        float[] fArr2 = this.hsv;
        fArr2[0] = fArr[0];
        fArr2[1] = fArr[1];
        fArr2[2] = fArr[2];
        this.color = Color.HSVToColor(fArr2);
    }
}
