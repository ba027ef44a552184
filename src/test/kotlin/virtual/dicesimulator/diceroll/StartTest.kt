package virtual.dicesimulator.diceroll

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStartShowsDiceAppsAndSpinningDie() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dice = listOf(R.id.faceImage1, R.id.faceImage2, R.id.faceImage3, R.id.faceImage4, R.id.faceImage5, R.id.faceImage6)
        assertEquals(listOf(0, 0, 0, 8, 8, 8), dice.map { activity.findViewById<View>(it).visibility })

        val apps = activity.findViewById<RecyclerView>(R.id.recyclerView)
        apps.measure(0, 0); apps.layout(0, 0, 1000, 1000)
        val titles = (0 until apps.childCount).map { apps.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Coin Flip", "Card Deck"), titles)

        val die = activity.getBinding().x
        assertEquals(View.VISIBLE, activity.getBinding().p.visibility)
        val face = shadowOf(die.drawable).createdFromResId
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(face, shadowOf(die.drawable).createdFromResId)
    }
}
