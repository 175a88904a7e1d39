/*
 * Runs the data layer's request paths against a throwaway HTTP server on the loopback address.
 * Before each test the server starts on a free port, records each request URI and gives every path
 * the same JSON reply, and the backend setting is pointed at it. After each test the setting is
 * cleared and the server stopped. The tests take the recorded URI from the queue and compare its
 * path, query and signature, or feed a reply straight into a callback.
 */
package com.ixdelix.dataserviceslibrary

import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.net.GsonCallback
import com.ixdelix.dataserviceslibrary.net.OkHttpManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.sun.net.httpserver.HttpServer
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import com.ixdelix.commonlibrary.TestApp
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The `ixdelix.backend` setting points the hosts the code names at a server on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class BackendRequestTest {
    private lateinit var server: HttpServer
    /**
     * The server's handler thread adds to this queue and the test thread polls it, so a blocking
     * queue hands each URI across threads.
     */
    private val requests = LinkedBlockingQueue<URI>()

    @Before
    fun startBackend() {
        // Port 0 lets the system pick a free port, and backlog 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI)
            // Every path gets this one body; the first test checks that its code 10 comes back on
            // the parsed entity.
            val body = """{"code":10,"data":{"sn":"BP-1"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is known up front, so the reply is sent with a fixed Content-Length
            // rather than chunked.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // This is set only after start(), because the address's port is the one the system picked.
        System.setProperty(RequestRebuildInterceptor.BACKEND, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopBackend() {
        // The property is cleared before stopping so that later test classes do not send requests
        // to a dead port.
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        server.stop(0)
    }

    /**
     * Splits the raw query on "&" and each pair at its first "="; values stay percent-encoded, and
     * a repeated key keeps its last value.
     */
    private fun query(uri: URI) = uri.rawQuery.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }

    /**
     * BigInteger(1, …) reads the digest as a positive number, and %032x pads leading zeros, so a
     * digest starting 0x0a gives "0a…" and not "a…".
     */
    private fun md5(text: String) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    @Test
    fun apiRequestIsSignedWithTheUsersTokenAndReachesTheBackend() {
        UserConfigProvider.get().saveUserInfo(UserBean().apply { id = "42"; token = "secret" }, true)

        val entity = MicroApi.getApi().getUserBindBloodDevice().blockingFirst()

        // poll gives null after 5 seconds with no request, and the !! then fails the test.
        val uri = requests.poll(5, TimeUnit.SECONDS)!!
        assertEquals("/serviceApi/blood/getUserBindBloodDevice", uri.path)
        val params = query(uri)
        assertEquals("42", params["user_id"])
        // The timestamp is taken from the request itself, so the expected MD5 of user_id,
        // timestamp and token in that order does not depend on the clock.
        assertEquals(md5("user_id=42&timestamp=${params["timestamp"]}&token=secret"), params["sign"])
        assertEquals(10, entity.code)
    }

    @Test
    fun rawOkHttpCallsKeepPathAndQueryUnderTheSetting() {
        // This host is not the local server: the request reaches it only because the backend
        // setting redirects it, and the test checks that the path and query survive the redirect.
        val request = Request.Builder().url("https://api.healthapp.example/api/users/startup.action?from=app").build()
        // close() releases the response body so the connection is not left open.
        OkHttpManager.getInstance().client.newCall(request).execute().close()

        val uri = requests.poll(5, TimeUnit.SECONDS)!!
        assertEquals("/api/users/startup.action", uri.path)
        assertEquals("from=app", uri.rawQuery)
    }

    @Test
    fun aSuccessfulReplyThatDoesNotFitItsBeanGoesToTheFailureCallback() {
        var failure: String? = null
        val callback = object : GsonCallback<BaseBean>(BaseBean::class.java) {
            override fun onOK(t: BaseBean?) {}
            override fun onFail(errmsg: String?) { failure = errmsg }
        }

        // onSuccess is called directly with a successful reply whose error-message is an object;
        // the test expects this to end in onFail.
        callback.onSuccess("""{"success":true,"error-message":{"text":"busy"}}""")

        assertNotNull(failure)
    }
}
