/*
 * Shows food items as tags with single selection held in selectedItem. A click on a tag either
 * selects it or clears it when it is already selected, rebinds every row so only the selected tag
 * is highlighted, and passes the new selection, possibly null, to the click listener. Highlighting
 * and clicks apply only to rows bound after a listener is set.
 */
package com.ixdelix.caloriemodule.view.sugarLoad

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorySearchBean

class SugarLoadCalculatorAdapter(private val mTagList: List<CalorySearchBean.DataBean.FoodItemListBean>)
    : RecyclerView.Adapter<SugarLoadCalculatorAdapter.ViewHolder>() {

    private var itemClickListener: ((CalorySearchBean.DataBean.FoodItemListBean?) -> Unit)? = null
    var selectedItem: CalorySearchBean.DataBean.FoodItemListBean? = null

    fun setOnItemClickListener(mDeleteListener: (CalorySearchBean.DataBean.FoodItemListBean?) -> Unit) {
        itemClickListener = mDeleteListener
    }

    /**
     * Changes the selection without notifying, so the caller must refresh the list; an empty list
     * leaves the selection as it was.
     */
    fun selectFirstItem() {
        if (mTagList.isNotEmpty()) {
            selectedItem = mTagList[0]
        }
    }

    override fun getItemCount(): Int = mTagList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sugar_load_select_food, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = mTagList[position]
        holder.label.text = tag.itemName

        // Without a listener, a row gets only its name: no background, no text colour and no click
        // handler are set.
        itemClickListener?.let {
            // Compared with the bean's equals. The selected tag gets sugar_load_tag_normal with
            // white text, and every other tag gets sugar_load_tag_select with dark grey text.
            if (selectedItem == tag) {
                holder.label.setBackgroundResource(R.drawable.sugar_load_tag_normal)
                holder.label.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                holder.label.setBackgroundResource(R.drawable.sugar_load_tag_select)
                holder.label.setTextColor(Color.parseColor("#333333"))
            }

            holder.label.setOnClickListener {
                // If tag B is clicked while A is selected, B replaces A. Clicking B again clears
                // the selection. Rebinding all rows removes A's highlight.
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

    fun getSelectTag(): CalorySearchBean.DataBean.FoodItemListBean? = selectedItem

    /**
     * Like selectFirstItem, this does not refresh the rows.
     */
    fun setSelectTag(it: CalorySearchBean.DataBean.FoodItemListBean?) {
        selectedItem = it
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = itemView.findViewById(R.id.coach_tag_tv)
    }
}
