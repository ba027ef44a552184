// Stand-in for the apps server, which can't be had here: a small HTTP server on this machine.
// It answers the app's POST to PATH with the apps of its data file (apps.json beside this file) as a
// JSON array of title, image, BitlyLink, appId and imglink, each title in the posted language
// `lang` where the file has it, else in English. It runs beside the app in Robolectric, so it
// reads JSON with the org.json of the Android classes there.
package appsserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray

class AppsServer(private val data: File, port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The URL that the app posts to. */
    val url get() = "http://localhost:${server.address.port}$PATH"

    init {
        server.createContext(PATH) { exchange ->
            val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split("&")
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
            val body = apps(form["lang"].orEmpty()).toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    private fun apps(lang: String): JSONArray {
        val apps = JSONArray(data.readText())
        for (i in 0 until apps.length()) {
            val app = apps.getJSONObject(i)
            val titles = app.getJSONObject("title")
            app.put("title", titles.optString(lang).ifEmpty { titles.getString("en") })
        }
        return apps
    }

    override fun close() = server.stop(0)

    companion object {
        const val PATH = "/wicca/getLifeApps.php"
    }
}
