/*
 * Lists users awaiting review, each with an avatar, a nickname and either an action button or a
 * status label. Taps go to two optional callbacks set by the host. setData swaps the list and
 * redraws it. onBindViewHolder picks the button or the label from each user's state and registers
 * click handlers tied to that user.
 */
package com.ixdelix.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.app.R
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserInfo
import com.bumptech.glide.Glide

class NewCustomerAuditAdapter(private var data: List<UserInfo>) : RecyclerView.Adapter<NewCustomerAuditAdapter.AuditViewHolder>() {

    private var mDatas: List<UserInfo> = data

    /**
     * Assigned in onCreateViewHolder, so reading it before the first view holder is created
     * throws.
     */
    lateinit var context: Context
    //按钮事件
    private var mBtnClickListener: ((UserInfo) -> Unit)? = null
    //item事件
    private var mItemClickListener: ((UserInfo) -> Unit)? = null

    /**
     * Returns the list currently bound, which is the same reference last passed to setData.
     */
    fun getData(): List<UserInfo> {
        return mDatas
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun setData(datas: List<UserInfo>) {
        mDatas = datas
        notifyDataSetChanged()
    }

    /**
     * 点击事件回调
     */
    fun setOnBtnClickListener(listener: ((UserInfo) -> Unit)?) {
        this.mBtnClickListener = listener
    }

    /**
     * item点击事件回调
     */
    fun setOnItemClickListener(listener: ((UserInfo) -> Unit)?) {
        this.mItemClickListener = listener
    }


    override fun onBindViewHolder(holder: AuditViewHolder, i: Int) {
        // Records the bound position on the holder, refreshed only when the holder is bound again.
        holder.holderPosition = i
        val info = mDatas[i]
        Glide.with(holder.itemView.context)
                .load(info.imageUrl)
                .into(holder.user_image)
        holder.user_nickname.text = info.nickname
        // State 0 shows the review button, while -1, 1 and 2 hide it and show a fixed status text
        // instead. Any other value changes neither view, so a recycled holder keeps what its
        // previous item set.
        when (info.state) {
            0 -> {
                holder.check_user.visibility = View.VISIBLE
                holder.user_state.visibility = View.GONE
            }
            -1 -> {
                holder.check_user.visibility = View.GONE
                holder.user_state.visibility = View.VISIBLE
                holder.user_state.text = "已失效"
            }
            1 -> {
                holder.check_user.visibility = View.GONE
                holder.user_state.visibility = View.VISIBLE
                holder.user_state.text = "已通过"
            }
            2 -> {
                holder.check_user.visibility = View.GONE
                holder.user_state.visibility = View.VISIBLE
                holder.user_state.text = "已拒绝"
            }
        }
        //按钮的监听
        CommonUtils.setDelayClickListener(holder.check_user) {
            mBtnClickListener?.invoke(info)
        }
        //item的监听
        CommonUtils.setDelayClickListener(holder.itemView) {
            mItemClickListener?.invoke(info)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): AuditViewHolder {
        // Keeps the parent's context for later use by the host.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.user_audit_item, parent, false)
        return AuditViewHolder(view)
    }

    class AuditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var user_image = itemView.findViewById<ImageView>(R.id.user_image)
        var user_nickname = itemView.findViewById<TextView>(R.id.user_nickname)
        var check_user = itemView.findViewById<Button>(R.id.check_user)
        var user_state = itemView.findViewById<TextView>(R.id.user_state)
        var holderPosition: Int = 0
    }
}
