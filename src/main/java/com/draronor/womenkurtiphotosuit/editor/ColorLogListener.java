/*
 * Logs every colour the picker reports under the ColorPicker tag. toHexString prints the
 * two's-complement form, so any opaque colour shows eight hex digits.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.util.Log;

import com.draronor.womenkurtiphotosuit.colorpicker.ColorChangeListener;

class ColorLogListener implements ColorChangeListener {
    final Create_Image host;

    ColorLogListener(final Create_Image host) {
        this.host = host;
    }

    @Override
    public void onColorChanged(int newColor) {
        Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(newColor));
    }
}
