// Stand-in for Google's mobile ads SDK, which no registry here serves and which is not rebuilt:
// the events of a full-screen ad.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
  public void onAdShowedFullScreenContent() {}

  public void onAdDismissedFullScreenContent() {}
}
