/*
 * Body-feeling response that joins tag and optional description for display.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class BodyFeelingResp(
    val dayTime: String,
    val description: String?,
    val id: String,
    val tag: String
){
    /**
     * Only null drops the description: an empty description still leaves a trailing comma after
     * the tag.
     */
    fun getShowStr() : String{
        var showStr = ""
        if(description == null){
            showStr = tag
        }else{
            showStr = "$tag，${description}"
        }
        return showStr
    }
}
