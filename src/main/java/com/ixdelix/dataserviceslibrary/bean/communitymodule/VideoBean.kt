/*
 * Serializable video record; size and duration are kept as strings, not parsed numbers.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class VideoBean(
        val id:Int,
        val thumbUrl: String,
        val width:Int,
        val height:Int,
        val link: String,
        val size: String,
        val duration:String

        ):Serializable
