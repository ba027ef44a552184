/*
 * Robolectric tests that drive the PIN overlay of MainActivity through its views alone: the
 * helpers type digits by clicking key views, read the prompt, count filled dots and read the PIN
 * kept in the app's preferences. A stored PIN must be written before launch, because the start-up
 * lock is decided when the activity starts.
 */
package virtual.dicesimulator.diceroll

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PinTest {
    private val keys = listOf(R.id.keyTextView0, R.id.keyTextView1, R.id.keyTextView2, R.id.keyTextView3, R.id.keyTextView4,
        R.id.keyTextView5, R.id.keyTextView6, R.id.keyTextView7, R.id.keyTextView8, R.id.keyTextView9)

    /**
     * A digit char minus '0' is its index, so '5' gives keys[5]; any other char gives an index
     * outside 0..9 and the list throws.
     */
    private fun MainActivity.type(pin: String) = pin.forEach { click(keys[it - '0']) }
    private fun MainActivity.prompt() = findViewById<TextView>(R.id.pinPromptTextView).text.toString()
    /**
     * Counts dots showing rdcircle, e.g. 2 after typing 125 and one backspace.
     */
    private fun MainActivity.dots() = listOf(R.id.pinDot1, R.id.pinDot2, R.id.pinDot3, R.id.pinDot4)
        .count { findViewById<ImageView>(it).shown() == R.drawable.rdcircle }
    private fun MainActivity.pin() = prefs().getString("PIN", "")
    /**
     * Launches a throwaway activity only to reach the same preferences; commit writes
     * synchronously, so the next launch already reads the PIN.
     */
    private fun storePin(pin: String) = launch().prefs().edit().putString("PIN", pin).commit()

    @Test
    fun setPinTwiceTheSameSavesIt_aDifferentSecondEntrySavesNothing() {
        val a = launch()
        a.click(R.id.lockImage)
        assertTrue(a.visible(R.id.pinOverlayLayout))
        assertEquals(a.getString(R.string.pin4), a.prompt())
        a.type("125")
        a.click(R.id.backspaceImage)
        assertEquals(2, a.dots())
        // Confirm stays at half alpha with two digits, and the click below leaves the first prompt
        // in place.
        assertEquals(0.5f, a.findViewById<View>(R.id.confirmTextView).alpha)
        a.click(R.id.confirmTextView)
        assertEquals(a.getString(R.string.pin4), a.prompt())
        a.type("34")
        assertEquals(4, a.dots())
        assertEquals(1f, a.findViewById<View>(R.id.confirmTextView).alpha)
        a.click(R.id.confirmTextView)
        // A complete first entry moves to the second prompt and clears the dots.
        assertEquals(a.getString(R.string.pin2), a.prompt())
        assertEquals(0, a.dots())
        a.type("1234")
        a.click(R.id.confirmTextView)
        assertFalse(a.visible(R.id.pinOverlayLayout))
        assertEquals(a.getString(R.string.pin_saved), ShadowToast.getTextOfLatestToast())
        assertEquals("1234", a.pin())

        // With the PIN cleared, the lock button again starts the set-PIN entry rather than asking
        // for the PIN.
        a.prefs().edit().clear().commit()
        a.click(R.id.lockImage)
        a.type("1234")
        a.click(R.id.confirmTextView)
        a.type("5678")
        a.click(R.id.confirmTextView)
        assertEquals(a.getString(R.string.pin_error), ShadowToast.getTextOfLatestToast())
        assertEquals("", a.pin())
    }

    @Test
    fun storedPinLocksTheStartUntilTheRightPinIsTyped() {
        storePin("1234")
        val a = launch()
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.contentLayout).visibility)
        assertTrue(a.visible(R.id.pinOverlayLayout))
        assertFalse(a.visible(R.id.pinClosePanel))
        a.type("999")
        // Clicked without idle, so the animation started by the wrong fourth digit is still
        // attached when checked; the idle then lets it reset the dots.
        a.findViewById<View>(keys[9]).performClick()
        assertNotNull(a.findViewById<View>(R.id.pinDotsLayout).animation)
        idle()
        assertEquals(0, a.dots())
        assertFalse(a.visible(R.id.contentLayout))
        // Four right digits unlock at once, with no confirm click.
        a.type("1234")
        assertTrue(a.visible(R.id.contentLayout))
        assertFalse(a.visible(R.id.pinOverlayLayout))
    }

    @Test
    fun verifiedPinCanBeResetOrChanged() {
        storePin("1234")
        val a = launch()
        a.type("1234")
        a.click(R.id.lockImage)
        // With a PIN stored, the lock button first asks for it before offering options.
        assertEquals(a.getString(R.string.pin1), a.prompt())
        a.type("4321")
        assertEquals(0, a.dots())
        assertFalse(a.visible(R.id.pinOptionsLayout))
        a.type("1234")
        assertFalse(a.visible(R.id.keypadLayout))
        assertTrue(a.visible(R.id.pinOptionsLayout))
        a.click(R.id.changePinTextView)
        assertEquals(a.getString(R.string.pin4), a.prompt())
        a.type("5678")
        a.click(R.id.confirmTextView)
        a.type("5678")
        a.click(R.id.confirmTextView)
        assertEquals("5678", a.pin())

        a.click(R.id.lockImage)
        a.type("5678")
        a.click(R.id.resetPinTextView)
        assertEquals("", a.pin())
        assertFalse(a.visible(R.id.pinOverlayLayout))
        assertEquals(a.getString(R.string.pin_reseted), ShadowToast.getTextOfLatestToast())
    }
}
