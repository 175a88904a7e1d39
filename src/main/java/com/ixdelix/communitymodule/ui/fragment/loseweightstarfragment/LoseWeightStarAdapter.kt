/*
 * Shows a list of strings in a RecyclerView, one text row each, with one row marked as selected.
 * The selected index is kept in mSelect, and setSelect changes it and redraws every row.
 * onBindViewHolder then colors the matching row white and all the others grey. A click sends the
 * row's bound position to the listener from setOnItemClickListener, and the adapter never changes
 * the selection by itself.
 */
package com.ixdelix.communitymodule.ui.fragment.loseweightstarfragment

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.communitymodule.R

class LoseWeightStarAdapter(var datas: MutableList<String>) : RecyclerView.Adapter<LoseWeightStarAdapter.LoseWeightStarViewHolder>() {
    /**
     * This is set only in onCreateViewHolder, so reading it before the first row is created
     * throws.
     */
    lateinit var context: Context
    var mSelect = 0
    fun setSelect(select: Int) {
        mSelect = select
        // A full refresh is needed because both the old and the new selected rows must be bound
        // again.
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size
    private var mItemClickListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(itemClickListener: ((Int) -> Unit)?) {
        mItemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoseWeightStarViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.community_lose_weight_top_item, parent, false)
        return LoseWeightStarViewHolder(view)
    }


    override fun onBindViewHolder(holder: LoseWeightStarViewHolder, position: Int) {
        holder.mTitle.text = datas[position]
        if (mSelect == position) {
            holder.mTitle.isSelected = true
            holder.mTitle.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.mTitle.isSelected = false
            holder.mTitle.setTextColor(Color.parseColor("#999999"))
        }
        holder.mTitle.setOnClickListener {
            mItemClickListener?.invoke(position)

        }
    }

    class LoseWeightStarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTitle: TextView

        init {
            mTitle = itemView.findViewById<TextView>(R.id.title_tv)!!
        }
    }
}
