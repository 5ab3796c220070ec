/*
 * Dialog button handler that has Share_main delete the file at its imagePath, read at click time
 * rather than when the listener is built.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.DialogInterface;

class ShareMainActionListener implements DialogInterface.OnClickListener {
    final Share_main shareMain;

    ShareMainActionListener(Share_main shareMain) {
        this.shareMain = shareMain;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Share_main.deleteImageFile(shareMain, shareMain.imagePath);
    }
}
