/*
 * Runs the app's start-up under Robolectric with native graphics, so views draw into a real
 * bitmap. The order matters. The apps URL goes into the shared preferences before the activity is
 * built. The looper is idled after start-up and again after the answer so posted work runs. The
 * tree is laid out at a fixed size before it is drawn.
 */
package virtual.dicesimulator.diceroll

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appsserver.AppsServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The README's start command (left out of the test runs): starts the apps server stand-in, points
 * the app at it, starts MainActivity in Robolectric as the launcher does, prints the views a user
 * sees, answers Yes to the age question and saves a screenshot of the dice screen as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() = AppsServer(File("stubs/appsserver/apps.json")).use { server ->
        println("Apps server stand-in at ${server.url}")
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_NAME", 0).edit()
            .putString("apps_url", server.url).commit()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // idleFor moves only the looper clock, so the real sleep gives background threads time to
        // progress.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = activity.window.decorView
        println("== First screen, the age question over it:")
        show(root, "")
        (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        // Idles after the click, which the safe calls skip when no dialog showed, so the answer's
        // posted work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // An exact 1080 by 2200 measure and layout give the tree the bitmap's size before it is
        // drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2200)
        println("== After answering Yes, the consent settled:")
        show(root, "")
        val bitmap = Bitmap.createBitmap(1080, 2200, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }

    private fun show(view: View, indent: String) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Views without an ID print no name. Each level indents two more spaces, e.g. "  ImageView
        // startDie".
        val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName} $name$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
