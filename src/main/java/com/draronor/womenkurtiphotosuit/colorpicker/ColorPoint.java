/*
 * Holds a point's position and HSV colour, with the ARGB value computed whenever set is called. A
 * picker can then find the nearest point by squared distance and read its colour without
 * converting.
 */
package com.draronor.womenkurtiphotosuit.colorpicker;

import android.graphics.Color;

public class ColorPoint {
    private int color;
    private float[] hsv = new float[3];
    private float[] valueCache;
    private float x;
    private float y;

    public ColorPoint(float x, float y, float[] hsv) {
        set(x, y, hsv);
    }

    /**
     * Skips the square root but keeps the same ordering. For example, (3,4) against (0,0) gives
     * 25.
     */
    public double distanceSquared(float x, float y) {
        double dx = this.x - x;
        double dy = this.y - y;
        return (dx * dx) + (dy * dy);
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
     * Returns one reused array holding this point's hue and saturation with the given value. The
     * next call overwrites it, so a caller that needs to keep it must copy it.
     */
    public float[] withValue(float value) {
        if (this.valueCache == null) {
            this.valueCache = this.hsv.clone();
        }
        this.valueCache[0] = this.hsv[0];
        this.valueCache[1] = this.hsv[1];
        this.valueCache[2] = value;
        return this.valueCache;
    }

    public void set(float x, float y, float[] hsv) {
        this.x = x;
        this.y = y;
        // The values are copied, so the caller's array is not kept. It needs at least three
        // entries.
        this.hsv[0] = hsv[0];
        this.hsv[1] = hsv[1];
        this.hsv[2] = hsv[2];
        this.color = Color.HSVToColor(this.hsv);
    }
}
