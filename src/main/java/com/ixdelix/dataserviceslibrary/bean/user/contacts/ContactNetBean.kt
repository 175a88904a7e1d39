/*
 * Mutable holder for one contact's server data, with identifiers, display fields and role flags
 * that start at zero or null.
 */
package com.ixdelix.dataserviceslibrary.bean.user.contacts

/**
 * 用于与服务器数据交互
 */
class ContactNetBean {

    var userId: Long = 0
    var nickName: String? = null
    var imId: String? = null
    var imagePic: String? = null
    var buddyType: Int = 0
    var remark: String? = null


    /**
     * 联系人类型标记
     */
    var is_doctor: Int = 0
    var is_vqualified: Int = 0
    var is_dealer: Int = 0
    /**
     * This Boolean is separate from the integer is_dealer, and nothing here keeps the two in step.
     */
    var isDealer: Boolean = false

}
