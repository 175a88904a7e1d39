/*
 * Data holder that wraps a mutable ArrayList of nested BlackBean user entries.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import java.util.ArrayList

data class ManageBlackBean(
    var list: ArrayList<BlackBean>
) {

    /**
     * Each entry describes one user by id, nickname, image URL, gender and numeric level.
     */
    data class BlackBean(
        var gender: String,
        var imageUrl: String,
        var level: Int,
        var nickName: String,
        var userId: String
    )
}
