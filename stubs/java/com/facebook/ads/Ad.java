// Stand-in for the Audience Network SDK: there is no ad service here. Only the members the project calls.
package com.facebook.ads;

/** Any Audience Network ad. */
public interface Ad {
    void loadAd();
}
