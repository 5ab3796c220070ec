package com.draronor.womenkurtiphotosuit.vq1.Ads.activity;

import android.view.animation.Animation;

class ZoomInAnimationListener implements Animation.AnimationListener {

    final AppsHubActivity appsHubActivity;
    final Animation animation;

    ZoomInAnimationListener(AppsHubActivity appsHubActivity, Animation animation) {
        this.appsHubActivity = appsHubActivity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Starts the stored animation on adLayout as this one ends. The zoom-in and zoom-out
        // listeners each hold the other's animation, so the ad keeps pulsing.
        this.appsHubActivity.adLayout.startAnimation(this.animation);
    }
}
