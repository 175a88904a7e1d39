/*
 * A label name with its integer type, the element of ResDefaultBlockBean's label lists.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class SecondLabel(
        val labelName: String,
        val labelType: Int
)
