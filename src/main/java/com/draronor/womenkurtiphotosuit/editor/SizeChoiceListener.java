/*
 * Handles a pick in a choice dialog. It first tells the editor the dialog closed, then passes the
 * picked position to setBackgroundColorValue; a null selection array is skipped.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.DialogInterface;

import com.draronor.womenkurtiphotosuit.vq1.colorpicker.dialog.MultiChoiceListener;

class SizeChoiceListener implements MultiChoiceListener {
    final Create_Image host;

    SizeChoiceListener(final Create_Image host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int selIndex,
            Integer[] selIndices) {
        this.host.onDialogClosed();
        this.host.setBackgroundColorValue(selIndex);
        if (selIndices != null) {
            for (Integer num : selIndices) {
            }
        }
    }
}
