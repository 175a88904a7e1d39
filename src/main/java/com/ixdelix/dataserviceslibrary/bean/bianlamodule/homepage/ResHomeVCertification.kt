/*
 * Holds a nullable list of order-taking entries; mock wraps a single OrderTakingListBean.mock() in
 * a list for sample data.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean

data class ResHomeVCertification(
        val orderTakingList: List<OrderTakingListBean>?
) {

    companion object {
        fun mock(): ResHomeVCertification {
            return ResHomeVCertification(listOf(OrderTakingListBean.mock()))
        }
    }
}
