/*
 * Drives the apps list against local HTTP servers. The server URL is stored in the preferences
 * before each screen starts, and the fetched result is read back through MenuFragment's static
 * remoteData. Rows are laid out by hand so their titles and icons can be read. Background fetches
 * are awaited by joining their threads or by polling with looper idles. After each test the cache
 * and the default locale are reset, so no test sees another's list.
 */
package virtual.dicesimulator.diceroll

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appsserver.AppsServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AppsListTest {
    private val locale = Locale.getDefault()
    /**
     * A static field, so get and set take null as the receiver.
     */
    private val cache = MenuFragment::class.java.getDeclaredField("remoteData").apply { isAccessible = true }

    @After
    fun forgetTheFetchedList() {
        cache.set(null, "")
        Locale.setDefault(locale)
    }

    private fun startWith(url: String) = screenWith(url).get()

    private fun screenWith(url: String): ActivityController<MainActivity> {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_NAME", 0).edit().putString("apps_url", url).commit()
        return start()
    }

    /** A server that holds every answer until the gate opens, then lists one app. */
    private class HeldServer : AutoCloseable {
        val gate = CountDownLatch(1)
        /**
         * Port 0 takes a free loopback port, which url reads back.
         */
        private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") {
                // Holds each answer until the test counts the gate down or 10 seconds pass.
                gate.await(10, TimeUnit.SECONDS)
                val body = """[{"title":"Dice Duel","image":"duel.png","BitlyLink":"https://appserver.example/l/duel","appId":"virtual.duel"}]""".toByteArray()
                it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { out -> out.write(body) }
            }
            start()
        }
        val url get() = "http://localhost:${server.address.port}/"
        override fun close() = server.stop(0)
    }

    /** Starts the screen and hands back the threads that it started to fetch the apps list. */
    private fun fetchingScreen(url: String): Pair<ActivityController<MainActivity>, List<Thread>> {
        val before = Thread.getAllStackTraces().keys
        val screen = screenWith(url)
        // New threads with the default Thread- name, started between the two snapshots, are taken
        // as the fetches.
        return screen to Thread.getAllStackTraces().keys.filter { it !in before && it.name.startsWith("Thread-") }
    }

    /**
     * measure(0, 0) is an unspecified spec; the 1000 by 1000 layout makes the list create its
     * rows.
     */
    private fun MainActivity.apps() = findViewById<RecyclerView>(R.id.appsRecyclerView).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
    private fun MainActivity.titles() = apps().let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } }
    private fun MainActivity.icon(row: Int) = apps().getChildAt(row).findViewById<ImageView>(R.id.icon)
    /**
     * Tries up to 250 times 20 ms apart, about 5 seconds, idling the looper so posted results
     * land. It never fails itself; the assertion after it does.
     */
    private fun waitFor(done: () -> Boolean) = repeat(250) { if (!done()) { Thread.sleep(20); idle() } }

    @Test
    fun serversListInTheDeviceLanguageReplacesTheBundledOneAndAppsOpen() {
        // The German locale should select the German titles from the server's list.
        Locale.setDefault(Locale.GERMANY)
        AppsServer(File("stubs/appsserver/apps.json")).use { server ->
            val a = startWith(server.url)
            waitFor { a.titles().firstOrNull() == "Münzwurf" }
            assertEquals(listOf("Münzwurf", "Kartenspiel", "Zufallszahl"), a.titles())
            assertEquals(R.drawable.icon_coin, a.icon(0).shown())
            assertEquals(R.drawable.placeholder, a.icon(1).shown())

            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("virtual.coinflip")
            val coinFlip = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "virtual.coinflip"; name = "virtual.coinflip.Main" } }
            // Only the first app gets a launcher entry, so tapping it launches the package and
            // tapping the second falls back to its link.
            shadowOf(a.packageManager).addResolveInfoForIntent(launcher, coinFlip)
            a.icon(0).performClick()
            assertEquals("virtual.coinflip", shadowOf(a).nextStartedActivity.component?.packageName)
            a.icon(1).performClick()
            val link = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, link.action)
            assertEquals("https://appserver.example/l/carddeck", link.dataString)
        }
    }

    @Test
    fun aListArrivingWhileTheViewIsGoneIsFetchedAgainForTheNextView() = HeldServer().use { server ->
        val (screen, fetches) = fetchingScreen(server.url)
        val a = screen.get()
        val menu = a.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().single()
        // The view is detached before the answer is released, so the result arrives with no list
        // to fill.
        a.supportFragmentManager.beginTransaction().detach(menu).commitNow()
        server.gate.countDown()
        fetches.forEach { it.join(5000) }
        idle()
        a.supportFragmentManager.beginTransaction().attach(menu).commitNow()
        waitFor { a.titles() == listOf("Dice Duel") }
        assertEquals(listOf("Dice Duel"), a.titles())
    }

    @Test
    fun aListArrivingAfterTheScreenClosedIsDroppedWithoutACrash() = HeldServer().use { server ->
        val crashes = mutableListOf<Throwable>()
        val (screen, fetches) = fetchingScreen(server.url)
        // Exactly one fetch thread is expected, so the crash collector covers it.
        assertEquals(1, fetches.size)
        fetches.forEach { it.setUncaughtExceptionHandler { _, e -> crashes += e } }
        // Destroyed before the gate opens, so the answer arrives after the screen closed.
        screen.pause().stop().destroy()
        server.gate.countDown()
        fetches.forEach { it.join(5000) }
        idle()
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun anAnswerThatIsNotAListKeepsTheBundledListAndMarksTheCache() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Length 0 sends the body chunked; the body is HTML, not a JSON list.
        server.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("<html>busy</html>".toByteArray()) } }
        server.start()
        try {
            val a = startWith("http://localhost:${server.address.port}/")
            // "" means not yet fetched, so waiting for any other value waits for the fetch to
            // finish.
            waitFor { cache.get(null) != "" }
            assertEquals("error", cache.get(null))
            assertEquals(listOf("Coin Flip", "Card Deck"), a.titles())
        } finally {
            server.stop(0)
        }
    }
}
