/*
 * Picks a course label: the free badge when the price is below 0.01, which is checked first, then
 * the bought badge, else transparent.
 */
package com.ixdelix.communitymodule.ui.fragment

import com.ixdelix.communitymodule.R
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CourseBean

fun CourseBean.labelDrawable(): Int {
    return when {
        this.price < 0.01f -> R.drawable.community_course_free
        isPaidByCurrentUser -> R.drawable.community_course_already_buy
        else -> R.color.transparent
    }
}
