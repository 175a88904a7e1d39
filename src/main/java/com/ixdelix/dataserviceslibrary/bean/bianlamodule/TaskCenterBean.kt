/*
 * Splits task entries into unfinished and finished mutable lists. Each entry carries a jumpType
 * that getBtnStr turns into button text. The companion holds the known jumpType values and builds
 * a fixed sample entry.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

/**
 * function : 任务中心
 */

data class TaskCenterBean(

        var unfinished: ArrayList<TaskBean>,
        var finished: ArrayList<TaskBean>

) {
    data class TaskBean(
            var job_id: Int,
            var job_name: String,
            var grade: Int,
            var status: Boolean,
            var icon: String,
            var title: String,
            var jumpType: String,//跳转类型(router)
            var remind: String

    ) {

        companion object {

            const val GO_HEALTH_LOG = "go_health_log"
            const val GO_HEALTH_TEST = "go_health_test"
            const val GO_KETONE_LOG = "go_ketone_log"
            const val GO_DIMENSIONS_LOG = "go_dimensions_log"
            const val GO_HEALTH_PLAN = "go_health_plan"
            const val GO_PHYSICAL_TEST_REPORT = "go_physical_test_report"
            const val GO_DIARY_TOPIC = "go_diary_topic"

            /**
             * Builds a new entry on each call, with job_id 2, status false and jumpType
             * GO_HEALTH_LOG.
             */
            fun mock(): TaskBean {
                return TaskBean(2, "模拟任务", 0, false, "", "模拟的任务", GO_HEALTH_LOG, "提示内容")
            }
        }


        /**
         * Only GO_HEALTH_LOG, GO_HEALTH_TEST and GO_PHYSICAL_TEST_REPORT get their own label. The
         * other four constants, and any unknown jumpType, fall through to the default label.
         */
        fun getBtnStr(): String {
            return when (jumpType) {
                GO_HEALTH_LOG -> {
                    "去上秤"
                }

                GO_HEALTH_TEST -> {
                    "去评测"
                }

                GO_PHYSICAL_TEST_REPORT -> {
                    "去上传"
                }
                else -> {
                    "去记录"
                }

            }
        }

    }


}
