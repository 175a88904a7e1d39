/*
 * Shows urine ketone log entries in a RecyclerView, with paging by scroll and swipe-to-delete
 * rows. The constructor takes the RecyclerView and, when its layout manager is a
 * LinearLayoutManager, adds a scroll listener that calls the load-more callback once scrolling
 * stops at the bottom. setData replaces the entries and addMoreData appends a page; both refresh
 * the whole list. A tap on a row's delete button reports the entry id and bound position to the
 * item-delete callback, while deleteDataById removes an entry and passes the remaining list to the
 * delete callback.
 */
package com.ixdelix.app.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.easeui.R
import com.ixdelix.app.util.LevelStyleUtil
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineLogBean
import com.ixdelix.swipemenulibrary.SwipeMenuLayout

/**
 * 尿酮记录列表的 Adapter
 *
 * 步骤：
 * 1.创建对象，并传入要使用的RecyclerView
 * 2.调用setData(bean)
 * 3.在加载更多后调用 addMoreData进行追加数据
 * 4.使用 getDataList 获取数据源
 *
 * 提供给外部的方法
 *
 * setData(bean)
 * addMoreData(bean)
 * setOnLoadMoreListener(listener) OnLoadMoreListener
 * setOnItemClickListener(listener) OnItemClickListener
 * getDataList() -> ArrayList<UrineLogBean.PageResBeanBean.ListBean>
 *
 * deleteDataById(id, position)
 * setOnItemDeleteListener(listener)
 * setDeleteListener(listener)
 */
class UrineKetoneAdapter(rv_urine_log: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The RecyclerView must already have a layout manager before this adapter is built, otherwise
     * the !! throws a NullPointerException.
     */
    private val mLayoutManager: RecyclerView.LayoutManager = rv_urine_log.layoutManager!!
    /**
     * getDataList hands out this same instance, so outside changes to it alter what is shown
     * without any notify call.
     */
    private val dataList = arrayListOf<UrineLogBean.PageResBeanBean.ListBean>()
    private var mItemClickListener:OnItemClickListener?=null
    private var mListener:OnLoadMoreListener?=null
    private var mItemDeleteListener: ((id: Int, position: Int) -> Unit)? = null
    private var deleteListener: ((deleteList: List<UrineLogBean.PageResBeanBean.ListBean>) -> Unit)? = null
    /**
     * Written by onScrolled on every scroll and read when the scroll state turns idle.
     */
    private var mLastVisibleItemPosition = 0


    interface OnItemClickListener {
        fun onItemClick(mKetone_item_container: View, itemId: Int)
    }

    fun interface OnLoadMoreListener {
        fun loadMore()
    }

    inner class UrineKetoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTv_urine_time: TextView = itemView.findViewById(R.id.tv_urine_time)
        val mTv_urine_level: TextView = itemView.findViewById(R.id.tv_urine_level)
        val mIv_urine_level_color: View = itemView.findViewById(R.id.iv_urine_level_color)
        val mIv_urine_record_pic: ImageView = itemView.findViewById(R.id.iv_urine_record_pic)
        val mKetone_item_container: View = itemView.findViewById(R.id.ketone_item_container)
        val swipeMenuLayout: SwipeMenuLayout = itemView.findViewById(R.id.ketone_item)
        val tv_delete: TextView = itemView.findViewById(R.id.tv_delete)

    }

    init {
        // Only linear layout managers get the load-more listener; with any other manager loadMore
        // is never called.
        if (mLayoutManager is LinearLayoutManager) {
            val layoutManager = mLayoutManager

            rv_urine_log.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    //获取最后一个可见的itemPosition
                    mLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    //RecyclerView滚动到底部
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // canScrollVertically(1) returning false means no content is left below,
                        // so the list sits at its bottom.
                        if (!recyclerView.canScrollVertically(1)) {
                            // Index 19 is the twentieth row, so a list shorter than twenty never
                            // asks for more; with 12 rows the last index is 11 and loadMore is
                            // skipped.
                            if (mLastVisibleItemPosition >= 19 && mListener != null) {
                                mListener!!.loadMore()
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_urin_log, parent, false)
        return UrineKetoneViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is UrineKetoneViewHolder) {
            val item = dataList[position]
            LevelStyleUtil.setTextLevel(holder.mTv_urine_level, item.ketoneValue)
            LevelStyleUtil.setViewBackgroundLevel(holder.mIv_urine_level_color, item.ketoneValue)
            // Set after the level styling, so this color replaces any text color that styling
            // applied.
            if (item.isRed) {
                holder.mTv_urine_level.setTextColor(holder.itemView.context.resources.getColor(com.hyphenate.easeui.R.color.red))
            } else {
                holder.mTv_urine_level.setTextColor(Color.parseColor("#252525"))
            }
            // TextUtils.isEmpty treats null as empty, so a missing URL also shows the no-photo
            // icon.
            if (TextUtils.isEmpty(item.imgUrl)) {
                holder.mIv_urine_record_pic.setImageResource(R.drawable.urine_log_no_photo_icon)
            } else {
                holder.mIv_urine_record_pic.setImageResource(R.drawable.urine_log_has_photo_icon)
            }
            holder.mTv_urine_time.text = item.logTime
            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures the item bound to this row.
            holder.mKetone_item_container.setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemClick(it, item.id)
                }
            }
            holder.tv_delete.setOnClickListener {
                // The position is the one captured at bind time, which is why deleteDataById
                // rebinds the rows after it.
                mItemDeleteListener?.invoke(item.id, position)
                holder.swipeMenuLayout.closeMenu()
            }
        }
    }

    /**
     * Removes the first entry whose id matches, but notifies removal at the caller's position
     * rather than at the index found.
     */
    fun deleteDataById(id: Int, position: Int) {
        val size = dataList.size
        for (i in 0 until size) {
            if (dataList[i].id == id) {
                dataList.removeAt(i)
                break
            }
        }
        notifyItemRemoved(position)

        // Rebinds every row from position to the end so their delete handlers capture their new,
        // shifted positions.
        notifyItemRangeChanged(position, itemCount)

        // The callback receives the live backing list after the removal.
        deleteListener?.invoke(dataList)
    }

    /**
     * 用于外部加载更多数据
     */
    fun addMoreData(bean: UrineLogBean) {
        // New entries go after the existing ones, followed by a full refresh.
        val list = bean.pageResBean.list
        dataList.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 获取数据源
     */
    fun getDataList(): ArrayList<UrineLogBean.PageResBeanBean.ListBean> {
        return dataList
    }

    /**
     * 设置数据源
     */
    fun setData(bean: UrineLogBean) {
        // Clearing first makes this a full replace, unlike addMoreData.
        dataList.clear()
        val list = bean.pageResBean.list
        dataList.addAll(list)
        this.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mItemClickListener = listener
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        this.mListener = listener
    }

    fun setOnItemDeleteListener(mItemDeleteListener: ((id: Int, position: Int) -> Unit)? = null) {
        this.mItemDeleteListener = mItemDeleteListener
    }

    fun setDeleteListener(listener: ((List<UrineLogBean.PageResBeanBean.ListBean>) -> Unit)) {
        this.deleteListener = listener
    }
}
