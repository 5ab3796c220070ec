/*
 * Dialog button handler that first lets the editor react through onDialogClosed and then cancels
 * the dialog.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final Create_Image host;

    CancelDialogListener(final Create_Image host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.host.onDialogClosed();
        dialog.cancel();
    }
}
