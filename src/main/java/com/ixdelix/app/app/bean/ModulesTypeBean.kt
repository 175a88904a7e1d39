/*
 * Serializable group of ModulesBean entries with a type and a title, where mock builds a sample
 * holding one ModulesBean.mock() entry.
 */
package com.ixdelix.app.app.bean

import com.ixdelix.dataserviceslibrary.domain.ModulesBean
import java.io.Serializable

class ModulesTypeBean(var type:String,var title:String,var modules:ArrayList<ModulesBean>):Serializable{

    companion object {

        fun mock():ModulesTypeBean{
            return ModulesTypeBean("ModulesTypeBean","首页工具", arrayListOf(ModulesBean.mock()))
        }
    }
}
