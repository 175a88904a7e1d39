/*
 * Wraps a mutable list of help entries, each holding a problem, its answer, a position and a
 * detailUrl.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class UseHelpListBean(
        var helpLists: ArrayList<UseHelpBean>
) {

    data class UseHelpBean(
            var id: Int,
            var answer: String,
            var created: String,
            var isDelete: String,
            var modified: String,
            var position: Int,
            var problem: String,
            var detailUrl: String

    )
}
