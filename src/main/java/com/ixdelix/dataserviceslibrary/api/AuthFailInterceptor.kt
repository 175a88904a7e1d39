/*
 * Inspects each HTTP response after the request has run. When a JSON or HTML body reports an
 * inactive user or a failed sign check, it sends an app broadcast, and it always returns the
 * response unchanged. intercept hands off to processResponse, which filters by body length,
 * content type and a plain-text probe before decoding the text. The body is fully buffered and
 * read from a clone, so the caller can still consume it. isUserNotActive is checked before
 * isSignFailure, so a body that matches both sends only the not-active broadcast.
 */
package com.ixdelix.dataserviceslibrary.api

import android.content.Intent
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset

/**
 * 拦截用户未激活或签名校验失败的响应并发送广播
 */
class AuthFailInterceptor : Interceptor {
    /**
     * Fallback charset, used when the response Content-Type names none.
     */
    private val charset: Charset = Charset.forName("UTF-8")

    //响应处理
    @Throws(IOException::class)
    private fun processResponse(chain: Interceptor.Chain): Response {
        //获得请求信息
        val request = chain.request()
        //处理请求，获得返回数据
        val response = chain.proceed(request)
        //获得返回的主体内容
        val body = response.body ?: return response
        //获得contentLength，，如果没有内容则不继续处理
        if (body.contentLength() == 0L) return response
        //获得返回的ContentType
        val contentType = body.contentType()
            ?: //如果没有ContentType则不继续处理
            return response
        // Only html or json subtypes go on; for example, text/plain or image/png return here
        // untouched.
        if (!isTextResponse(contentType)) return response
        val source = body.source()
        source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
        // The buffer now holds the whole body; reading a clone of it below leaves the original
        // bytes in place for whoever reads the response next.
        val buffer = source.buffer
        //如果当前内容不是纯文本则不继续处理
        if (!isPlainText(buffer)) return response
        val responseConversionCharset: Charset
        //获得ContentType设置的字符集，如果没有则使用UTF-8
        responseConversionCharset = contentType.charset(charset)
            ?: charset
        //获得请求返回的语句
        val responseResult = buffer.clone().readString(responseConversionCharset)
        if (isUserNotActive(responseResult)) {
            //用户未激活
            BroadcastManager.sendBroadcast(
                App.getAppContext(),
                Intent(),
                "BROADCAST_ACCESS_USER_FAIL"
            )
        } else if (isSignFailure(responseResult)) {
            //用户信息验证失败
            BroadcastManager.sendBroadcast(
                App.getAppContext(),
                Intent(),
                "BROADCAST_AUTH_USER_FAIL"
            )
        }
        return response
    }

    //判断是否为签名校验失败
    private fun isSignFailure(body: String): Boolean {
        // A body that is not a JSON object, such as an HTML page or a JSON array, makes the
        // constructor throw; that leaves null, so both lookups are null and the result is false.
        val jObject: JSONObject? = try {
            JSONObject(body)
        } catch (e: Exception) {
            null
        }
        // optString yields an empty string for a missing key, and an empty string matches none of
        // the expected values.
        val errorMsg = jObject?.optString("error-message")
        val errorAlert = jObject?.optString("alertMsg")
        return "auth-failed: incorrect-sign" == errorMsg || "校验失败" == errorAlert || "校验不通过" == errorAlert
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return processResponse(chain)
    }

    //仅处理 html 和 json 类型
    private fun isTextResponse(contentType: MediaType): Boolean {
        val subtype = contentType.subtype
        return (subtype.equals("html", ignoreCase = true)
                || subtype.equals("json", ignoreCase = true))
    }


    //检查前 16 个字符中是否有非空白控制字符
    private fun isPlainText(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            // At most 64 bytes are copied, so the check of up to 16 code points stays cheap on
            // large bodies and never drains the real buffer.
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }

    private fun isUserNotActive(body: String): Boolean {
        val jObject: JSONObject? = try {
            JSONObject(body)
        } catch (e: Exception) {
            null
        }
        val errorMsg = jObject?.optString("error-message")
        val errorAlert = jObject?.optString("alertMsg")
        return "user-is-not-active" == errorMsg || "user-is-not-active" == errorAlert
    }
}
