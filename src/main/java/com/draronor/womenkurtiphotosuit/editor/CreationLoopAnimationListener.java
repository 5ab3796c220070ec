/*
 * Restarts an animation on the creations screen's promo layout: each time the watched animation
 * ends, the stored animation is started on that layout. When both are the same animation, this
 * repeats for as long as it runs.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.animation.Animation;

class CreationLoopAnimationListener implements Animation.AnimationListener {
    final Animation animation;
    final Mycreation activity;

    CreationLoopAnimationListener(final Mycreation activity,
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
