/*
 * Shows dimension log entries in a RecyclerView with data-bound rows, swipe-to-delete buttons and
 * checkbox multi-select for batch deletion. Selection is kept in selectedMap, keyed by adapter
 * position. Every change to the selection ends in changeSelectedState, which republishes
 * isSelectedAll and deleteCount as LiveData and calls the select-count listener. onDeleteClick
 * sends the selected ids to ApiRepository and, on success, clears the selection and list and
 * broadcasts an EventBus message. The four listener properties are lateinit, so their setters must
 * run before rows are bound or the selection changes.
 */
package com.ixdelix.app.activity.circumference

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.BR
import com.ixdelix.app.R
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.databinding.ItemCircumferenceMangerBinding
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.BaseBeanCheckTransformer
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.swipemenulibrary.SwipeMenuLayout
import org.greenrobot.eventbus.EventBus

class CircumferenceAdapter(var dataList: MutableList<CircumferenceMangerBean.DimensionLogsBean>) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    var bind: ViewDataBinding? = null
    var isMultiManage = MutableLiveData<Boolean>().apply { value = false }
        get() {
            return field
        }

    var isSelectedAll = MutableLiveData<Boolean>().apply { value = false }
        get() {
            return field
        }

    var deleteCount = MutableLiveData<Int>().apply { value = 0 }
        get() {
            return field
        }

    /**
     * Keys are adapter positions, not bean ids, so removeItem has to shift the keys whenever a row
     * disappears.
     */
    var selectedMap = HashMap<Int, CircumferenceMangerBean.DimensionLogsBean>()
    var isLoading = MutableLiveData<Boolean>()
    var isDeleteSuccess = MutableLiveData<Boolean>()
    private lateinit var mListener: (Int, Int) -> Unit
    private lateinit var mOnContainerClickListener: (Int) -> Unit
    private lateinit var mOnDelListener: (Int, Int) -> Unit
    private lateinit var mOnSelectCountListener: (Int) -> Unit

    private fun changeSelectedState() {
        // With 3 rows and 3 selected this gives true, while an empty list with nothing selected
        // gives false because of the size > 0 check.
        isSelectedAll.value = selectedMap.size == dataList.size && selectedMap.size > 0
        deleteCount.value = selectedMap.size
        mOnSelectCountListener(deleteCount.value as Int)
    }

    fun addAllData(list: List<CircumferenceMangerBean.DimensionLogsBean>) {
        dataList.addAll(list)
        notifyDataSetChanged()
        changeSelectedState()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun addDataItem(bean: CircumferenceMangerBean.DimensionLogsBean) {
        dataList.add(bean)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Toggles one row, so a second tap on the same checkbox deselects it.
     */
    fun changeSelected(position: Int) {
        if (selectedMap.contains(position))
            selectedMap.remove(position)
        else
            selectedMap[position] = dataList[position]
        notifyItemChanged(position)
        changeSelectedState()
    }

    /**
     * Leaves selectedMap and the view untouched; a later addAllData call redraws through
     * notifyDataSetChanged.
     */
    fun clearData() {
        dataList.clear()
    }

    fun clearSelected() {
        selectedMap.clear()
        notifyDataSetChanged()
        changeSelectedState()
    }

    fun getIsSelectedAll(): Boolean {
        return isSelectedAll.value as Boolean
    }


    /**
     * Bound from the layout. It does nothing without a selection and otherwise sends the ids
     * joined by ", " (ids 4 and 9 become "4, 9").
     */
    fun onDeleteClick(v: View) {
        if (selectedMap.size <= 0) return
        ApiRepository.batchDeleteCircumference(selectedMap.values.map { it.id }.joinToString()).doOnSubscribe {
            // isLoading is true from subscription until the request ends, whether it succeeds or
            // fails.
            isLoading.value = true
        }.doAfterTerminate {
            isLoading.value = false
        }.compose(BaseBeanCheckTransformer())
            .doOnNext {
                // Clears the selection before the list, so changeSelectedState still compares
                // against the old list size and reports a count of 0.
                clearSelected()
                EventBus.getDefault().post(MessageBean("EVENT_CHANGE_ABDOMINAL_CIRCUMFERENCE"))
                isDeleteSuccess.value = true
                isMultiManage.value = false
                dataList.clear()
                // (0, 0) carries no id or position and only tells the delete listener that a batch
                // delete finished.
                mOnDelListener(0, 0)
            }
            .doOnError { it.netError().showToast() }
            .subscribe({}, {})
            .isDisposed
    }

    fun onSelectedAllClick(v: View) {
        selectedAllChange()
    }

    var isManger = false

    var isRightSwipe = false

    fun setIsManger(isManger: Boolean) {
        this.isManger = isManger
        notifyDataSetChanged()
    }

    fun setCanRightSwipe(isRightSwipe: Boolean) {
        this.isRightSwipe = isRightSwipe
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (p1: Int, p2: Int) -> Unit) {
        mListener = listener
    }

    fun setOnContainerClickListener(listener: (Int) -> Unit) {
        mOnContainerClickListener = listener
    }

    fun setOnDelListener(OnDelListener: (p1: Int, p2: Int) -> Unit) {
        mOnDelListener = OnDelListener
    }

    fun setOnSelectCountListener(OnSelectCountListener: (Int) -> Unit) {
        mOnSelectCountListener = OnSelectCountListener
    }

    fun removeItem(position: Int) {
        if (dataList.size > position) {
            dataList.removeAt(position)
            // Drops the removed key and moves later keys down one. Removing position 1 from the
            // selection {0, 1, 3} leaves {0, 2}.
            val shifted = selectedMap.filterKeys { it != position }.mapKeys { if (it.key > position) it.key - 1 else it.key }
            selectedMap.clear()
            selectedMap.putAll(shifted)
        }
        notifyDataSetChanged()
    }

    fun selectedAllChange() {
        // Works as a toggle: if every row is already selected it deselects all, otherwise it
        // selects every index.
        if (selectedMap.size == dataList.size)
            selectedMap.clear()
        else {
            selectedMap.clear()
            selectedMap.putAll(dataList.mapIndexed { index, bean -> index to bean })
        }
        // Reports deleteCount before it is recomputed, and changeSelectedState below reports the
        // new count.
        mOnSelectCountListener(deleteCount.value as Int)
        notifyDataSetChanged()
        changeSelectedState()

    }

    override fun onBindViewHolder(bindingViewHolder: BindingViewHolder<*>, position: Int) {
        val bean = dataList[position]
        bindingViewHolder.binDing.setVariable(BR.dimensionLogsBean, bean)
        bindingViewHolder.binDing.setVariable(BR.adapter, this)
        // The RecyclerView's context has to be a LifecycleOwner, or this cast throws a
        // ClassCastException.
        bindingViewHolder.binDing.lifecycleOwner = bindingViewHolder.itemView.context as LifecycleOwner
        bindingViewHolder.binDing.executePendingBindings()
        // The item layout must contain all four of these ids, or the !! checks throw.
        val delIv = bindingViewHolder.itemView.findViewById<ImageView>(R.id.itemDel)!!
        val delButton = bindingViewHolder.itemView.findViewById<View>(R.id.delButton)!!
        val container = bindingViewHolder.itemView.findViewById<View>(R.id.container)!!
        val dataItem = bindingViewHolder.itemView.findViewById<SwipeMenuLayout>(R.id.dataItem)!!
        container.setOnClickListener {
            mOnContainerClickListener(bean.id)
        }
        // Left swiping on the row is enabled or disabled by the isRightSwipe flag.
        dataItem.setCanLeftSwipe(isRightSwipe)
        if (isManger) {
            delIv.visibility = View.VISIBLE
            // These click lambdas capture the position from bind time, which stays correct only
            // because every structural change here calls notifyDataSetChanged or
            // notifyItemInserted.
            delIv.setOnClickListener { mListener(position, bean.id) }
        } else
            delIv.visibility = View.GONE
        (bindingViewHolder.binDing as ItemCircumferenceMangerBinding).checkBox.isChecked = selectedMap.containsKey(position)
        (bindingViewHolder.binDing as ItemCircumferenceMangerBinding).checkBox.setOnClickListener {
            changeSelected(position)
        }
        delButton.setOnClickListener {
            mOnDelListener(bean.id, position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val layoutInflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // bind is overwritten on every inflation, so it only refers to the most recently created
        // row.
        bind = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_circumference_manger, viewGroup, false)
        return BindingViewHolder<ViewDataBinding>(bind)
    }
}
