/*
 * Handles a successfully loaded consent form. It stores the form on the activity and hides the
 * consent bar. When consent is required and premium is not active, it asks the user in their
 * language whether they are at least 16. Yes shows the form, and closing it re-runs the consent
 * check. No records the underage flag, hides the given menu item, and requests consent information
 * again with the user tagged as under the age of consent. Ads are then shown whether that request
 * succeeds or fails.
 */
package virtual.dicesimulator.diceroll

import android.app.AlertDialog
import android.view.MenuItem
import android.view.View
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class UnderageConsentListener(
    private val activity: MainActivity,
    private val language: String?,
    private val menuItem: MenuItem?
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        activity.consentForm = consentForm
        activity.hideConsentBar()
        // The !! throws if the activity has no consent information, so that information must be
        // set before the form is loaded.
        val consentInfo = activity.getConsentInformation()!!
        // Only asks the age question when consent is required and premium is not active. Otherwise
        // it goes straight to checkPrivacyConsent.
        if (consentInfo.consentStatus == ConsentInformation.ConsentStatus.REQUIRED && !activity.isPremiumActive) {
            // Languages are matched as exact codes. Any other value, including null, gets English.
            val title = when (language) {
                "de" -> "Bist du 16 Jahre alt oder älter?"
                "es" -> "¿Tienes 16 años o más?"
                "fr" -> "Avez-vous 16 ans ou plus?"
                "it" -> "Hai almeno 16 anni?"
                "pl" -> "Czy masz 16 lat lub więcej?"
                "pt" -> "Você tem 16 anos ou mais?"
                else -> "Are you 16 or older?"
            }
            val message = when (language) {
                "de" -> "Um der DSGVO und anderen Datenschutzgesetzen zu entsprechen, müssen wir bestätigen, ob Sie mindestens 16 Jahre alt sind."
                "es" -> "Para cumplir con el GDPR y otras leyes de privacidad, necesitamos confirmar si tienes al menos 16 años."
                "fr" -> "Pour se conformer au GDPR et à d'autres lois sur la vie privée, nous devons confirmer si vous avez au moins 16 ans."
                "it" -> "Per conformarci al GDPR e ad altre leggi sulla privacy, dobbiamo confermare se hai almeno 16 anni."
                "pl" -> "Aby być zgodnym z RODO i innymi przepisami o ochronie danych, musimy potwierdzić, czy masz co najmniej 16 lat."
                "pt" -> "Para cumprir com o GDPR e outras leis de privacidade, precisamos confirmar se você tem pelo menos 16 anos."
                else -> "To comply with the GDPR and other privacy laws, we need to confirm if you are at least 16 years old."
            }
            val positive = when (language) {
                "de" -> "Ja"
                "es" -> "Sí"
                "fr" -> "Oui"
                "it" -> "Sì"
                "pl" -> "Tak"
                "pt" -> "Sim"
                else -> "Yes"
            }
            // Spanish and Italian fall through to the default here, which is the same word in both
            // languages.
            val negative = when (language) {
                "de" -> "Nein"
                "fr" -> "Non"
                "pl" -> "Nie"
                "pt" -> "Não"
                else -> "No"
            }
            // The dialog cannot be cancelled, so the user has to pick one of the two buttons.
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(title)
            builder.setMessage(message)
                .setPositiveButton(positive) { dialog, which ->
                    consentForm.show(activity, ConsentDismissCallback(activity))
                    dialog.dismiss()
                }
                .setNegativeButton(negative) { dialog, which ->
                    activity.putPrefFloatFlag(1.0f, "underage")
                    if (menuItem != null) {
                        // No menu item may have been passed in, and in that case this step is
                        // skipped.
                        menuItem.isVisible = false
                    }
                    val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(true).build()
                    // A fresh consent-information instance replaces the stored one before it is
                    // used for the new request.
                    activity.setConsentInformation(UserMessagingPlatform.getConsentInformation(activity))
                    val newConsentInfo = activity.getConsentInformation()!!
                    // Both callbacks hide the start panel and show ads. The failure callback also
                    // shows an "Error" toast.
                    newConsentInfo.requestConsentInfoUpdate(
                        activity,
                        params,
                        {
                            activity.getBinding().startPanel.visibility = View.GONE
                            activity.showAds()
                        },
                        { error ->
                            activity.getBinding().startPanel.visibility = View.GONE
                            activity.showAds()
                            activity.showToast("Error")
                        }
                    )
                    // The dialog closes right away, before either asynchronous callback from the
                    // request has run.
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        } else {
            // When no age question is needed, control goes straight to the privacy-consent check.
            activity.checkPrivacyConsent()
        }
    }
}
