/*
 * Click handler that shows the dialog's mainHindiKeyboardLayout only when it is GONE; a view that
 * is already VISIBLE or INVISIBLE is left as it is, so repeated clicks never hide it.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Dialog;
import android.view.View;

class KeyboardLayoutToggleListener implements View.OnClickListener {
    final Create_Image image;
    final Dialog dialog;

    KeyboardLayoutToggleListener(Create_Image image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        View keyboardLayout = dialog.findViewById(R.id.mainHindiKeyboardLayout);
        if (keyboardLayout.getVisibility() == View.GONE) {
            keyboardLayout.setVisibility(View.VISIBLE);
        }
    }
}
