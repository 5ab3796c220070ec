/*
 * Listener for integer size changes in the editor whose handler has an empty body.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.draronor.womenkurtiphotosuit.colorpicker.IntChangeListener;

class SizeChangeListener implements IntChangeListener {
    final Create_Image host;

    SizeChangeListener(final Create_Image host) {
        this.host = host;
    }

    public void onValueChanged(int newSize) {
    }
}
