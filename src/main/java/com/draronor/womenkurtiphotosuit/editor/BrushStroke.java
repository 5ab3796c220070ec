/*
 * A mutable record of one drawn stroke: the constructor routes every value through the setters,
 * and each getter returns the stored object itself rather than a copy.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Holds one stroke's path, paint and magic brush flag. The constructor never sets bitmap, so it
 * stays null until setBitmap.
 */
public class BrushStroke {

    private Bitmap bitmap;
    private boolean magicBrush;
    private Paint paint;
    private Path path;

    /**
     * Arguments are stored as given, with no null checks, so later changes to the passed Paint or
     * Path also show through this stroke.
     */
    public BrushStroke(Path p, Paint paint, boolean magicBrush) {
        setPaint(paint);
        setPath(p);
        setMagicBrush(magicBrush);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public boolean isMagicBrush() {
        return this.magicBrush;
    }

    public Paint getPaint() {
        return this.paint;
    }

    public Path getPath() {
        return this.path;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setMagicBrush(boolean magicBrush) {
        this.magicBrush = magicBrush;
    }
}
