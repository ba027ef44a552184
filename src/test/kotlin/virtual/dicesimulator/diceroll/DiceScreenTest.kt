/*
 * Checks the dice screen by tapping its controls and reading the views and shared preferences
 * back. Rolls run on the paused main looper, so roll() taps and then idles 1500 ms for the dice to
 * land. Faces are read from each visible die's drawable, and stored rolls from the registro
 * preference. Sounds are registered before the tests that roll.
 */
package virtual.dicesimulator.diceroll

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiceScreenTest {
    private val dice = listOf(R.id.faceImage1, R.id.faceImage2, R.id.faceImage3, R.id.faceImage4, R.id.faceImage5, R.id.faceImage6)
    private val faces = listOf(R.drawable.dice1, R.drawable.dice2, R.drawable.dice3, R.drawable.dice4, R.drawable.dice5, R.drawable.dice6)
    private val controls = listOf(R.id.minusImage, R.id.rollButton, R.id.plusImage)

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Stored entries are comma-joined objects with no brackets, so wrapping them makes them parse;
     * an empty store gives an empty array.
     */
    private fun MainActivity.history() = JSONArray("[" + prefs().getString("registro", "") + "]")
    /**
     * A face is its drawable's index plus one, e.g. dice4 reads as 4; a drawable outside the list
     * reads as 0.
     */
    private fun MainActivity.shownFaces() = dice.filter { visible(it) }.map { faces.indexOf(findViewById<ImageView>(it).shown()) + 1 }
    private fun MainActivity.roll() = click(R.id.rollButton).let { idle(1500); shownFaces() }

    @Test
    fun rollLandsEveryShownDieShowsTheTotalAndStoresTheRoll() {
        registerSounds()
        val a = launch()
        a.click(R.id.rollButton)
        // Mid-roll the total is hidden, the spinner shows, minus, roll and plus are disabled and
        // the controls are dimmed to 0.4.
        assertFalse(a.visible(R.id.totalScoreTextView2))
        assertTrue(a.visible(R.id.rotateLoading))
        assertEquals(listOf(false, false, false), controls.map { a.findViewById<View>(it).isEnabled })
        assertEquals(0.4f, a.findViewById<View>(R.id.actionLayout).alpha)

        idle(1500)
        val landed = a.shownFaces()
        // Three dice show when no count was stored.
        assertTrue(landed.size == 3 && landed.all { it in 1..6 })
        assertEquals(landed.sum().toString(), a.text(R.id.totalScoreTextView2))
        assertTrue(a.visible(R.id.totalScoreTextView2))
        assertFalse(a.visible(R.id.rotateLoading))
        assertEquals(listOf(true, true, true), controls.map { a.findViewById<View>(it).isEnabled })
        assertEquals(1f, a.findViewById<View>(R.id.actionLayout).alpha)
        val entry = a.history().getJSONObject(0)
        // Compared sorted, so the check does not depend on the stored order.
        assertEquals(landed.sorted(), entry.getString("dados").split(",").map { it.toInt() }.sorted())
        // The stored time must fall within the last minute.
        assertTrue(System.currentTimeMillis() - entry.getString("date").toLong() in 0..60_000)
    }

    @Test
    fun turningTheScreenMidRollLeavesTheTurnedScreenRolling() {
        registerSounds()
        val screen = start()
        screen.get().click(R.id.rollButton)
        // The activity is rebuilt while the roll is still pending.
        screen.recreate()
        val landed = screen.get().roll()
        assertTrue(landed.size == 3 && landed.all { it in 1..6 })
    }

    @Test
    fun minusAndPlusKeepTheCountWithinOneToSixAndStoreIt() {
        val a = launch()
        a.click(R.id.minusImage)
        // From three dice, one minus leaves two shown and stores 2.
        assertEquals(listOf(true, true, false, false, false, false), dice.map { a.visible(it) })
        assertEquals(2f, a.prefs().getFloat("amount", -1f))
        // Two more taps go from 2 to 1 and then stay at 1, where minus dims to 0.4.
        repeat(2) { a.click(R.id.minusImage) }
        assertEquals(1f, a.prefs().getFloat("amount", -1f))
        assertEquals(listOf(true, false, false, false, false, false), dice.map { a.visible(it) })
        assertEquals(0.4f, a.findViewById<View>(R.id.minusImage).alpha)
        // From 1, five taps reach 6 and the sixth changes nothing. A fresh launch reads the stored
        // 6 and shows all dice.
        repeat(6) { a.click(R.id.plusImage) }
        assertEquals(6f, a.prefs().getFloat("amount", -1f))
        assertEquals(0.4f, a.findViewById<View>(R.id.plusImage).alpha)
        assertTrue(dice.all { launch().visible(it) })
    }

    @Test
    fun historyListsRollsNewestFirstClearsAndCloses() {
        registerSounds()
        val a = launch()
        a.click(R.id.historyImage)
        assertTrue(a.visible(R.id.historyPanel))
        assertTrue(a.visible(R.id.noRollsLayout))
        assertFalse(a.visible(R.id.historyRecyclerView))
        a.click(R.id.closeHistoryImage)
        assertFalse(a.visible(R.id.historyPanel))

        val first = a.roll()
        a.click(R.id.minusImage)
        // The second roll has two dice, so the two rows can be told apart by size.
        val second = a.roll()
        a.click(R.id.historyImage)
        assertFalse(a.visible(R.id.noRollsLayout))
        val list = a.findViewById<RecyclerView>(R.id.historyRecyclerView)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.childCount)
        for ((row, roll) in listOf(second, first).withIndex()) {
            val view = list.getChildAt(row)
            assertEquals(roll.sum().toString(), view.findViewById<TextView>(R.id.totalScoreTextView2).text.toString())
            // Storage is oldest first and the list is newest first, so row r matches entry 1 - r.
            val time = Calendar.getInstance().apply { timeInMillis = a.history().getJSONObject(1 - row).getString("date").toLong() }
            val clock = " %d:%02d".format(time[Calendar.HOUR_OF_DAY], time[Calendar.MINUTE])
            assertTrue(view.findViewById<TextView>(R.id.time).text.endsWith(clock))
            val tagged = (1..6).map { view.findViewWithTag<ImageView>("dice$it") }
            // Die images may load after layout, so this polls up to 100 times, 20 ms apart, for
            // them.
            repeat(100) { if (tagged.take(roll.size).any { it.drawable == null }) { Thread.sleep(20); idle() } }
            // Exactly the first roll-size tagged images hold a drawable; e.g. two dice give true,
            // true, then four false.
            assertEquals((1..6).map { it <= roll.size }, tagged.map { it.drawable != null })
        }

        a.click(R.id.clearHistoryLayout)
        // Clearing leaves an empty string, not a missing key.
        assertEquals("", a.prefs().getString("registro", null))
        assertFalse(a.visible(R.id.historyPanel))
    }

    @Test
    fun threeStarsThankWithoutTheStore() {
        val a = launch()
        a.click(R.id.starButton3)
        val stars = listOf(R.id.starButton1, R.id.starButton2, R.id.starButton3, R.id.starButton4, R.id.starButton5)
        val on = R.drawable.shape53
        val off = R.drawable.bg_shape52
        // The first three stars take shape53 and the others bg_shape52.
        assertEquals(listOf(on, on, on, off, off), stars.map { shadowOf(a.findViewById<View>(it).background).createdFromResId })
        assertTrue(a.visible(R.id.footerLayout2))
        a.click(R.id.rateImage)
        assertEquals(a.getString(R.string.thanks), a.text(R.id.footerText2))
        assertTrue(a.visible(R.id.footerText2))
        assertEquals(5f, a.prefs().getFloat("rated", 0f))
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun fiveStarsOpenTheStoreAndRatedHidesTheSection() {
        val a = launch()
        a.click(R.id.starButton5)
        a.click(R.id.rateImage)
        val store = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=virtual.dicesimulator.diceroll", store.dataString)
        // A later launch hides the whole rating section.
        assertFalse(launch().visible(R.id.footerPanel))
    }

    @Test
    fun seasonalBannerShowsFromDecemberEighth() {
        val a = launch()
        val today = Calendar.getInstance()
        // The expected value is computed from today's date, so the test holds on any day: December
        // 8 to 31 shows the banner and other days hide it.
        val season = today[Calendar.MONTH] == Calendar.DECEMBER && today[Calendar.DAY_OF_MONTH] >= 8
        assertEquals(season, a.visible(R.id.seasonalImage))
        assertEquals(season, a.visible(R.id.topImageRight))
    }
}
