/*
 * A graphics Path that also carries an int position and a float scale. Both are set at
 * construction and can be changed through setters, while the path geometry itself comes from Path.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.graphics.Path;

class PositionedPath extends Path {
    private int position;
    private float scale;

    public PositionedPath(int position, float scale) {
        this.position = position;
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public int getPosition() {
        return position;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
