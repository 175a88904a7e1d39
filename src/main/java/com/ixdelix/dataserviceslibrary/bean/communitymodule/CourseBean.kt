/*
 * Holds one course record parsed from JSON by Gson, with each property bound to its snake_case key
 * through SerializedName. Counts and ids arrive as text, and getAllViewCount turns the two view
 * counters into one displayable total. For example, a base of "120" and a real count of "35" give
 * "155", and an empty real count gives "120".
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also provides a no-argument constructor.
 * Most counters are kept as String, so callers must parse them before doing arithmetic; only price
 * is a Float, and the three flags are Boolean.
 */
data class CourseBean(

        @SerializedName("quiz_id")
        val quizId: String = "",
        @SerializedName("is_active")
        val isActive: Boolean = false,
        @SerializedName("live_datetime_text")
        val liveDatetimeText: String = "",
        @SerializedName("course_cat_id")
        val courseCatId: String = "",
        @SerializedName("cover_image_url")
        val coverImageUrl: String = "",
        @SerializedName("created")
        val created: String = "",
        @SerializedName("is_paid_by_current_user")
        val isPaidByCurrentUser: Boolean = false,
        @SerializedName("base_view_count")
        val baseViewCount: String = "",
        @SerializedName("price_original")
        val priceOriginal: String = "",
        @SerializedName("paid_order_count")
        val paidOrderCount: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("url")
        val url: String = "",
        @SerializedName("lecturer_photo_url")
        val lecturerPhotoUrl: String = "",
        @SerializedName("lecturer_desc")
        val lecturerDesc: String = "",
        @SerializedName("price")
        val price: Float = 0f,
        @SerializedName("approved_comment_count")
        val approvedCommentCount: String = "",
        @SerializedName("lecturer_name")
        val lecturerName: String = "",
        @SerializedName("modified")
        val modified: String = "",
        @SerializedName("id")
        val id: String = "",
        @SerializedName("active_section_count")
        val activeSectionCount: String = "",
        @SerializedName("view_count")
        val viewCount: String = "",
        @SerializedName("allow_trial")
        val allowTrial: Boolean = false,
        @SerializedName("desc")
        val desc: String = "",
        @SerializedName("order")
        val order: String = "") {
    // Base count plus real count; values that aren't numbers count as 0.
    fun getAllViewCount(): String = ((baseViewCount.toIntOrNull() ?: 0) + (viewCount.toIntOrNull() ?: 0)).toString()
}
