/*
 * Dialog button handler that ends the Create_Image activity by calling its finish(), whichever
 * button index arrives in which.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.DialogInterface;

class CreateImageFinishListener implements DialogInterface.OnClickListener {
    final Create_Image image;

    CreateImageFinishListener(Create_Image image) {
        this.image = image;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        image.finish();
    }
}
