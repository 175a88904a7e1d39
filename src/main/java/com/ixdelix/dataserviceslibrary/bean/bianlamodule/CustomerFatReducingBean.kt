/*
 * Holds reduce_day, a read-only map from string keys to integer values.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class CustomerFatReducingBean(
    val reduce_day: Map<String, Int>
)
