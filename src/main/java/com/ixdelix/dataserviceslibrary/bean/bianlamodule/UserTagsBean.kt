/*
 * Bundles a gender string with a mutable list of community user tags.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import com.ixdelix.dataserviceslibrary.bean.communitymodule.TagsBean

data class UserTagsBean(var gender: String, var userTags: ArrayList<TagsBean.UserTagBean>)
