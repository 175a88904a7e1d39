/*
 * Turns a map into multipart form-data parts, one per entry, using each value's toString().
 */
package com.ixdelix.app.api

import okhttp3.MultipartBody

fun HashMap<String, Any>.toPartList(): List<MultipartBody.Part> {
    val list = ArrayList<MultipartBody.Part>(size)
    for ((key, value) in this) {
        list.add(MultipartBody.Part.createFormData(key, value.toString()))
    }
    return list.toList()
}
