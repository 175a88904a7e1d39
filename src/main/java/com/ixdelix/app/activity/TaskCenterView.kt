/*
 * Declares the callbacks through which the presenter pushes task data, spinner state and page
 * states into the task center screen.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean

interface TaskCenterView : BaseView {

    fun setLoadingState()


    fun setTaskList(taskCenterBean: TaskCenterBean)

    fun showError()


    fun showContentLoading()


    fun showContent()

}
