/*
 * Mutable holder for one text fragment, null until it is assigned.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport

class ContentBean {

    /**
     * text : 您目前的健康情况需要多方面调适才能达到想要的体脂目标，
     */
    var text: String? = null

}
