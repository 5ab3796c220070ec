// Stand-in for the AdMob SDK: there is no ad service here. Only the members the project calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Loads an ad for a listener. With no ad service, every load answers "no fill" on the main thread. */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    static void load(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
