/*
 * Chains animations on the creations screen's promo layout: whenever the watched animation ends,
 * the stored animation starts on that layout. If the stored animation is the watched one, the
 * layout keeps replaying it without end.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.animation.Animation;

class CreationAnimationListener implements Animation.AnimationListener {
    final Animation animation;
    final Mycreation activity;

    CreationAnimationListener(final Mycreation activity,
            final Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.promoAdLayout.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
