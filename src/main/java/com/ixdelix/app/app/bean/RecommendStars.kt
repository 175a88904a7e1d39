/*
 * Holds one recommended star's record, with reduction figures, pictures, a nickname and dealer
 * details, and builds its display text from those fields.
 */
package com.ixdelix.app.app.bean

import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import java.io.Serializable

/**
 * All properties are var, so changing one after the object is in a hash-based collection changes
 * the equals and hashCode the data class generates.
 */
data class RecommendStars(
    var reduceDays: Int,
    var isHeavyWeightPlayer: Boolean,
    var themeUrl: String?,
    var title: String?,
    var topicId: Int,
    var totalReduce: Float,
    var firstWeight: Float,
    var totalFatReduce: Float,
    var totalWeightReduce: Float,
    var totalReduceDay: Float,
    var userId: Int,
    var surfacePic: String,
    var mergePicture: String,
    var nickName: String,
    var newSurfacePic: String,
    var isAntifadingStars: Boolean,
    var dealerHelpedNumber: Int,
    var dealerHelpedTotalReduce: Float,
    var dealerImageUrl: String,
    var dealerName: String,
    var dealerUserId: String,
    var vAuth: Int
): Serializable{
    // Regular stars show their fat reduction with the weight unit; anti-fading stars show the title.
    fun getTotalReduceText():String? {
        // This branch puts a fixed prefix before totalFatReduce as WeightFormatter formats it,
        // then its unit; totalReduce and totalWeightReduce are not used.
        return if(!isAntifadingStars){
            "减脂${WeightFormatter.formatWeight(totalFatReduce)}${WeightFormatter.getUnit()}"
        }else{
            // Returns null whenever title is null.
            title
        }
    }
}
