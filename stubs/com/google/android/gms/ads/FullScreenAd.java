/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members the app calls,
 * with no network (see the README).
 */
package com.google.android.gms.ads;

import android.app.Activity;

/** What the interstitial and the app-open ad share: showing reports shown, then dismissed. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
