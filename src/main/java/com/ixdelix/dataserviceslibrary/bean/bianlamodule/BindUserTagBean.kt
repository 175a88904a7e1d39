package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import com.ixdelix.dataserviceslibrary.bean.communitymodule.TagsBean
import java.util.ArrayList

/**
 *  @des 绑定用户信息用的tag信息
 */
data class BindUserTagBean(
    var selected_id:String,
    var land_page:Int,
    var userTags:ArrayList<TagsBean.UserTagBean>
)
