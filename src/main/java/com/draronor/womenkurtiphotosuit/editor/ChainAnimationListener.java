/*
 * Chains animations on Share_main's adLayout: when the watched animation ends, the stored
 * follow-up animation starts, and the start and repeat callbacks do nothing.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.animation.Animation;

class ChainAnimationListener implements Animation.AnimationListener {

    final Share_main shareMain;
    final Animation animation;

    ChainAnimationListener(Share_main shareMain, Animation animation) {
        this.shareMain = shareMain;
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
        // Starts the stored field, not the parameter, which is the animation that just ended.
        this.shareMain.adLayout.startAnimation(this.animation);
    }
}
