/*
 * Extends the food record base with a picture string, which the overridden image property returns,
 * and an integer compare value.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean

class SugarLoadFoodVOs : AbsFoodRecordBean() {
    var picture: String = ""
    override val image: String? get() = picture
    var compare: Int = 0
}
