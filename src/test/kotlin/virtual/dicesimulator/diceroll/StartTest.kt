/*
 * One Robolectric test of the launch screen: which die faces show, the titles listed by the apps
 * RecyclerView, and the start panel's die changing face over time.
 */
package virtual.dicesimulator.diceroll

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStartShowsDiceAppsAndSpinningDie() {
        val activity = launch()
        val dice = listOf(R.id.faceImage1, R.id.faceImage2, R.id.faceImage3, R.id.faceImage4, R.id.faceImage5, R.id.faceImage6)
        assertEquals(listOf(true, true, true, false, false, false), dice.map { activity.visible(it) })

        val apps = activity.findViewById<RecyclerView>(R.id.appsRecyclerView)
        // A RecyclerView creates its child views only in layout, so without measuring and laying
        // it out childCount is 0.
        apps.measure(0, 0); apps.layout(0, 0, 1000, 1000)
        val titles = (0 until apps.childCount).map { apps.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Coin Flip", "Card Deck"), titles)

        assertEquals(View.VISIBLE, activity.getBinding().startPanel.visibility)
        val face = activity.getBinding().startDie.shown()
        // Advancing the clock one second must move the die to another face.
        idle(1000)
        assertNotEquals(face, activity.getBinding().startDie.shown())
    }
}
