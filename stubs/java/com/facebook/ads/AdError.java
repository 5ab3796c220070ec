// Stand-in for the Audience Network SDK: there is no ad service here. Only the members the project calls.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Why an ad did not load; every load here ends in NO_FILL, posted on the main thread. */
public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }

    static void noFill(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, NO_FILL);
            }
        });
    }
}
