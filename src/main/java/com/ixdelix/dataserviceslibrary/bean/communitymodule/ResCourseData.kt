/*
 * Wraps exactly one CourseBean, exposed through the capitalized property name Course.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class ResCourseData(
    val Course: CourseBean,
)
