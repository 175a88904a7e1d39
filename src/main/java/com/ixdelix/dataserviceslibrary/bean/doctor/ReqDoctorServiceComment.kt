/*
 * Request body for rating a service: comment text, number code, star level and tags.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor

/**
 * Star level is not range-checked here.
 */
data class ReqDoctorServiceComment constructor(
        /**
         * 评论内容
         */
        val comment:String,
        /**
         * 号码编码
         */
        val numberCode:String,
        /**
         * 评级星级（1,2,3,4,5)
         */
        val starLevel:Int,
        /**
         * 评级标签
         */
        val tags:List<String>
)
