/*
 * Lists cancellation reasons as a title plus a checkbox, storing each checkbox state in its
 * reason's isCheck flag. Every check change writes the flag and then hands the whole backing list
 * to the optional listener. The caller therefore sees the state of all reasons, not only the
 * toggled one.
 */
package com.ixdelix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.R
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CancelAccountReasonBean

class CancelAccountReasonAdapter : RecyclerView.Adapter<CancelAccountReasonAdapter.ItemViewHolder>() {
    private var mCbClickListener: ((List<CancelAccountReasonBean>) -> Unit)? = null
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title = itemView.findViewById<TextView>(R.id.title)
        var checkBox = itemView.findViewById<CheckBox>(com.ixdelix.app.R.id.cancel_account_reason)
    }

    private var cancelReasonList = mutableListOf<CancelAccountReasonBean>()

    /**
     * Returns the adapter's own list, so the caller sees later changes and any edits reach the
     * adapter.
     */
    fun getData(): List<CancelAccountReasonBean> {
        return cancelReasonList
    }

    override fun getItemCount(): Int {
        return cancelReasonList.size
    }

    /**
     * 初始化列表
     *
     * @param list list
     */
    fun setData(list: List<CancelAccountReasonBean>) {
        cancelReasonList.clear()
        cancelReasonList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnCbClickListener(cbClickListener: ((List<CancelAccountReasonBean>) -> Unit)?) {
        mCbClickListener = cbClickListener
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.title.text = cancelReasonList[position].title
        // The listener is replaced before isChecked is set, so a reused view's old listener cannot
        // write into another position. Setting isChecked below still fires the new listener, which
        // rewrites the same value and calls back.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            cancelReasonList[position].isCheck = isChecked
            mCbClickListener?.invoke(this.getData())
        }
        holder.checkBox.isChecked = cancelReasonList[position].isCheck


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(com.ixdelix.app.R.layout.item_cancel_account_reason, parent, false)
        return ItemViewHolder(view)
    }


}
