/*
 * Inspects each response after it arrives and, when a JSON or HTML body parses to an object whose
 * code is 99, sends BROADCAST_AUTH_USER_FAIL through BroadcastManager. Every path returns the
 * original response unchanged. The body is read from a clone of its buffered source, so the
 * downstream reader still gets the full content.
 */
package com.ixdelix.dataserviceslibrary.api

import android.content.Intent
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

/**
 * Broadcasts an auth failure when a response carries code 99, leaving the response unchanged.
 */
class AuthFailureInterceptor : Interceptor {
    private val utf8Charset = Charset.forName("UTF-8")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return checkAuthFailure(chain)
    }

    @Throws(IOException::class)
    private fun checkAuthFailure(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val responseBody = originalResponse.body ?: return originalResponse

        // Only a known zero length skips the check; an unknown length is reported as -1 and is
        // still read.
        if (responseBody.contentLength() == 0L) {
            return originalResponse
        }

        val contentType = responseBody.contentType() ?: return originalResponse
        if (!isJsonOrHtml(contentType)) {
            return originalResponse
        }

        val source = responseBody.source()
        source?.request(Long.MAX_VALUE)
        val buffer = source?.buffer ?: return originalResponse
        val charset = contentType.charset(utf8Charset) ?: utf8Charset
        // request(Long.MAX_VALUE) above loads the whole body into the buffer, and reading a clone
        // leaves that buffer unconsumed.
        val bodyText = buffer.clone().readString(charset)

        if (isAuthFailureBody(bodyText ?: "{}")) {
            BroadcastManager.instance.sendBroadcast(
                App.getAppContext(),
                Intent(),
                "BROADCAST_AUTH_USER_FAIL"
            )
        }

        return originalResponse
    }

    private fun isJsonOrHtml(contentType: MediaType): Boolean {
        val subtype = contentType.subtype
        return subtype.equals("html", ignoreCase = true) || subtype.equals("json", ignoreCase = true)
    }

    private fun isAuthFailureBody(bodyText: String): Boolean {
        return try {
            // Text that is not a JSON object, such as an HTML page, throws and counts as no
            // failure; a missing code reads as 0.
            JSONObject(bodyText).optInt("code") == 99
        } catch (e: Exception) {
            false
        }
    }
}
