/*
 * Shows a list of SymptomBean records through data binding, where each row has a swipeable layout,
 * a detail area and a delete button. The host hands the list in through the constructor and can
 * add to or trim it later. It must register the container and delete callbacks before any row is
 * clicked, because both are lateinit. Those callbacks receive the record id, plus the row position
 * for delete. Swiping is turned on or off for every row at once by setCanRightSwipe, which rebinds
 * all rows.
 */
package com.ixdelix.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.activity.circumference.BindingViewHolder
import com.ixdelix.app.databinding.ItemSymptomRecordBinding
import com.ixdelix.dataserviceslibrary.bean.SymptomBean

class SymptomRecordAdapter(var dataList: MutableList<SymptomBean>) : RecyclerView.Adapter<BindingViewHolder<ItemSymptomRecordBinding>>() {
    private var mListener: ((Int, Int) -> Unit)? =null
    private lateinit var mOnContainerClickListener: ((Int) -> Unit)
    private var mOnSelectCountListener:((Int) -> Unit)? = null
    private lateinit var mOnDelListener: ((Int, Int) -> Unit)
     var isRightSwipe = false
    var isDeleteSuccess = MutableLiveData<Boolean>()
    var isLoading = MutableLiveData<Boolean>()
    var isManger = false

    fun addDataItem(bean: SymptomBean) {
        dataList.add(bean)
        // The new item sits at the last index: with 3 items, the add makes the size 4 and index 3
        // is announced as inserted.
        notifyItemInserted(dataList.size - 1)
    }

    fun addAllData(list: List<SymptomBean>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnSelectCountListener(mOnSelectCountListener: ((Int) -> Unit)) {
        this.mOnSelectCountListener = mOnSelectCountListener
    }

    fun removeItem(position: Int) {
        // A position at or past the end is skipped, but the list is still refreshed.
        if (dataList.size > position) {
            dataList.removeAt(position)
        }
        // A full refresh rebinds every row, so the positions captured by the delete click handlers
        // match the shortened list again.
        notifyDataSetChanged()
    }

    fun setCanRightSwipe(status: Boolean) {
        // One flag drives both swipe directions in onBindViewHolder, and the full refresh applies
        // it to rows already on screen.
        isRightSwipe = status
        notifyDataSetChanged()

    }

    fun setOnClickListener(listener: ((Int, Int) -> Unit)) {
        mListener = listener
    }

    fun setOnDelListener(mOnDelListener: ((Int, Int) -> Unit)) {
        this.mOnDelListener = mOnDelListener
    }

    fun setOnContainerClickListener(listener: ((Int) -> Unit)) {
        mOnContainerClickListener = listener
    }

    fun clearData() {
        dataList.clear()
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(bindingViewHolder: BindingViewHolder<ItemSymptomRecordBinding>, position: Int) {
        val symptomBean = dataList[position]
        bindingViewHolder.binDing.symptom = symptomBean

        bindingViewHolder.binDing.adapter = this
        // The RecyclerView's context must be a LifecycleOwner such as an Activity, or this cast
        // throws.
        bindingViewHolder.binDing.lifecycleOwner = bindingViewHolder.itemView.context as LifecycleOwner
        bindingViewHolder.binDing.executePendingBindings()
        bindingViewHolder.binDing.swipeLayout.setCanRightSwipe(isRightSwipe)
        bindingViewHolder.binDing.swipeLayout.setCanLeftSwipe(isRightSwipe)
        // Handlers are set again on every bind, so a recycled view always reports the record it
        // currently shows.
        bindingViewHolder.itemView.findViewById<LinearLayout>(R.id.detail_container_ll).setOnClickListener {

            mOnContainerClickListener.invoke(symptomBean.id)
        }
        bindingViewHolder.itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // The position passed here is the bind-time index, which removeItem accepts.
            mOnDelListener.invoke(symptomBean.id, position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder<ItemSymptomRecordBinding> {
        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return BindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_symptom_record, viewGroup, false))
    }


}
