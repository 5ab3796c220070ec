/*
 * Dialog that, on the back key, first hides its mainHindiKeyboardLayout view and then passes back
 * to the base Dialog, which by default cancels the dialog.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

class HindiKeyboardDialog extends Dialog {
    final Create_Image image;

    HindiKeyboardDialog(Create_Image image, Context context, int themeResId) {
        super(context, themeResId);
        this.image = image;
    }

    @Override
    public void onBackPressed() {
        findViewById(R.id.mainHindiKeyboardLayout).setVisibility(View.GONE);
        super.onBackPressed();
    }
}
