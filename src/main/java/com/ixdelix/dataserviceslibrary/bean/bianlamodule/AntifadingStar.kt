/*
 * Holds a picture, title, topic id and user id; implements Java Serializable.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import java.io.Serializable

data class AntifadingStar(
        val surfacePic: String,
        val title: String,
        val topicId: Int,
        val userId: Int
): Serializable
