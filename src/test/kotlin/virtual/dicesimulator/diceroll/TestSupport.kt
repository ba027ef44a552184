/*
 * Helpers shared by the Robolectric tests: they start MainActivity as from the launcher, run the
 * main looper after each start or click so posted work has run before tests assert, and read views
 * and drawables.
 */
package virtual.dicesimulator.diceroll

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Starts MainActivity as the launcher does and runs the main looper. */
fun launch(): MainActivity = start().get()

/** The same start, handing back the activity's controller, which can turn or close the screen. */
fun start(): ActivityController<MainActivity> {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    // setup drives the activity to resumed and visible; the idle then runs what was posted on the
    // way.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
}

/**
 * With the default 0 only tasks already due run; idle(1500) also runs those delayed up to 1.5 s.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun MainActivity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

fun MainActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

fun MainActivity.prefs() = getSharedPreferences("PREFERENCE_NAME", 0)

/** The drawable resource an image view shows. */
fun ImageView.shown() = shadowOf(drawable).createdFromResId

/** Robolectric's MediaPlayer needs to know the app's sounds before the app can create players. */
fun registerSounds() {
    for (id in listOf(R.raw.roll1, R.raw.roll2, R.raw.roll3)) {
        // MediaInfo(100, 0) gives each sound a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://virtual.dicesimulator.diceroll/$id"),
            ShadowMediaPlayer.MediaInfo(100, 0))
    }
}
