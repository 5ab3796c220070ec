/*
 * Chains animations on the main screen's promo layout: whenever the watched animation ends, the
 * stored animation starts on that layout. Pointing it at the same animation makes the layout loop.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.animation.Animation;

class StartAnimationListener implements Animation.AnimationListener {
    final Animation animation;
    final MainActivity activity;

    StartAnimationListener(final MainActivity activity,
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
