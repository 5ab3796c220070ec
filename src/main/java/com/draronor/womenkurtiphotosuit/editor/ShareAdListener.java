/*
 * Google interstitial listener for the editor's share step. When the ad closes, it opens the share
 * screen with the saved image path under "data11" and finishes the editor. When the ad fails to
 * load, it calls showAdThenNext with only the second flag set.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final Create_Image host;

    ShareAdListener(final Create_Image host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this.host.getBaseContext(),
                Share_main.class);
        bundle.putString("data11", this.host.savedFilePath);
        intent.putExtras(bundle);
        this.host.startActivity(intent);
        this.host.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.host.showAdThenNext(false, true, false);
    }
}
