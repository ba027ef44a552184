// Stand-in for Google's mobile ads SDK (see FullScreenContentCallback): told when an interstitial
// has loaded.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(InterstitialAd ad) {}
}
