/*
 * Loads a student's info by id from the micro network API inside a suspend call. Any failure is
 * reported with the customer role label, logged, and returned as null.
 */
package com.ixdelix.dataserviceslibrary.repositories.coach

import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor.ImStudentInfo
import com.dratavan.android.lib.extension.logE

import unnamed.RoleLabels
import unnamed.reportLogI

/**
 * 教练仓库
 */
object CoachRepository {
    /**
     * 获取学员信息
     */
    suspend fun getCustomerInfo(studentId: Int): ImStudentInfo? = kotlin.runCatching {
        // checkData runs inside runCatching, so an exception it throws also ends in null.
        MicroApi.getMicroNetApi()
            .loadStudentInfo(studentId)
            .checkData()
    }.onFailure {
        "获取客户管理学员信息失败".reportLogI(RoleLabels.CUSTOMER)
        it.logE()
    }.getOrNull()


}
