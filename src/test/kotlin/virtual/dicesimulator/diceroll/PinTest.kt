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
    private val keys = listOf(R.id.infoTextView10, R.id.infoTextView1, R.id.infoTextView2, R.id.infoTextView3, R.id.infoTextView4,
        R.id.infoTextView5, R.id.infoTextView6, R.id.infoTextView7, R.id.infoTextView8, R.id.infoTextView9)

    private fun MainActivity.type(pin: String) = pin.forEach { click(keys[it - '0']) }
    private fun MainActivity.prompt() = findViewById<TextView>(R.id.statusTextView).text.toString()
    private fun MainActivity.dots() = listOf(R.id.iconImage1, R.id.iconImage2, R.id.iconImage3, R.id.iconImage4)
        .count { findViewById<ImageView>(it).shown() == R.drawable.rdcircle }
    private fun MainActivity.pin() = prefs().getString("PIN", "")
    private fun storePin(pin: String) = launch().prefs().edit().putString("PIN", pin).commit()

    @Test
    fun setPinTwiceTheSameSavesIt_aDifferentSecondEntrySavesNothing() {
        val a = launch()
        a.click(R.id.topImageLeft)
        assertTrue(a.visible(R.id.overlayLayout))
        assertEquals(a.getString(R.string.pin4), a.prompt())
        a.type("125")
        a.click(R.id.iconImage5)
        assertEquals(2, a.dots())
        assertEquals(0.5f, a.findViewById<View>(R.id.bottomTextView).alpha)
        a.click(R.id.bottomTextView)
        assertEquals(a.getString(R.string.pin4), a.prompt())
        a.type("34")
        assertEquals(4, a.dots())
        assertEquals(1f, a.findViewById<View>(R.id.bottomTextView).alpha)
        a.click(R.id.bottomTextView)
        assertEquals(a.getString(R.string.pin2), a.prompt())
        assertEquals(0, a.dots())
        a.type("1234")
        a.click(R.id.bottomTextView)
        assertFalse(a.visible(R.id.overlayLayout))
        assertEquals(a.getString(R.string.pin_saved), ShadowToast.getTextOfLatestToast())
        assertEquals("1234", a.pin())

        a.prefs().edit().clear().commit()
        a.click(R.id.topImageLeft)
        a.type("1234")
        a.click(R.id.bottomTextView)
        a.type("5678")
        a.click(R.id.bottomTextView)
        assertEquals(a.getString(R.string.pin_error), ShadowToast.getTextOfLatestToast())
        assertEquals("", a.pin())
    }

    @Test
    fun storedPinLocksTheStartUntilTheRightPinIsTyped() {
        storePin("1234")
        val a = launch()
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.contentLayout).visibility)
        assertTrue(a.visible(R.id.overlayLayout))
        assertFalse(a.visible(R.id.optionsPanel))
        a.type("999")
        a.findViewById<View>(keys[9]).performClick()
        assertNotNull(a.findViewById<View>(R.id.iconRowLayout).animation)
        idle()
        assertEquals(0, a.dots())
        assertFalse(a.visible(R.id.contentLayout))
        a.type("1234")
        assertTrue(a.visible(R.id.contentLayout))
        assertFalse(a.visible(R.id.overlayLayout))
    }

    @Test
    fun verifiedPinCanBeResetOrChanged() {
        storePin("1234")
        val a = launch()
        a.type("1234")
        a.click(R.id.topImageLeft)
        assertEquals(a.getString(R.string.pin1), a.prompt())
        a.type("4321")
        assertEquals(0, a.dots())
        assertFalse(a.visible(R.id.infoLayout2))
        a.type("1234")
        assertFalse(a.visible(R.id.infoLayout1))
        assertTrue(a.visible(R.id.infoLayout2))
        a.click(R.id.rollMeaningTextView)
        assertEquals(a.getString(R.string.pin4), a.prompt())
        a.type("5678")
        a.click(R.id.bottomTextView)
        a.type("5678")
        a.click(R.id.bottomTextView)
        assertEquals("5678", a.pin())

        a.click(R.id.topImageLeft)
        a.type("5678")
        a.click(R.id.rollResultTextView)
        assertEquals("", a.pin())
        assertFalse(a.visible(R.id.overlayLayout))
        assertEquals(a.getString(R.string.pin_reseted), ShadowToast.getTextOfLatestToast())
    }
}
