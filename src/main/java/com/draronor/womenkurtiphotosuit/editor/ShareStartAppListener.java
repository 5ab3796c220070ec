/*
 * StartApp display listener for the editor's share step. Once the ad is hidden, it opens the share
 * screen with the saved image path under "data11" and finishes the editor. When the ad is not
 * displayed, it calls showAdThenNext with all three flags false.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.Intent;
import android.os.Bundle;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class ShareStartAppListener implements AdDisplayListener {
    final Create_Image host;

    ShareStartAppListener(final Create_Image host) {
        this.host = host;
    }


    public void adClicked(Ad ad) {
    }


    public void adDisplayed(Ad ad) {
    }


    public void adHidden(Ad ad) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this.host.getBaseContext(),
                Share_main.class);
        bundle.putString("data11", this.host.savedFilePath);
        intent.putExtras(bundle);
        this.host.startActivity(intent);
        this.host.finish();
    }


    public void adNotDisplayed(Ad ad) {
        this.host.showAdThenNext(false, false, false);
    }
}
