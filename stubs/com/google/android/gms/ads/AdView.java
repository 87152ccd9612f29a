/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members the app calls,
 * with no network (see the README).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view in the banner's place. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
