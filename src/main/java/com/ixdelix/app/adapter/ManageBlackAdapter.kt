/*
 * Gives a RecyclerView adapter for a blacklist of ManageBlackBean.BlackBean items, which it keeps
 * in its own list. setData swaps that list's contents and refreshes. The view holder wraps an
 * inflated item_manage_black_layout row.
 */
package com.ixdelix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ManageBlackBean

class ManageBlackAdapter : RecyclerView.Adapter<ManageBlackAdapter.MyViewHolder>() {


    private var blackList: ArrayList<ManageBlackBean.BlackBean> = ArrayList()

    /**
     * Clears before adding, so repeated calls replace the entries instead of adding to them, and
     * the caller's list itself is not kept.
     */
    fun setData(blackList: ArrayList<ManageBlackBean.BlackBean>) {
        this.blackList.clear()
        this.blackList.addAll(blackList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_manage_black_layout,parent,false)
        return MyViewHolder(view)
    }

    /**
     * ViewHolder
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    }

}
