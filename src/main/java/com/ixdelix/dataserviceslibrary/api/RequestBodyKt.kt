/*
 * Turns strings and byte arrays into OkHttp media types and request bodies. String.toRequestBody
 * picks a charset from the content type, adds charset=utf-8 when none is given, encodes the text
 * and hands the bytes to ByteArray.toRequestBody. That function wraps a slice of the array.
 */
package com.ixdelix.dataserviceslibrary.api

import java.nio.charset.Charset
import java.util.regex.Pattern

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType as parseMediaType
import okhttp3.internal.checkOffsetAndCount
import okio.BufferedSink

/**
 * Regex used to parse content types.
 */
private val typePattern =
    Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)")

/**
 * Regex used to parse content type parameters.
 */
private val parameterPattern =
    Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?")

/**
 * Returns a media type for this. Throws if this is not a well-formed media type.
 */
fun String.toMediaType(): MediaType {
    // Calls OkHttp's own toMediaType, which is imported under another name so that this extension
    // does not call itself.
    return parseMediaType()
}


/**
 * Turns a malformed media type into null instead of an exception.
 */
fun String.toMediaTypeOrNull(): MediaType? {
    return try {
        toMediaType()
    } catch (_: IllegalArgumentException) {
        null
    } catch (_: NullPointerException) {
        null
    }
}

fun String.toRequestBody(contentType: MediaType? = null): RequestBody {
    var charset: Charset = Charsets.UTF_8
    var type = contentType
    if (contentType != null) {
        val resolvedCharset = contentType.charset()
        // For example, "text/plain" has no charset, so the type becomes "text/plain;
        // charset=utf-8" and the text is encoded as UTF-8. A null contentType also gives UTF-8,
        // with no type on the body.
        if (resolvedCharset == null) {
            charset = Charsets.UTF_8
            type = "$contentType; charset=utf-8".toMediaTypeOrNull()
        } else {
            charset = resolvedCharset
        }
    }
    val bytes = toByteArray(charset)

    return bytes.toRequestBody(type, 0, bytes.size)
}

fun ByteArray.toRequestBody(
    contentType: MediaType? = null,
    offset: Int = 0,
    byteCount: Int = this.size
): RequestBody {
    // Rejects slices outside the array. For example, size 4 with offset 2 and byteCount 3 fails
    // here.
    checkOffsetAndCount(size.toLong(), offset.toLong(), byteCount.toLong())

    return object : RequestBody() {
        override fun contentType() = contentType

        override fun contentLength() = byteCount.toLong()

        override fun writeTo(sink: BufferedSink) {
            // Writes from the original array on each call, so later changes to the array appear in
            // the body.
            sink.write(this@toRequestBody, offset, byteCount)
        }
    }
}
