/*
 * Gives FullScreenAdActivity the basic layout; the base class fills it with the next promo app and
 * handles its buttons.
 */
package com.draronor.womenkurtiphotosuit.editor.Ads.activity;

import com.draronor.womenkurtiphotosuit.editor.R;

/**
 * The plain full-screen promo.
 */
public class FullScreenAdBasic extends FullScreenAdActivity {
    public FullScreenAdBasic() {
        // The layout must hold each view id the base class looks up, such as btnInstall.
        super(R.layout.activity_full_screen_ad_basic);
    }
}
