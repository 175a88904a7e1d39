/*
 * Serializable result that pairs a mutable list of PhotoRecognitionBean items with a single image
 * URL.
 */
package com.ixdelix.dataserviceslibrary.bean.caloria

import com.ixdelix.dataserviceslibrary.bean.PhotoRecognitionBean

import java.io.Serializable

data class ResNewPhotoRecognitionBean(
        val foodList: MutableList<PhotoRecognitionBean>,
        val imageUrl: String
): Serializable
