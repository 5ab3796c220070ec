/*
 * Colour picker listener that only writes each picked colour to the debug log in hexadecimal; for
 * example, -65536 is logged as 0xffff0000.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.util.Log;

import com.draronor.womenkurtiphotosuit.colorpicker.ColorChangeListener;

class ColorChangeNoteListener implements ColorChangeListener {

    final Create_Image host;

    ColorChangeNoteListener(final Create_Image host) {
        this.host = host;
    }

    @Override
    public void onColorChanged(int newColor) {
        Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(newColor));
    }
}
