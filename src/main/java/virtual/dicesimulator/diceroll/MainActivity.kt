/*
 * Hosts the dice app. onCreate shows the start panel and posts its start task on the main handler,
 * adds the menu fragment once, arms the daily alarm and asks for consent. Consent settles through
 * checkPrivacyConsent(), which is reached directly when no form is available or the request fails;
 * it hides the start panel, stops the start task and starts the ads. Settings live in one
 * preferences file read through the getPref helpers. The sound flag and the store-return flag are
 * companion fields shared by every instance, and other screens reach the binding, handler and
 * helpers through the public methods.
 */
package virtual.dicesimulator.diceroll

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class MainActivity : FragmentActivity() {
    private lateinit var activityBinding: ActivityMainBinding
    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var startTask: DiceRollTask? = null
    private var consentInfo: ConsentInformation? = null
    var consentForm: ConsentForm? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * Nothing in the app buys premium, so it stays false.
     */
    var isPremiumActive = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        // getPrefFloat gives -1 for an unset key, so sound stays on until the user stores 0.
        sound = getPrefFloat("sound") != 0f
        // On recreation the fragment manager restores the menu fragment itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, MenuFragment()).commit()
        }
        startTask = DiceRollTask(Ref.IntRef(), this).also { handler.post(it) }
        // Notification channels exist only from API 26; older systems post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        }
        armDailyAlarm()
        requestConsent()
    }

    override fun onResume() {
        super.onResume()
        // Back from the store page: the rating section is done with.
        if (leftToStore) {
            MenuFragment.getRatedView()?.get()?.visibility = View.GONE
            leftToStore = false
        }
    }

    override fun onDestroy() {
        // Drops any pending run of the start task, which was given this activity, before the
        // activity goes.
        startTask?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    fun getBinding() = activityBinding

    fun getMainHandler() = handler

    /**
     * Returns 0 when no drawable has that name.
     */
    fun getDrawableId(name: String) = resources.getIdentifier(name, "drawable", packageName)

    /**
     * Opens the app when it is installed, else its link.
     */
    fun launchApp(packageName: String, link: String) {
        // getLaunchIntentForPackage gives null when the package is absent or has no launcher
        // entry, and then the link opens instead.
        startActivity(packageManager.getLaunchIntentForPackage(packageName) ?: Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * The bundled apps list, shown until the apps server answers.
     */
    fun getAppsJson() = resources.openRawResource(R.raw.apps).bufferedReader().use { it.readText() }

    ////-----------------PREFS-----------------
    private val prefs get() = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)

    /**
     * -1 marks an unset key, apart from any stored 0 or 1; getPrefFloatDefault reads an unset key
     * as 0 instead.
     */
    fun getPrefFloat(key: String) = prefs.getFloat(key, -1f)

    fun getPrefFloatDefault(key: String) = prefs.getFloat(key, 0f)

    fun putPrefFloatFlag(value: Float, key: String) = prefs.edit().putFloat(key, value).apply()

    /**
     * A missing key returns the empty default, so the non-null assertion holds.
     */
    fun getPrefString(key: String): String = prefs.getString(key, "")!!

    fun putPrefString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    ////-----------------UI-----------------
    /**
     * Press feedback: the view shrinks a little while touched. The touch is not consumed, so
     * clicks still arrive.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun addAnimToBtn(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
            }
            false
        }
    }

    fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /**
     * The settings menu at the menu button: sound and notifications on or off (stored 1 or 0),
     * and the privacy settings, which are hidden once the user said they are under age.
     */
    fun showSettingsMenu() {
        val popup = PopupMenu(this, findViewById(R.id.optionsImage))
        popup.menuInflater.inflate(R.menu.settings, popup.menu)
        popup.menu.findItem(R.id.sound).isChecked = sound
        popup.menu.findItem(R.id.notis).isChecked = getPrefFloat("notis") != 0f
        popup.menu.findItem(R.id.privacy).isVisible = getPrefFloatDefault("underage") != 1f
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // The popup does not tick items itself, so isChecked is still the old state and
                // negating it toggles; e.g. tapping a checked item turns sound off and stores 0.
                R.id.sound -> { sound = !item.isChecked; putPrefFloatFlag(if (sound) 1f else 0f, "sound") }
                // Notifications use the same toggle: an item checked before the tap stores 0 and
                // an unchecked one stores 1. The unset -1 counts as on.
                R.id.notis -> putPrefFloatFlag(if (item.isChecked) 0f else 1f, "notis")
                else -> loadConsentForm(item)
            }
            true
        }
        popup.show()
    }

    /**
     * Arms Broadcast for the next 18:35; each delivery arms the one after.
     */
    private fun armDailyAlarm() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 18
        calendar[Calendar.MINUTE] = 35
        calendar[Calendar.SECOND] = 0
        // A time at or before now moves a day on; e.g. at 19:00 the alarm is set for 18:35
        // tomorrow.
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)
        // The same request code and intent give back one PendingIntent, so re-arming on each
        // onCreate replaces the pending alarm instead of adding another.
        val broadcast = PendingIntent.getBroadcast(this, 0, Intent(this, Broadcast::class.java), PendingIntent.FLAG_IMMUTABLE)
        (getSystemService(ALARM_SERVICE) as AlarmManager).setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, broadcast)
    }

    ////-----------------CONSENT AND ADS-----------------
    fun getConsentInformation() = consentInfo

    fun setConsentInformation(info: ConsentInformation?) { consentInfo = info }

    private fun requestConsent() {
        // Under-age tagging follows the stored answer; an unset value reads as 0, so the request
        // is not tagged.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(getPrefFloatDefault("underage") == 1f).build()
        consentInfo = UserMessagingPlatform.getConsentInformation(this)
        // consentInfo was set just above, so the assertions hold. A failed request still settles
        // consent, so the start panel does not stay up.
        consentInfo!!.requestConsentInfoUpdate(this, params,
            { if (consentInfo!!.isConsentFormAvailable) loadConsentForm(null) else checkPrivacyConsent() },
            { checkPrivacyConsent() })
    }

    private fun loadConsentForm(item: MenuItem?) {
        // item is null at start-up and is the tapped privacy entry from the settings menu; both go
        // to the listener.
        UserMessagingPlatform.loadConsentForm(this,
            UnderageConsentListener(this, Locale.getDefault().language, item), ConsentFormFailureCallback(this))
    }

    fun hideConsentBar() {
        activityBinding.consentBar.visibility = View.GONE
    }

    /**
     * Consent is settled: the start panel gives way to the dice screen and the ads start.
     */
    fun checkPrivacyConsent() {
        activityBinding.startPanel.visibility = View.GONE
        // Stops further runs of the start task once its panel is gone.
        startTask?.let { handler.removeCallbacks(it) }
        showAds()
    }

    /**
     * Shows the banner area and loads an interstitial, shown as soon as it has loaded.
     */
    fun showAds() {
        if (isPremiumActive) return
        MenuFragment.getBannerCallback()?.invoke(true)
        // The full-screen callback is attached before show(), so none of the ad's events are
        // missed.
        InterstitialAd.load(this, AD_UNIT, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                ad.fullScreenContentCallback = InterstitialAdCallback(this@MainActivity)
                ad.show(this@MainActivity)
            }
        })
    }

    /**
     * Closes the history and PIN overlays behind a full-screen ad; the start-up lock (main
     * content hidden) stays.
     */
    fun triggerResetPanels() {
        MenuFragment.getHistoryPanel()?.get()?.visibility = View.GONE
        if (MenuFragment.getMainContent()?.get()?.visibility == View.VISIBLE) {
            MenuFragment.getPinOverlay()?.get()?.visibility = View.GONE
        }
    }

    companion object {
        private const val CHANNEL = "virtual.dicesimulator.diceroll"
        private const val AD_UNIT = "interstitial"
        /**
         * Companion fields outlive any one activity and so hold across recreation; onCreate
         * reloads sound from the preferences each time.
         */
        private var sound = true
        /**
         * Set through setLeftToStore and cleared by the next onResume that sees it.
         */
        private var leftToStore = false

        fun soundEnabled() = sound

        fun setLeftToStore(b: Boolean) { leftToStore = b }
    }
}
