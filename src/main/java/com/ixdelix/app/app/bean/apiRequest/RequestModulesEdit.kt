/*
 * Module edit request pairing id with order_num; hashCode uses id alone.
 */
package com.ixdelix.app.app.bean.apiRequest

data class RequestModulesEdit(
    var id: Int,
    var order_num: Int
) {
    override fun hashCode(): Int = id
}
