/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members the app calls,
 * with no network (see the README).
 */
package com.google.android.gms.ads;

public class AdError {
}
