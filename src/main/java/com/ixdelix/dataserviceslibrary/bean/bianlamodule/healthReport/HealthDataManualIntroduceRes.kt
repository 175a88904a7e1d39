package com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport

class HealthDataManualIntroduceRes {

    /**
     * picUrl : string
     * clickUrl : string
     * contents : [{"text":"string","laboralize":"true","textColor":"#341222"}]
     * text (string): 文本内容,
     * textColor (string): 文本颜色 ,
     * laboralize (Boolean): 是否加粗展示
     */

    var picUrl: String? = null
    var clickUrl: String? = null
    var contents: ArrayList<ContentBean>? = null

}
