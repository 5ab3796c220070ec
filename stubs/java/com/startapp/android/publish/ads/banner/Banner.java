// Stand-in for the StartApp SDK: there is no ad service here. Only the members the project calls.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

/** A StartApp banner: a plain empty view. */
public class Banner extends FrameLayout {
    public Banner(Activity activity) {
        super(activity);
    }
}
