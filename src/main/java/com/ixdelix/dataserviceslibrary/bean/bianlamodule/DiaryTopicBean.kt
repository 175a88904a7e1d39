/*
 * Holds one mutable flag, diaryIsDelete, which can be changed after construction.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class DiaryTopicBean(
    var diaryIsDelete: Boolean//是否展示删除按钮
)
