package com.ixdelix.dataserviceslibrary.bean.user

/**
 * "tags":["步程错误","网络超时","其他"]
 */
data class UserTagsBean(val tags: List<String>)
