/*
 * Click handler that undoes the last step on the Create_Image screen's paintView, whichever view
 * it is attached to.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

class CreateImageClickListener implements View.OnClickListener {
    final Create_Image createImage;

    CreateImageClickListener(Create_Image createImage) {
        this.createImage = createImage;
    }

    @Override
    public void onClick(View view) {
        createImage.paintView.undo();
    }
}
