/*
 * Keeps the main screen's promo layout animating: each time the watched animation ends, the stored
 * animation starts on that layout. When both are the same animation, it plays again and again.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.animation.Animation;

class LoopAnimationListener implements Animation.AnimationListener {
    final Animation animation;
    final MainActivity activity;

    LoopAnimationListener(final MainActivity activity,
            final Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        this.activity.promoAdLayout.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }
}
