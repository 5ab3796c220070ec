/*
 * Handles a pick in a choice dialog. It first tells the editor the dialog closed, then passes the
 * picked position to setTextColorValue.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.DialogInterface;

import com.draronor.womenkurtiphotosuit.vq1.colorpicker.dialog.MultiChoiceListener;

class ItemChoiceListener implements MultiChoiceListener {
    final Create_Image host;

    ItemChoiceListener(final Create_Image host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int selIndex,
            Integer[] selIndices) {
        this.host.onDialogClosed();
        this.host.setTextColorValue(selIndex);
        // A null selection array is skipped.
        if (selIndices != null) {
            int length = selIndices.length;
            for (int i = 0; i < length; i++) {
                Integer num = selIndices[i];
            }
        }
    }
}
