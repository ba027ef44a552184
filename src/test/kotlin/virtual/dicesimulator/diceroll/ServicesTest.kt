/*
 * Robolectric tests of the side services of MainActivity: the options popup toggling sound and
 * notifications, stored as floats in the app's preferences, the age question and consent flow, the
 * daily notification alarm and its Broadcast receiver, and interstitial ads. Dialogs, popups and
 * alarms are read back through Robolectric shadows, after idling so posted callbacks have run.
 */
package virtual.dicesimulator.diceroll

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.FormError
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    /**
     * JUnit builds a new instance per test, so this is the locale each test started with, restored
     * after it.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun ageQuestion() = ShadowAlertDialog.getLatestDialog() as AlertDialog
    private fun answer(button: Int) = ageQuestion().getButton(button).performClick().also { idle() }
    /**
     * Each call clicks the options button and opens a fresh popup, so a later call shows the state
     * the activity has kept.
     */
    private fun MainActivity.menu(): PopupMenu = click(R.id.optionsImage).let { ShadowPopupMenu.getLatestPopupMenu() }
    /**
     * Null when nothing is scheduled, which the checks after the cancel rely on.
     */
    private fun MainActivity.alarm() = shadowOf(getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()

    @Test
    fun settingsMenuTogglesSoundAndNotificationsAndHidesPrivacyWhenUnderAge() {
        registerSounds()
        val a = launch()
        val menu = a.menu().menu
        assertTrue(menu.findItem(R.id.sound).isChecked && menu.findItem(R.id.notis).isChecked && menu.findItem(R.id.privacy).isVisible)
        menu.performIdentifierAction(R.id.sound, 0)
        menu.performIdentifierAction(R.id.notis, 0)
        assertEquals(0f, a.prefs().getFloat("sound", -1f))
        assertEquals(0f, a.prefs().getFloat("notis", -1f))
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        a.click(R.id.rollButton)
        // The roll creates three players with sound off, and none of them is started.
        assertEquals(3, players.size)
        assertTrue(players.none { it.state == ShadowMediaPlayer.State.STARTED })
        idle(1500)
        assertFalse(a.menu().menu.findItem(R.id.sound).isChecked)

        val privacy = a.menu().menu
        privacy.performIdentifierAction(R.id.privacy, 0)
        idle()
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(1f, a.prefs().getFloat("underage", 0f))
        assertFalse(privacy.findItem(R.id.privacy).isVisible)
        assertFalse(a.menu().menu.findItem(R.id.privacy).isVisible)
    }

    @Test
    fun startArmsTheAlarmAndBroadcastPostsTheDailyNotificationUnlessTurnedOff() {
        val a = launch()
        val manager = a.getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel("virtual.dicesimulator.diceroll"))
        assertEquals(Broadcast::class.java.name, shadowOf(a.alarm()!!.operation).savedIntent.component?.className)

        // The receiver is called directly with an empty intent; the notification it posts has id
        // 200.
        Broadcast().onReceive(a, Intent())
        val notification = shadowOf(manager).getNotification(200)
        val title = notification.extras.getString(Notification.EXTRA_TITLE)!!
        // The title is a fixed prefix plus one of the strings noti0 to noti3, looked up by name.
        assertTrue((0..3).any { title == "\u2728 " + a.getString(a.resources.getIdentifier("noti$it", "string", a.packageName)) })
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT)!!.endsWith(a.getString(R.string.noti_text)))
        val next = Calendar.getInstance().apply { timeInMillis = a.alarm()!!.triggerAtTime }
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Receiving rearms the alarm for tomorrow at 18:35:00 local time; only the day of year is
        // compared, and both sides take it from the same calendar arithmetic.
        assertEquals(listOf(tomorrow[Calendar.DAY_OF_YEAR], 18, 35, 0), listOf(Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND).map { next[it] })

        manager.cancelAll()
        // Cancelling the alarm first makes the final check prove that the receiver schedules it
        // again even with notifications off.
        a.getSystemService(AlarmManager::class.java).cancel(a.alarm()!!.operation)
        assertNull(a.alarm())
        a.prefs().edit().putFloat("notis", 0f).commit()
        Broadcast().onReceive(a, Intent())
        assertNull(shadowOf(manager).getNotification(200))
        assertNotNull(a.alarm())
    }

    @Test
    fun ageQuestionInTheDeviceLanguage_yesShowsTheForm_noTagsUnderAge() {
        Locale.setDefault(Locale.GERMANY)
        val a = launch()
        assertEquals("Bist du 16 Jahre alt oder älter?", shadowOf(ageQuestion()).title)
        assertEquals("Ja", ageQuestion().getButton(AlertDialog.BUTTON_POSITIVE).text)
        assertEquals("Nein", ageQuestion().getButton(AlertDialog.BUTTON_NEGATIVE).text)
        assertEquals(View.VISIBLE, a.getBinding().startPanel.visibility)
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals(View.GONE, a.getBinding().startPanel.visibility)
        assertTrue(a.visible(R.id.bannerLayout))
        assertEquals(ConsentStatus.OBTAINED, a.getConsentInformation()!!.consentStatus)

        a.prefs().edit().clear().commit()
        // The consent state lives in its own preferences file, so both are cleared for the second
        // launch to ask again.
        a.getSharedPreferences("ump_stand_in", 0).edit().clear().commit()
        val b = launch()
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(1f, b.prefs().getFloat("underage", 0f))
        // No tags the request under age, so consent is not required, yet the start panel still
        // closes and the banner shows.
        assertEquals(ConsentStatus.NOT_REQUIRED, b.getConsentInformation()!!.consentStatus)
        assertEquals(View.GONE, b.getBinding().startPanel.visibility)
        assertTrue(b.visible(R.id.bannerLayout))
    }

    @Test
    fun formThatFailsToLoadHidesTheConsentBarAndRechecks() {
        val a = launch()
        a.getBinding().consentBar.visibility = View.VISIBLE
        // The failure callback is called directly; after idle the bar is hidden and the flow still
        // ends at the banner.
        ConsentFormFailureCallback(a).onConsentFormLoadFailure(FormError(1, "no form"))
        idle()
        assertEquals(View.GONE, a.getBinding().consentBar.visibility)
        assertEquals(View.GONE, a.getBinding().startPanel.visibility)
        assertTrue(a.visible(R.id.bannerLayout))
    }

    @Test
    fun interstitialClearsItselfAndClosesOverlaysButNotTheStartUpLock() {
        val a = launch()
        a.click(R.id.historyImage)
        a.click(R.id.lockImage)
        // With the history panel and the set-PIN overlay open, the ad is loaded, shown and
        // dismissed within the idle, after which the activity drops its reference.
        a.showAds()
        idle()
        assertTrue(a.visible(R.id.bannerLayout))
        assertNull(a.interstitialAd)
        assertFalse(a.visible(R.id.historyPanel))
        assertFalse(a.visible(R.id.pinOverlayLayout))

        a.prefs().edit().putString("PIN", "1234").commit()
        // A PIN stored before launch makes the overlay a start-up lock, which the ad must leave in
        // place with the content still hidden.
        val locked = launch()
        locked.showAds()
        idle()
        assertTrue(locked.visible(R.id.pinOverlayLayout))
        assertEquals(View.INVISIBLE, locked.findViewById<View>(R.id.contentLayout).visibility)
    }
}
