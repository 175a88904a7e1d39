/*
 * Shows food item names as tags in a RecyclerView and tracks at most one selected item. Clicking a
 * tag selects it, or clears the selection if it was already selected. The whole list is then
 * redrawn, and the click listener receives the new selection. Callers can also set or read the
 * selection directly.
 */
package com.ixdelix.caloriemodule.view.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorySearchBean

class CaloriesItemAdapter(mTagList: MutableList<CalorySearchBean.DataBean.FoodItemListBean>) : RecyclerView.Adapter<CaloriesItemAdapter.ViewHolder>() {
    private val tagList = mTagList
    /**
     * Null means nothing is selected; it is matched to rows by equals, not by position.
     */
    private var selectedTag: CalorySearchBean.DataBean.FoodItemListBean? = null
    private var itemClickListener: ((CalorySearchBean.DataBean.FoodItemListBean?)->Unit)? = null
    /**
     * Does not refresh the list, so call it before the adapter is attached or notify afterwards.
     */
    fun selectFirst(){
        if(tagList.size>0){
            selectedTag=tagList[0]
        }
    }

    override fun getItemCount(): Int {
        return tagList.size
    }



    /**
     * Returns the same field as getSelectedItem.
     */
    fun getSelectTag():CalorySearchBean.DataBean.FoodItemListBean?{
        return selectedTag
    }


    fun setOnItemClickListener(mDeleteListener:((CalorySearchBean.DataBean.FoodItemListBean?)->Unit)){
        this.itemClickListener=mDeleteListener
    }

    fun getSelectedItem():CalorySearchBean.DataBean.FoodItemListBean?{
        return selectedTag
    }

    fun setSelectTag( selectedTag:CalorySearchBean.DataBean.FoodItemListBean?){
        this.selectedTag=selectedTag
    }
    fun updateSelectTag( selectedTag:CalorySearchBean.DataBean.FoodItemListBean?){
        this.selectedTag=selectedTag
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaloriesItemAdapter.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_calories_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CaloriesItemAdapter.ViewHolder, position: Int) {
        val item = tagList[position]
        holder.tagView.text = item.itemName
        // Without a listener, rows show only their name, with no selection styling and no click
        // handling.
        itemClickListener?.let {
            // The selected row gets the calories_item_tag_normal background with white text; every
            // other row gets calories_item_tag_select with dark grey text.
            if(selectedTag==item){
                holder.tagView.setBackgroundResource(R.drawable.calories_item_tag_normal)
                holder.tagView.setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                holder.tagView.setBackgroundResource(R.drawable.calories_item_tag_select)
                holder.tagView.setTextColor(Color.parseColor("#333333"))
            }
            holder.tagView.setOnClickListener {
                // Clicking the selected tag again clears the selection
                if(getSelectedItem()!=item){
                    setSelectTag(item)
                    // A full refresh rebinds both the previously selected row and the newly
                    // selected one.
                    notifyDataSetChanged()
                }else{
                    setSelectTag(null)
                    notifyDataSetChanged()
                }
                // Receives null when the click cleared the selection.
                itemClickListener?.invoke(getSelectedItem())
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tagView: TextView = view.findViewById(R.id.coach_tag_tv)
    }
}
