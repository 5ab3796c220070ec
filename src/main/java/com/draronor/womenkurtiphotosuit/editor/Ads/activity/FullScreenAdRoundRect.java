package com.draronor.womenkurtiphotosuit.editor.Ads.activity;

import com.draronor.womenkurtiphotosuit.editor.R;

/**
 * The full-screen promo on a rounded card.
 */
public class FullScreenAdRoundRect extends FullScreenAdActivity {
    public FullScreenAdRoundRect() {
        super(R.layout.activity_full_screen_ad_round_rect);
    }
}
