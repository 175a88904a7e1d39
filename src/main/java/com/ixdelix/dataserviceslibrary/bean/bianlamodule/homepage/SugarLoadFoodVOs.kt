package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean

class SugarLoadFoodVOs : AbsFoodRecordBean() {
    var picture: String = ""
    override fun getImage(): String = picture
    var compare: Int = 0
}
