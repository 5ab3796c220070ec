/*
 * Undo button handler that takes the newest stroke off the editor's paint view; with no strokes,
 * the click does nothing.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

class UndoClickListener2 implements View.OnClickListener {
    final Create_Image host;

    UndoClickListener2(final Create_Image host) {
        this.host = host;
    }


    public void onClick(View view) {
        this.host.paintView.undo();
    }
}
