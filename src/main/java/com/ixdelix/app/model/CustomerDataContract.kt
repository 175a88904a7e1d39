/*
 * Contract for a managed customer's data: a paged load answered through TaggedJsonCallback, two
 * saves that return nothing (one for group with remark, one for profile fields), and request
 * cancellation.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerDataBean
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback

/**
 * 顾客资料：读取、分组备注与资料修改
 */
interface CustomerDataContract {

    fun loadCustomerData(managedUserId: Int, page: Int, netCallBack: TaggedJsonCallback<CustomerDataBean>)

    fun saveRemarkGroup(managedUserId: Int, group: String, remark: String)

    fun cancelRequest()

    fun saveProfile(job: String, marriage: String, userTag: String, edu: String, trim: String, type: Int, managedUserId: Int)
}
