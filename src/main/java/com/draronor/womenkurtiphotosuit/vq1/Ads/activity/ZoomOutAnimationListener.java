package com.draronor.womenkurtiphotosuit.vq1.Ads.activity;

import android.view.animation.Animation;

/**
 * The zoom-out's listener: as it ends, the zoom-in it holds starts again on adLayout.
 */
class ZoomOutAnimationListener extends ZoomInAnimationListener {

    ZoomOutAnimationListener(AppsHubActivity appsHubActivity, Animation zoomIn) {
        super(appsHubActivity, zoomIn);
    }
}
