/*
 * A dialog button handler for a Preview whose click does nothing, leaving the preview's options
 * and selection untouched.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.DialogInterface;

class PreviewCancelClickListener implements DialogInterface.OnClickListener {

    final Preview preview;

    PreviewCancelClickListener(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
