/*
 * Builds a grouped settings list of message alerts, one group per category, each with a header row
 * and one switch row per alert. The constructor regroups the alerts once into a map keyed by group
 * index, and the count and bind methods read that map. Toggling a switch passes the view, its
 * alert and the new state to the callback set through setOnCheckedChangeEvent.
 */
package com.ixdelix.app.adapter

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch

import com.ixdelix.app.R
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.VMsgAlertListBean
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

class PushMessageSettingAdapter(context: Context, beanList: VMsgAlertListBean.DataBean) : GroupedRecyclerViewAdapter(context) {

    /**
     * Built once from the constructor bean, and nothing replaces it afterwards.
     */
    private val data: Map<Int, List<VMsgAlertListBean.DataBean.VMsgAlertsBean>> = reSetData(beanList)
    private var mOnCheckedChangeListener: ((View, VMsgAlertListBean.DataBean.VMsgAlertsBean?, Boolean) -> Unit)? = null

    /**
     * groupBy keeps categories in order of first appearance, and foldIndexed rekeys them 0, 1, 2
     * so the keys match group positions. For example, categories 3, 3, 7, 3 give {3: [a, b, d], 7:
     * [c]}, then {0: [a, b, d], 1: [c]}.
     */
    private fun reSetData(bean: VMsgAlertListBean.DataBean): Map<Int, List<VMsgAlertListBean.DataBean.VMsgAlertsBean>> {
        val vMsgAlerts = bean.vMsgAlerts
        return vMsgAlerts.groupBy { it.category }.entries.foldIndexed(
                mutableMapOf<Int, List<VMsgAlertListBean.DataBean.VMsgAlertsBean>>(),
                { index: Int, acc: MutableMap<Int, List<VMsgAlertListBean.DataBean.VMsgAlertsBean>>,
                  entry: Map.Entry<Int, List<VMsgAlertListBean.DataBean.VMsgAlertsBean>> ->
                    acc[index] = entry.value
                    acc
                })
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A position with no entry yields 0 children.
        return data[groupPosition]?.size ?: 0
    }

    override fun getGroupCount(): Int {
        return data.keys.size
    }

    /**
     * Every group has a header, though onBindHeaderViewHolder fills in no content.
     */
    override fun hasHeader(groupPosition: Int): Boolean {
        return true;
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_push_message_setting_parent
    }

    override fun getFooterLayout(viewType: Int): Int {
        return -1
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_push_message_setting_child
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        val bean = data[groupPosition]?.get(childPosition)
        holder?.setText(R.id.tv_push_message_setting_child_title,
                bean?.typeName)
        holder?.setText(R.id.tv_push_message_setting_child_sub_title,
                bean?.remark)
        // The old listener is detached first so that setting isChecked for the new item does not
        // fire the listener left over from the row's previous binding.
        holder?.get<Switch>(R.id.sv_push_message_setting_child)?.setOnCheckedChangeListener(null)
        // A missing alert shows as switched off.
        holder?.get<Switch>(R.id.sv_push_message_setting_child)?.isChecked = bean?.isRemind ?: false
        holder?.get<Switch>(R.id.sv_push_message_setting_child)?.setOnCheckedChangeListener({ buttonView: CompoundButton, isChecked: Boolean ->
            mOnCheckedChangeListener?.invoke(buttonView, bean, isChecked)
        })
    }

    /**
     * Replaces any earlier callback. Switches bound before this call still reach the new one,
     * because they read the field only when toggled.
     */
    fun setOnCheckedChangeEvent(listener: (View, VMsgAlertListBean.DataBean.VMsgAlertsBean?, Boolean) -> Unit) {
        mOnCheckedChangeListener = listener
    }

}
