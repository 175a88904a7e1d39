/*
 * Carries one page of order entries together with the total page count and two id strings, and
 * extends BaseBean. Each entry's status field drives hasOrderFinished.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import com.ixdelix.dataserviceslibrary.domain.BaseBean

class MyOrderBean : BaseBean() {

    /**
     * Defaults to null rather than an empty list, so callers must handle the null case separately
     * from an empty page.
     */
    var orderArr: List<OrderArrBean>? = null
    var totalPage: Int = 0
    /**
     * 对应的营养师im的_id
     */
    var dealerImId: String = ""
    var toUserId: String = ""

    class OrderArrBean {
        var isIxdelix: Boolean = false
        var needComment: Boolean = false
        var pureService: Boolean = false
        var status: Int = 0
        var subStatus: Int = 0
        var numberCode: String = ""
        var collocationId: String = ""
        var statusText: String = ""
        // 数量
        var quantity: String = ""
        var totalFee: String = ""
        var freight: String = ""
        var logisticsNo: String = ""
        var logisticsName: String = ""
        var shippingName: String = ""
        var cancelReason: String = ""
        var cancelTime: String = ""
        var created: String = ""
        var imgUrl: String = ""
        var title: String = ""
        var price: String = ""
        var proShippingDate: String = ""
        var batchInfo: String = ""


        /**
         * Only status 20 counts as finished. subStatus is never checked, so status 20 with any
         * subStatus returns true.
         */
        fun hasOrderFinished(): Boolean {
            return status == 20
        }
    }
}
