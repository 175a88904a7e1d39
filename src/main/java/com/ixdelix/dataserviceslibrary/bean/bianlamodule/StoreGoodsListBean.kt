/*
 * Immutable data class that pairs an integer buttonType with a list of Collocation entries.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class StoreGoodsListBean(val buttonType: Int, val collocationList: List<Collocation>)
