/*
 * Starts a task when its row button is clicked, using a presenter built on the activity of the
 * observer's fragment.
 */
package com.ixdelix.app.app.homepage.modules

import android.view.View
import com.ixdelix.app.presenter.TaskCenterPresenter
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean

internal class TaskClickListener constructor(private val bean: TaskCenterBean.TaskBean, private val observer: TaskListObserver) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Builds a new presenter on each click; activity!! throws if the fragment is no longer
        // attached.
        TaskCenterPresenter(observer.fragment.activity!!).doTask(bean, 0)
    }
}
