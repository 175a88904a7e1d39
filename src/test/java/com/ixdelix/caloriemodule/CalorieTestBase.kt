package com.ixdelix.caloriemodule

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The diet diary's tests: the backend stand-in on a free port, the app pointed at it, a user signed in as the login stores it. */
abstract class CalorieTestBase {
    private val server = BackendServer()
    private var port = 0
    lateinit var app: Context

    @Before
    fun startBackend() {
        // Port 0 lets the server choose; the returned port is the one both the system property and
        // call() use.
        port = server.start(0)
        System.setProperty(RequestRebuildInterceptor.BACKEND, "http://127.0.0.1:$port")
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun stopBackend() {
        // The property is cleared before stopping so that nothing left from this test keeps aiming
        // at a port that is about to close.
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        server.stop()
    }

    /** Signs up a new user (a diabetes user carries userTag 2) and stores it as the login does. */
    fun signIn(phone: String, diabetes: Boolean = false) {
        call("GET", "api/invite/sms_code.action?phone_number=$phone&validateType=1")
        val code = call("GET", "admin/sms?phone=$phone").get("code").asString
        call("POST", "api/register/checkVerificationCode.action", """{"phone_number":"$phone","verification_code":"$code"}""")
        val user = call("POST", "api/register/signUp.action", """{"phone_number":"$phone"}""")
            .getAsJsonObject("data").getAsJsonObject("User")
        if (diabetes) call("POST", "admin/user?phone=$phone&type=diabetes")
        UserConfigProvider.get().saveUserInfo(UserBean().apply {
            id = user.get("id").asString
            token = user.get("token").asString
            if (diabetes) userTag = 2
        }, true)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each round runs pending main-looper work and then checks; 300 rounds with 20 ms sleeps give
     * about six seconds before the test fails with what it waited for.
     */
    fun until(what: String, done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting until $what")
    }

    /** The texts the view shows, depth first. */
    fun texts(view: View): List<String> = when {
        // A hidden view or hidden ancestor makes isShown false, so that whole subtree adds no
        // text; buttons and edit fields are TextViews and contribute their label.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun layout(v: View) {
        // Exact 1080 × 4000 specs force a measure and layout pass, without which a RecyclerView
        // has no child rows to read.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
    }

    fun rows(rv: RecyclerView): List<View> {
        layout(rv)
        // Only rows that fit inside the 4000 px height are children, so a longer list is cut off
        // here.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun call(method: String, path: String, body: String? = null): JsonObject {
        // A null body sends no body at all; a Content-Type of JSON is set either way, and the
        // reply must parse as a JSON object or this throws.
        val publisher = if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body)
        val request = HttpRequest.newBuilder(URI("http://127.0.0.1:$port/$path"))
            .header("Content-Type", "application/json").method(method, publisher).build()
        return JsonParser().parse(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    }
}
