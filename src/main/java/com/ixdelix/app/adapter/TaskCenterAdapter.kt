/*
 * Shows task-center entries with an icon, a title, a description and an action label. setData
 * replaces the whole list, putting the unfinished tasks before the finished ones, then redraws.
 * Each bind loads the icon with Glide and picks the action label. A finished task shows "已完成"
 * (completed) and its label is disabled. An open task's label comes from its jumpType. Tapping a
 * row's container passes that task to the optional click listener whether it is finished or not.
 */
package com.ixdelix.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean
import com.bumptech.glide.Glide

class TaskCenterAdapter(var mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val taskList = ArrayList<TaskCenterBean.TaskBean>()
    private var mOnItemClickListener: ((TaskCenterBean.TaskBean) -> Unit)? = null
    override fun getItemCount(): Int {
        return taskList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as MyViewHolder
        val taskData = taskList[i]
        // The same default image is used while the icon loads and when loading fails, and
        // centerCrop fills the view.
        Glide.with(mContext).load(taskData.icon)
            .apply(RequestOptions().placeholder(com.hyphenate.easeui.R.drawable.common_default_image)
                .error(com.hyphenate.easeui.R.drawable.common_default_image).centerCrop())
            .into(viewHolder.taskIcon)
        viewHolder.taskTitle.text = taskData.job_name
        viewHolder.taskContent.text = taskData.title
        if (taskData.status) {
            viewHolder.taskDoing.text = "已完成"
            // Disabling the label lets the layout style it as inactive. Clicks on the container
            // still reach the listener.
            viewHolder.taskDoing.isEnabled = false
        } else {
            // Re-enabling is needed because a recycled view may still hold the disabled state of a
            // finished task.
            viewHolder.taskDoing.isEnabled = true
            when (taskData.jumpType) {
                "go_health_log" -> {
                    viewHolder.taskDoing.text = "去上秤"
                }
                "go_health_test" -> {
                    viewHolder.taskDoing.text = "去评测"
                }
                "go_physical_test_report" -> {
                    viewHolder.taskDoing.text = "去上传"
                }
                else -> {
                    // Any jumpType other than the three listed, including null, falls back to the
                    // record label.
                    viewHolder.taskDoing.text = "去记录"
                }
            }
        }

        viewHolder.taskContainer.setOnClickListener {
            // If no listener is set, the tap does nothing.
            mOnItemClickListener?.invoke(taskData)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_task_center, viewGroup, false)
        return MyViewHolder(view)
    }

    fun setData(taskCenterBean: TaskCenterBean) {
        taskList.clear()
        // Unfinished tasks come first, so with 2 unfinished and 3 finished, indexes 0 to 1 are
        // open and 2 to 4 are done.
        taskList.addAll(taskCenterBean.unfinished)
        taskList.addAll(taskCenterBean.finished)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val taskContainer: View = itemView.findViewById(R.id.rl_container)
        val taskIcon: ImageView = itemView.findViewById(R.id.taskIcon)
        val taskTitle: TextView = itemView.findViewById(R.id.taskTitle)
        val taskContent: TextView = itemView.findViewById(R.id.taskContent)
        val taskDoing: TextView = itemView.findViewById(R.id.taskDoing)
    }

    fun setOnItemClickListener(mOnItemClickListener: ((TaskCenterBean.TaskBean) -> Unit)?) {
        this.mOnItemClickListener = mOnItemClickListener

    }

}
