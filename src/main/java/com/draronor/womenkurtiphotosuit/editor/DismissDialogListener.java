/*
 * Dialog button handler that only calls the editor's onDialogClosed; unlike the cancel handler, it
 * does not cancel the dialog.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Create_Image host;

    DismissDialogListener(final Create_Image host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.host.onDialogClosed();
    }
}
