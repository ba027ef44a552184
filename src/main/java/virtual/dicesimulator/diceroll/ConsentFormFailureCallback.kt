/*
 * When the consent form fails to load, the consent bar is hidden and the activity's
 * privacy-consent check runs anyway; the error is ignored.
 */
package virtual.dicesimulator.diceroll

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentFormFailureCallback(private val activity: MainActivity) : UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentFormLoadFailure(error: FormError?) {
        activity.hideConsentBar()
        activity.checkPrivacyConsent()
    }
}
