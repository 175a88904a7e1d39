/*
 * Renders body-state entries as toggleable labels and keeps the ids of the selected ones. setData
 * replaces both the entries and the preselected ids, and each bind restores a label's look from
 * that id list. A click goes through BodyStateClickListener into setTextStatus, and
 * getTextSelectString returns the selected ids joined by commas.
 */
package com.ixdelix.app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.LastTopicDetailBean

class AboutBodyStateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var bodyStateList = ArrayList<LastTopicDetailBean.PhysiclalBean>()
    private var onItemClick: ((Boolean, Boolean) -> Unit)? = null
    private var bodySelectList = ArrayList<Int>()


    /**
     * The view's current selected flag picks the branch: a selected label drops its id and returns
     * to normal weight, while an unselected one adds its id and turns bold. The flag then flips.
     * The callback gets whether this is the last row plus the new state, so with 5 entries,
     * selecting position 4 reports (true, true).
     */
    fun setTextStatus(view: TextView, position: Int) {
        if (view.isSelected) {
            bodySelectList.remove(bodyStateList[position].id)
            view.typeface = Typeface.DEFAULT
        } else {
            view.typeface = Typeface.DEFAULT_BOLD
            bodySelectList.add(bodyStateList[position].id)
        }
        view.isSelected = !view.isSelected
        onItemClick?.invoke(if (position == bodyStateList.size - 1) {
            true
        } else {
            false
        }, view.isSelected)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bodyState = itemView.findViewById<TextView>(R.id.tv_body_state)
    }

    override fun getItemCount(): Int {
        return bodyStateList.size
    }

    fun getTextSelectString(): String {
        var ints = StringBuilder()
        // Ids come out in selection order: selecting 7 then 3 gives "7,3", with no trailing comma.
        bodySelectList.forEachIndexed { index, any ->
            ints.append(any)
            if (index != bodySelectList.size - 1) {
                ints.append(",")
            }
        }
        return ints.toString()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val textView = myViewHolder.bodyState
        textView.text = bodyStateList[position].name
        // Views are reused, so both the typeface and the selected flag are set on every bind.
        if (bodySelectList.contains(bodyStateList[position].id)) {
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.isSelected = true
        } else {
            textView.typeface = Typeface.DEFAULT
            textView.isSelected = false
        }

        // The listener reads the holder's adapterPosition at click time rather than the position
        // bound here.
        textView.setOnClickListener(BodyStateClickListener(textView, this, position, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.body_state, parent, false)
        return MyViewHolder(inflate)
    }

    fun setData(bodyStateList: ArrayList<LastTopicDetailBean.PhysiclalBean>, list: java.util.ArrayList<Int>?) {
        this.bodyStateList.clear()
        bodySelectList.clear()
        this.bodyStateList.addAll(bodyStateList)
        if (list != null)
            bodySelectList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClick:((Boolean,Boolean)->Unit)) {
        this.onItemClick=onItemClick
    }
}
