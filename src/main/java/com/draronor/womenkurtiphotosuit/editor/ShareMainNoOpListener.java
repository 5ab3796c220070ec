/*
 * Dialog button handler for Share_main whose onClick body is empty, so that button triggers no
 * file or state change.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.DialogInterface;

class ShareMainNoOpListener implements DialogInterface.OnClickListener {
    final Share_main shareMain;

    ShareMainNoOpListener(Share_main shareMain) {
        this.shareMain = shareMain;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
