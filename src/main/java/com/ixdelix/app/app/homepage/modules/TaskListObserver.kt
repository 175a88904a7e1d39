/*
 * Rebuilds the task card's rows on each task-module emission. It also compares each emission with
 * the list stored on the view model to detect a finished task, then saves the new list for the
 * next comparison.
 */
package com.ixdelix.app.app.homepage.modules

import androidx.lifecycle.Observer
import com.ixdelix.app.R
import com.ixdelix.app.databinding.HomeCardItemTaskBinding
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.inflateDataBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeTaskModule

internal class TaskListObserver(val fragment: HomeModuleTask) : Observer<ResHomeTaskModule> {

    override fun onChanged(module: ResHomeTaskModule?) {
        // A null emission leaves the rows and the stored list as they were.
        if (module == null)
            return

        // The previous first task is gone from the unfinished list, so it has been completed
        fragment.viewModel.taskList?.firstOrNull()?.job_id?.let { jobId ->

            if (module.unfinishedJobs?.none { it.job_id == jobId } != false) {
                showToast("完成任务，获得1积分")
            }
        }

        // Stores a copy, so the next emission is compared against this emission's jobs.
        fragment.viewModel.taskList = module.unfinishedJobs?.let { ArrayList(it) }
        // When unfinishedJobs is null, the old rows stay on screen.
        module.unfinishedJobs?.apply {
            fragment.binding.taskLayout.removeAllViews()
            // Shows at most two rows: five unfinished jobs still give two rows.
            take(2).forEach {
                val taskBinding = inflateDataBinding<HomeCardItemTaskBinding>(R.layout.home_card_item_task, fragment.layoutInflater, fragment.binding.taskLayout, true) ?: return@forEach
                taskBinding.taskBean = it
                taskBinding.btnText.setOnClickListener(TaskClickListener(it, this@TaskListObserver))
            }
        }
    }
}
