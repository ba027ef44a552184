/*
 * As soon as the interstitial appears, the activity's stored ad is cleared and the panels are
 * reset; dismissal needs no handling.
 */
package virtual.dicesimulator.diceroll

import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdCallback(private val activity: MainActivity) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        activity.interstitialAd = null
        activity.triggerResetPanels()
    }

    override fun onAdDismissedFullScreenContent() {}
}
