/*
 * Describes one user's fat-loss result, with total fat reduced, days taken, and profile name,
 * image and id; every field defaults to zero or empty.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class SimilarListItem(
        val totalReduceFat: Float = 0f,
        val nickName: String = "",
        val imageUrl: String = "",
        val userId: Int = 0,
        val reduceDays: Int = 0
) {

    companion object {
        /**
         * Only reduceDays and totalReduceFat vary; name, image URL and userId 618 are fixed.
         */
        fun mock(reduceDays : Int,totalReduceFat : Float = -10.4f): SimilarListItem {
            return SimilarListItem(totalReduceFat,"测试用户","https://images.example/modules/f_logo_square_new.png",618,reduceDays)
        }
    }
}
