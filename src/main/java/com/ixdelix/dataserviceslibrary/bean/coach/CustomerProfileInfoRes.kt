/*
 * Response holding a customer profile and numeric user tag, with nullable lists of education, job,
 * tag and marriage options.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

import com.ixdelix.dataserviceslibrary.domain.BaseBean

data class CustomerProfileInfoRes(
    val eduType: List<String>?,
    val userTag: Int,
    val profile: Profile,
    val jobType: List<String>?,
    val userTagType: List<String>?,
    val marriageType: List<String>?
) : BaseBean()
