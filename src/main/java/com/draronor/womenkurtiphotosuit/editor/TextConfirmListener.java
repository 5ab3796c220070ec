/*
 * Click handler that commits the typed text: it leaves empty-text mode, copies hintTextView's text
 * into defaultText, resizes the text area to screenWidth square, adds a text sticker, removes
 * empty stickers and closes the dialog.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Dialog;
import android.view.View;

class TextConfirmListener implements View.OnClickListener {
    final Create_Image image;
    final Dialog dialog;

    TextConfirmListener(Create_Image image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        image.emptyTextMode = false;
        image.defaultText = image.hintTextView.getText().toString();
        Create_Image.resizeTextArea(image, image.screenWidth, image.screenWidth);
        image.addTextSticker("", 0);
        image.removeEmptyStickers();
        dialog.dismiss();
    }
}
