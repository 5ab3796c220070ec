/*
 * Dialog button handler whose onClick has an empty body, so pressing that button changes no editor
 * state.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.DialogInterface;

class CreateImageNoOpListener implements DialogInterface.OnClickListener {
    final Create_Image image;

    CreateImageNoOpListener(Create_Image image) {
        this.image = image;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
