/*
 * Serializable holder for a single flag named heightBirthdayIsNull.
 */
package com.ixdelix.app.app.bean

import java.io.Serializable

data class LoadDoctorInfoBean(
    val heightBirthdayIsNull: Boolean
) : Serializable
