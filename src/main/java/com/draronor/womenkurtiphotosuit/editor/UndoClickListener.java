/*
 * Passes an undo tap to the magicBrushView of the Create_Image screen it holds.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final Create_Image createImage;

    UndoClickListener(Create_Image createImage)
    {
        this.createImage = createImage;
    }

    @Override
    public void onClick(View view)
    {
        this.createImage.magicBrushView.undo();
    }
}
