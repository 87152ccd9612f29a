/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members the app calls,
 * with no network (see the README).
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
