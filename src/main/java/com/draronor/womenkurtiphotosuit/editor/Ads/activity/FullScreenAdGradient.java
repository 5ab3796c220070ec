package com.draronor.womenkurtiphotosuit.editor.Ads.activity;

import com.draronor.womenkurtiphotosuit.editor.R;

/**
 * The full-screen promo on a gradient background.
 */
public class FullScreenAdGradient extends FullScreenAdActivity {
    public FullScreenAdGradient() {
        super(R.layout.activity_full_screen_ad_gradient);
    }
}
