/*
 * Click handler that makes the dialog's first Hindi keyboard tab the only visible one, setting
 * tabs 3 and 2 to GONE and tab 1 to VISIBLE, whichever tab was showing before.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Dialog;
import android.view.View;

class ShowTab1ClickListener implements View.OnClickListener {
    final Create_Image image;
    final Dialog dialog;

    ShowTab1ClickListener(Create_Image image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.findViewById(R.id.hindiKeyboardTab3).setVisibility(View.GONE);
        dialog.findViewById(R.id.hindiKeyboardTab2).setVisibility(View.GONE);
        dialog.findViewById(R.id.hindiKeyboardTab1).setVisibility(View.VISIBLE);
    }
}
