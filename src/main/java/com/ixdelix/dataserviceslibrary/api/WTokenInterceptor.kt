/*
 * Adds a wToken header to each request whose body subtype is not form-data. The header holds a
 * signature of the body bytes made by the security guard sign component. transformRequest reads
 * the body into a buffer. signBody then lazily obtains and initializes the component and returns
 * the signature as a string. The request is rebuilt with the same method and body.
 */
package com.ixdelix.dataserviceslibrary.api

import com.alibaba.wireless.security.jaq.avmp.IJAQAVMPSignComponent
import com.alibaba.wireless.security.open.SecurityGuardManager
import com.ixdelix.commonlibrary.App
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset

/***
 * token验证签名
 *
 * */
class WTokenInterceptor : Interceptor {

    /**
     * Fetched on the first signing and kept for this interceptor instance; later calls reuse it.
     */
    private var signComponent: IJAQAVMPSignComponent? = null

    private fun transformRequest(request: Request): Request {
        val builder = request.newBuilder()
        val media = request.body?.contentType()
        // A request with no body or no content type gets an empty subtype and is still signed.
        val subtype: String = media?.subtype ?: ""
//        对于form-data类型则不需要wToken验证签名
        if (subtype != "form-data") {
            val buffer = Buffer()
            request.body?.writeTo(buffer)
            val bodyBytes = buffer.readByteArray()
            if (bodyBytes.isNotEmpty()) {
                val signBody = signBody(bodyBytes)
                builder.addHeader("wToken", signBody)
            } else {
                val signBody = signBody(null)
                builder.addHeader("wToken", signBody)
            }

        }
        return builder.method(request.method, request.body).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        return chain.proceed(transformRequest(chain.request()))
    }

    /**
     * Returns an empty string for null or empty input, when initialize reports false, or when
     * anything throws; a bodyless request therefore gets an empty wToken header.
     */
    private fun signBody(bodyBytes: ByteArray?) : String{

        if (bodyBytes == null){
            return ""
        }

        if (bodyBytes.isEmpty()) {
            return ""
        }

        try {

            if (signComponent == null){

                // 签名组件的调用
                val guard = SecurityGuardManager.getInstance(App.getAppContext())
                signComponent = guard.getInterface(IJAQAVMPSignComponent::class.java)

            }


            if (signComponent?.initialize() == true){

                val signByte = signComponent?.avmpSign(3,bodyBytes) ?: ByteArray(0)
                // Decoded with the platform default charset.
                return String(signByte, Charset.defaultCharset())

            }

            return ""
        } catch (e: Exception) {

            return ""
        }

    }




}
