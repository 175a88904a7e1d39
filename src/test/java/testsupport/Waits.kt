package testsupport

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.net.URLEncoder
import server.BackendServer

/** Runs the main looper until [done] holds, for up to ten seconds: the app's network calls answer on other threads. */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** A GET on the backend stand-in at [base] (ending in /), as a second phone or the admin makes it: its JSON answer. */
fun backendGet(base: String, path: String, params: Map<String, String>): JsonObject {
    val query = params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
    val text = URL("$base$path?$query").openStream().use { it.reader().readText() }
    return JsonParser.parseString(text).asJsonObject
}

/** The backend stand-in on a free port for one test, with the app's host setting pointing at it. */
class BackendRule : ExternalResource() {
    private val server = BackendServer()
    /** The stand-in's address, ending in /. */
    lateinit var base: String

    override fun before() {
        base = "http://127.0.0.1:${server.start(0)}/"
        System.setProperty(RequestRebuildInterceptor.BACKEND, base.trimEnd('/'))
    }

    override fun after() {
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        server.stop()
    }
}
