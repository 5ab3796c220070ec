/*
 * Click handler that closes the dialog passed in at construction; onClick changes no state of the
 * Create_Image editor.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final Create_Image image;
    final Dialog dialog;

    DialogDismissListener(Create_Image image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
