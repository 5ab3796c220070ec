/*
 * Handles the confirm click of a colour dialog: copies the picker's current colour into the
 * editor's defaultColor, applies it to the paint view, then closes the dialog.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Dialog;
import android.view.View;

class ColorPickDoneListener implements View.OnClickListener {
    final Create_Image image;
    final Dialog dialog;

    ColorPickDoneListener(Create_Image image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        image.defaultColor = image.colorPicker.getColor();
        image.paintView.setColor(image.defaultColor);
        dialog.dismiss();
    }
}
