// Stand-in for the StartApp SDK: there is no ad service here. Only the members the project calls.
package com.startapp.android.publish.adsCommon;

/** Any StartApp ad. */
public class Ad {
}
