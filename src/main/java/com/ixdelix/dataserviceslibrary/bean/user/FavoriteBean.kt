/*
 * Serializable record of one favorite entry. Every field has a default, so a blank instance can be
 * built. It also derives a display label from the modified timestamp.
 */
package com.ixdelix.dataserviceslibrary.bean.user

import com.dratavan.android.lib.ktx.toDateString
import com.dratavan.android.lib.ktx.toDateMills
import java.io.Serializable

/**
 * "collectType": 1,
 * "tableId": 2,
 * "modified": "2019-08-19 17:24:10",
 * "title": "就首先，请注意以下“法则”",
 */
data class FavoriteBean(val imgUrl: String = "",
                        val collectType: Int = 0,
                        val tableId: Int = 0,
                        val modified: String = "",
                        val title: String = "",
                        val userId: Int = 0) : Serializable {
    /**
     * Parses modified with the pattern yyyy-MM-dd HH:mm:ss and reformats it behind the literal
     * prefix. For example, 2019-08-19 17:24:10 yields 2019/08/19. It is recomputed on every read.
     */
    val timeStr: String
        get() = modified.toDateMills("yyyy-MM-dd HH:mm:ss").toDateString("收藏时间: yyyy/MM/dd")
}
