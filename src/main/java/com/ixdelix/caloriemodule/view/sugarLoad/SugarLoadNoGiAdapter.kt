/*
 * Lists food items as plain name tags using the item_sugar_load_no_gi layout. It tracks a single
 * toggled selection in selectedItem but does not change how the selected row looks. Each click
 * either selects or clears the tag, rebinds all rows and reports the new selection, possibly null,
 * to the listener set through setOnItemClickListener.
 */
package com.ixdelix.caloriemodule.view.sugarLoad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorySearchBean

class SugarLoadNoGiAdapter(private val mTagList: List<CalorySearchBean.DataBean.FoodItemListBean>)
    : RecyclerView.Adapter<SugarLoadNoGiAdapter.ViewHolder>() {

    private var itemClickListener: ((CalorySearchBean.DataBean.FoodItemListBean?) -> Unit)? = null
    var selectedItem: CalorySearchBean.DataBean.FoodItemListBean? = null

    override fun getItemCount(): Int = mTagList.size

    fun setOnItemClickListener(mDeleteListener: (CalorySearchBean.DataBean.FoodItemListBean?) -> Unit) {
        itemClickListener = mDeleteListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sugar_load_no_gi, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = mTagList[position]
        holder.label.text = tag.itemName

        // Rows bound before a listener is set get no click handler.
        itemClickListener?.let {
            holder.label.setOnClickListener {
                // Clicking the selected tag again clears the selection to null, and that null is
                // what the listener receives.
                if (selectedItem != tag) {
                    selectedItem = tag
                    notifyDataSetChanged()
                } else {
                    selectedItem = null
                    notifyDataSetChanged()
                }
                itemClickListener?.invoke(selectedItem)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = itemView.findViewById(R.id.coach_tag_tv)
    }
}
