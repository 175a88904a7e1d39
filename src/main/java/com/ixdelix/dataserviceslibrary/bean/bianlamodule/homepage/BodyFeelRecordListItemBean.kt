/*
 * Body-feeling record that builds one display line from its optional tag and description.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.dratavan.android.lib.extension.safe

data class BodyFeelRecordListItemBean(
    val dayTime: String,
    val description: String?,
    val id: String,
    val tag: String?
){
    /**
     * When both parts are non-empty it returns prefix, tag, full-width comma, description, e.g.
     * tag "A", description "B" gives "身体感觉：A，B"; otherwise only the non-empty part follows the
     * prefix.
     */
    fun getStr() : String{
        if(description.safe().isEmpty() || tag.safe().isEmpty()){
            if(description.isNullOrEmpty()){
                return "身体感觉："+tag.safe()
            }
            if(tag.isNullOrEmpty()){
                return "身体感觉："+description.safe()
            }
        }else{
            return "身体感觉："+tag+"，"+description
        }
        return ""
    }
}
