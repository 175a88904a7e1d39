package testsupport

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.ixdelix.app.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder
import server.BackendServer

/** Runs the main looper until [done] holds, for up to fifteen seconds: the app's network calls answer on other threads. */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what; toast: ${lastToast()}" }
        Thread.sleep(20)
    }
}

/** [found]'s first answer that is not null, waited for as [waitUntil] waits. */
fun <T> waitFor(what: String, found: () -> T?): T {
    var value: T? = null
    waitUntil(what) { value = found(); value != null }
    return value!!
}

/** A finger's tap at [view]'s centre, once scrolled into the window as a user scrolls: it must lie there, with room. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val root = view.rootView
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    assertTrue("${if (view.id > 0) view.resources.getResourceEntryName(view.id) else view} ${view.width}x${view.height} at ${at.toList()} in ${root.width}x${root.height}",
            view.isShown && view.width > 0 && view.height > 0 && x >= 0 && y >= 0 && x < root.width && y < root.height)
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The last shown dialog that [means] picks (by its class or views), waited for: another (a loading box) may open after it. */
fun shownDialog(what: String, means: (Dialog) -> Boolean): Dialog =
        waitFor(what) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && means(it) } }

/** [shownDialog] once the dialogs that the dialog queue shows before it (a first home's guides) are closed, as a user closes them. */
fun queuedDialog(what: String, means: (Dialog) -> Boolean): Dialog = waitFor(what) {
    ShadowDialog.getShownDialogs().filter { it.isShowing && !means(it) }.forEach { it.dismiss() }
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && means(it) }
}

/** The next started activity of [cls]; others started on the way are passed over. */
fun waitForStart(cls: Class<out Activity>): Intent {
    val seen = ArrayList<String>()
    return try {
        waitFor(cls.simpleName) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                    ?.let { seen += it.component?.className ?: "$it"; it.takeIf { i -> i.component?.className == cls.name } }
        }
    } catch (e: IllegalStateException) {
        throw IllegalStateException("${cls.simpleName} was not started; started: $seen; toast: ${lastToast()}", e)
    }
}

/** The text of the last toast, in the app's toast layout or plain. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

/** A GET on the backend stand-in at [base] (ending in /), as a second phone or the admin makes it: its JSON answer. */
fun backendGet(base: String, path: String, params: Map<String, String>): JsonObject {
    val query = params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
    val text = URL("$base$path?$query").openStream().use { it.reader().readText() }
    return JsonParser.parseString(text).asJsonObject
}

/** The backend stand-in on a free port for one test, with the app's host setting pointing at it. */
class BackendRule : ExternalResource() {
    val server = BackendServer()
    /** The stand-in's address, ending in /. */
    lateinit var base: String

    override fun before() {
        base = "http://127.0.0.1:${server.start(0)}/"
        System.setProperty(RequestRebuildInterceptor.BACKEND, base.trimEnd('/'))
    }

    override fun after() {
        // What the screens still await from other threads lands now, while the app is up: else the next test's start runs it.
        val main = shadowOf(Looper.getMainLooper())
        var quiet = System.currentTimeMillis()
        val end = quiet + 3000
        while (System.currentTimeMillis() - quiet < 200 && System.currentTimeMillis() < end) {
            if (!main.isIdle) { main.idle(); quiet = System.currentTimeMillis() }
            Thread.sleep(10)
        }
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        server.stop()
    }
}
