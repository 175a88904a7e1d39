/*
 * Holds a nullable list of similar items. The mock supplies two sample items, and only the second
 * one passes -10.01f.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class ResHomeSimillar(val similarList: List<SimilarListItem>?) {
    companion object {
        fun mock() = ResHomeSimillar(listOf(
                SimilarListItem.mock(25),
                SimilarListItem.mock(45, -10.01f)))
    }
}
