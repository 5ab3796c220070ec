/*
 * Listener for integer size changes in the editor; the handler body is empty, so each value passed
 * in changes nothing.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.draronor.womenkurtiphotosuit.colorpicker.IntChangeListener;

class PaintSizeChangeListener implements IntChangeListener {
    final Create_Image host;

    PaintSizeChangeListener(final Create_Image host) {
        this.host = host;
    }

    @Override
    public void onValueChanged(int newSize) {
    }
}
