package com.draronor.womenkurtiphotosuit.sticker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The editable text under a text sticker, with a shadow that can be put on, recoloured and taken
 * off.
 */
public class AutoSizeTextBase extends EditText {
    /** The shadow's colour, kept while the shadow is off. */
    private int shadowColor;

    public AutoSizeTextBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the shadow's red, green and blue. A shadow that is on is drawn again in them with its
     * alpha kept, e.g. a shadow of 0x80000000 becomes 0x80FF0000 for (255, 0, 0).
     */
    public void setShadowRgb(int red, int green, int blue) {
        shadowColor = Color.argb(Color.alpha(shadowColor), red, green, blue);
        if (getShadowRadius() > 0) {
            setShadowLayer(getShadowRadius(), getShadowDx(), getShadowDy(), shadowColor);
        }
    }

    /**
     * Puts the shadow on and remembers it for setShadowRgb.
     */
    public void applyShadow(float radius, int dx, int dy, int color) {
        shadowColor = color;
        setShadowLayer(radius, dx, dy, color);
    }

    /**
     * Takes the shadow off; its colour is kept.
     */
    public void clearShadow() {
        setShadowLayer(0, 0, 0, 0);
    }
}
