/*
 * Turns a file into a multipart part named file, sent under its own filename as
 * multipart/form-data.
 */
package com.ixdelix.dataserviceslibrary.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

fun File.toImageMultipartBody(): MultipartBody.Part {
    val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), this)
    return MultipartBody.Part.createFormData("file", this.name, requestBody)
}
