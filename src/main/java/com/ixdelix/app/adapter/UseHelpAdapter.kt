/*
 * Lists help questions sorted by their position field and reports a tapped entry's detail URL.
 * setData sorts each incoming page, replaces the list on page 1 and appends on any other page.
 * Each row binds the question text and a click that passes the detail URL to the registered
 * callback.
 */
package com.ixdelix.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.easeui.R
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UseHelpListBean
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class UseHelpAdapter(private var context: Context) : RecyclerView.Adapter<UseHelpAdapter.MyViewHolder>() {

    private var mUseHelpList: ArrayList<UseHelpListBean.UseHelpBean> = arrayListOf()
    private var mOnItemClickListener:((url:String)->Unit)? = null

    override fun getItemCount(): Int {
        return mUseHelpList.size
    }

    /**
     * 设置数据
     */
    fun setData(useHelpBeanList: ArrayList<UseHelpListBean.UseHelpBean>, page: Int) {
        // Sorts the caller's list in place in ascending position order; Collections.sort is
        // stable, so equal positions keep their incoming order.
        Collections.sort(useHelpBeanList, MyComparator())
        // Page 1 replaces everything; any other page number appends.
        if(page == 1) {
            mUseHelpList.clear()
            mUseHelpList.addAll(useHelpBeanList)
            notifyDataSetChanged()
        }else {
            val size = mUseHelpList.size
            mUseHelpList.addAll(useHelpBeanList)
            // With 10 rows shown and 5 new ones, this announces 5 inserted rows starting at index
            // 10.
            notifyItemRangeInserted(size, useHelpBeanList.size)
        }
    }

    /**
     * 监听item
     */
    fun setOnItemClickListener(onItemClickListener: ((url:String) -> Unit)) {
        this.mOnItemClickListener = onItemClickListener
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: UseHelpAdapter.MyViewHolder, position: Int) {
        val useHelpListBean = mUseHelpList[position]
        holder.mTextView.text= useHelpListBean.problem
        holder. mItem.setOnClickListener {
            // A null detailUrl sends no callback.
            useHelpListBean.detailUrl?.let { it1 -> mOnItemClickListener?.invoke(it1) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UseHelpAdapter.MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_use_help_list_layout, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTextView = itemView.findViewById<TextView>(R.id.tv_use_help_item)
        val mItem = itemView.findViewById<View>(R.id.item)
    }

    /**
     * 比较器对象，用来排序
     */
    inner class MyComparator : Comparator<UseHelpListBean.UseHelpBean> {
        override fun compare(o1: UseHelpListBean.UseHelpBean, o2: UseHelpListBean.UseHelpBean): Int {
            // The difference orders items by ascending position; for positions 3 and 5 it returns
            // -2, so o1 comes first.
            return o1.position - o2.position
        }
    }
}
