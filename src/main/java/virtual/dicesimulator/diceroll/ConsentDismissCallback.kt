/*
 * After the consent form closes, with or without an error, the activity's privacy-consent check
 * runs again.
 */
package virtual.dicesimulator.diceroll

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentDismissCallback(private val activity: MainActivity) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        activity.checkPrivacyConsent()
    }
}
