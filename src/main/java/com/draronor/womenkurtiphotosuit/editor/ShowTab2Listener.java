/*
 * Click handler that leaves the second Hindi keyboard tab as the dialog's only visible tab by
 * hiding tabs 3 and 1 with GONE before showing tab 2.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Dialog;
import android.view.View;

class ShowTab2Listener implements View.OnClickListener {
    final Create_Image image;
    final Dialog dialog;

    ShowTab2Listener(Create_Image image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.findViewById(R.id.hindiKeyboardTab3).setVisibility(View.GONE);
        dialog.findViewById(R.id.hindiKeyboardTab1).setVisibility(View.GONE);
        dialog.findViewById(R.id.hindiKeyboardTab2).setVisibility(View.VISIBLE);
    }
}
