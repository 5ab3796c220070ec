/*
 * On a dialog button click, applies the Preview option at selectedIndex, which must lie within the
 * options array.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.DialogInterface;

class PreviewApplyClickListener implements DialogInterface.OnClickListener {

    final Preview preview;

    PreviewApplyClickListener(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        preview.applyOption(preview.options[preview.selectedIndex]);
    }
}
