/*
 * Rewrites each outgoing request's URL to carry user_id, timestamp and sign query parameters. The
 * timestamp is RequestSigner's server time, and sign is computed by RequestSigner from that time
 * and the chosen user id. The method and body are kept as they were. buildSignParams returns the
 * same three values as a map for use outside an OkHttp request.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the user_id, timestamp and sign query parameters to every request.
 */
class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = signRequest(chain.request())
        return chain.proceed(request)
    }

    private fun signRequest(originalRequest: Request): Request {
        val urlBuilder = originalRequest.url.newBuilder()

        val timeInMillis = RequestSigner.getInstance().serverTime

        val userId = UserConfigProvider.get().userId

        // A user_id already present in the request wins over the current user
        var currentUserId: String? = userId
        if (originalRequest.url.queryParameter("user_id") != null) {
            currentUserId = originalRequest.url.queryParameter("user_id")
        }
        // setEncodedQueryParameter replaces existing values, so a request with user_id=7 keeps 7
        // and is signed for user 7, not the current user.
        urlBuilder.setEncodedQueryParameter("user_id", currentUserId)
        urlBuilder.setEncodedQueryParameter("timestamp", timeInMillis.toString())
        val sign = RequestSigner.getInstance().sign(timeInMillis, currentUserId)
        urlBuilder.setEncodedQueryParameter("sign", sign)
        return originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)
            .url(urlBuilder.build())
            .build()
    }

    companion object {
        fun buildSignParams(): HashMap<String, String> {
            // Unlike the interceptor, this always signs for the current user's id.
            val timeInMillis = RequestSigner.getInstance().serverTime
            val userId = UserConfigProvider.get().userId
            val sign = RequestSigner.getInstance().sign(timeInMillis, userId)

            return hashMapOf(
                "user_id" to userId,
                "timestamp" to timeInMillis.toString(),
                "sign" to sign
            )
        }
    }
}
