/*
 * Shows dimension log entries as checkbox rows and tracks which ones the user has picked for
 * sharing. Each row is inflated with data binding, and onBindViewHolder puts the entry and this
 * adapter into it. It then sets the checkbox from selectedMap and adds a click handler. That
 * handler adds or removes the entry, allowing at most seven entries and one per calendar day.
 * After every click the row is rebound and setSelectChangeListener receives the current selection.
 * The data list is changed in place by addAllData, addDataItem, clearData and removeItem.
 */
package com.ixdelix.app.activity.circumference

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ItemCircumferenceShareBinding
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.dratavan.android.lib.utils.ToastUtils

class CircumferenceShareAdapter(var dataList: MutableList<CircumferenceMangerBean.DimensionLogsBean>) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    /**
     * The init block below sets this to false, so observers get a value rather than null from the
     * start.
     */
    var isMultiManage: MutableLiveData<Boolean> = MutableLiveData()

    init {
        isMultiManage.value = false
    }

    /**
     * Holds only the binding made by the latest onCreateViewHolder call, and each new row replaces
     * it.
     */
    var bind: ViewDataBinding? = null

    //记录选中的数据
    var selectedMap: MutableList<CircumferenceMangerBean.DimensionLogsBean> = ArrayList()

    /**
     * dataList is the list passed to the constructor, so callers that hold that list see these
     * changes too.
     */
    fun addAllData(list: List<CircumferenceMangerBean.DimensionLogsBean>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDataItem(bean: CircumferenceMangerBean.DimensionLogsBean) {
        dataList.add(bean)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Nothing is notified here, so the view updates only when a later addAllData, removeItem or
     * explicit notify call runs.
     */
    fun clearData() {
        dataList.clear()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A position outside the list removes nothing. For example, position 5 in a five-item list is
     * skipped, but the full redraw still runs.
     */
    fun removeItem(positoin: Int) {
        if (dataList.size > positoin) {
            dataList.removeAt(positoin)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder<*>, position: Int) {
        val data = dataList[position]
        // 变量 20：条目数据，3：adapter
        viewHolder.binDing.setVariable(20, data)
        viewHolder.binDing.setVariable(3, this)
        viewHolder.binDing.lifecycleOwner = viewHolder.itemView.context as LifecycleOwner
        viewHolder.binDing.executePendingBindings()
        val binDing: ItemCircumferenceShareBinding = viewHolder.binDing as ItemCircumferenceShareBinding
        val cb = viewHolder.itemView.findViewById<CheckBox>(R.id.select_circumference_cb)
        // Rows are recycled, so the checked state is rebuilt from selectedMap on every bind
        // instead of being kept in the view.
        cb.isChecked = selectedMap.contains(data)
        viewHolder.itemView.findViewById<CheckBox>(R.id.select_circumference_cb).setOnClickListener { view ->
            //如果选择的数据包含该数据，表示再次去除勾选
            if (selectedMap.contains(data)) {
                selectedMap.remove(data)
            } else if (selectedMap.size >= 7) {
                if (view is CheckBox) {
                    ToastUtils.showShortToast("数据最少3条，最多7条哦~")
                    view.isChecked = false
                }
            } else {
                //如果选择的数据总数小于7，那么添加新数据
                //判断勾选的是否是同一天数据
                var hasSame = false;
                // Compares the tapped entry's created time with each chosen entry's. One match on
                // the same day blocks the add.
                for (log in selectedMap) {
                    if (DateUtils2.isSameDay(log.created, data.created)) {
                        hasSame = true;
                        break
                    }
                }
                if (hasSame) {
                    if (view is CheckBox) {
                        view.isChecked = false
                        com.ixdelix.commonlibrary.util.ToastUtils.showToast("同一天数据只能够选择一条哦~")

                    }
                } else {
                    selectedMap.add(data)
                }
            }
            //刷新当前项
            notifyItemChanged(position)
            // The listener gets the live selectedMap, not a copy, so it also sees later changes.
            setSelectChangeListener?.invoke(selectedMap)
        }
    }

    var setSelectChangeListener: ((MutableList<CircumferenceMangerBean.DimensionLogsBean>) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val userService = viewGroup.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bind = DataBindingUtil.inflate(
                userService, R.layout.item_circumference_share, viewGroup,
                false)
        return BindingViewHolder<ViewDataBinding>(bind)
    }

}
