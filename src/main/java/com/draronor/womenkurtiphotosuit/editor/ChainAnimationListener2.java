/*
 * Chains a second pair of animations on Share_main's adLayout: when the watched animation ends,
 * the stored one starts, and the other callbacks do nothing.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.animation.Animation;

class ChainAnimationListener2 implements Animation.AnimationListener {

    final Share_main shareMain;
    final Animation animation;

    ChainAnimationListener2(Share_main shareMain, Animation animation) {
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
        // The field is the follow-up animation; the shadowing parameter is the one that just
        // finished.
        this.shareMain.adLayout.startAnimation(this.animation);
    }
}
