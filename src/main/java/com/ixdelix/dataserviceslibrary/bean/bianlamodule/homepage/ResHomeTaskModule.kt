/*
 * Wraps the nullable list of unfinished tasks shown on the home page. mockUnFinish supplies a
 * single TaskBean.mock entry.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean

/**
 * 首页 未完成的任务
 */
data class ResHomeTaskModule(
        // 未完成的任务列表
        var unfinishedJobs: ArrayList<TaskCenterBean.TaskBean>?
) {
    companion object {
        fun mockUnFinish() = ResHomeTaskModule(arrayListOf(TaskCenterBean.TaskBean.mock()))
    }
}
