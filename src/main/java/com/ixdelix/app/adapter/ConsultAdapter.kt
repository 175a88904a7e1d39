/*
 * Shows consultation orders in a RecyclerView, one row per OrderTakingListBean kept in an internal
 * mutable list. Callers fill the list with setData or addData, remove rows with removeData, and
 * register lambdas that rows call back into; each mutator sends its own change notification. On
 * each bind the row is first reset to defaults, then styled from bean.status, and finally
 * isDealRegisted and hasRelationship are applied, so they win over the status styling. Button and
 * row clicks pass the bound bean to whichever listener is set at click time; delete also passes
 * the position captured at bind.
 */
package com.ixdelix.app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.widget.ExtendImageView
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.bumptech.glide.Glide
import com.hyphenate.easeui.R

class ConsultAdapter : RecyclerView.Adapter<ConsultAdapter.ConsultViewHolder>() {

    /**
     * Looks up every row view once when the holder is created, so binds reuse them.
     * tv_order_complete is nullable and is only touched through safe calls.
     */
    class ConsultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val consult_btn_confirm: Button = itemView.findViewById(R.id.consult_btn_confirm)
        val civ_user_nickpic: ExtendImageView = itemView.findViewById(R.id.civ_user_nickpic)
        val tv_user_name: TextView = itemView.findViewById(R.id.tv_user_name)
        val tv_user_info: TextView = itemView.findViewById(R.id.tv_user_info)
        val tv_order_complete: TextView? = itemView.findViewById(R.id.tv_order_completed)
        val tv_time_ago: TextView = itemView.findViewById(R.id.tv_time_ago)
        val iv_student_mark: ImageView = itemView.findViewById(R.id.iv_student_mark)
        val tv_exchange_coach: TextView = itemView.findViewById(R.id.tv_exchange_coach)
        val consult_btn_delete: Button = itemView.findViewById(R.id.consult_btn_delete)

        var holderPosition = 0
    }

    /**
     * Private, created in init and never reassigned, so the !! uses below cannot throw.
     */
    private var mDatas: MutableList<OrderTakingListBean>? = null
    /**
     * Click lambdas read these fields when the click happens, not when the row is bound, so a
     * listener set after rows are bound still takes effect.
     */
    private var mItemClickListener: ((OrderTakingListBean) -> Unit)? = null
    private var mBtnDeleteClickListener: ((OrderTakingListBean, Int) -> Unit)? = null
    private var mBtnGotoChatClickListener: ((OrderTakingListBean) -> Unit)? = null
    private var mBtnRobOrderClickListener: ((OrderTakingListBean) -> Unit)? = null

    init {
        mDatas = mutableListOf()
    }

    fun addData(orderTakingList: List<OrderTakingListBean>) {
        // The old size is the index of the first appended row. For example, with 5 items and 3 new
        // ones this reports an insert of 3 rows at position 5.
        val i = mDatas!!.size
        mDatas!!.addAll(orderTakingList)
        notifyItemRangeInserted(i, orderTakingList.size)
    }

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

    fun removeData(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside the list. A full refresh follows
        // instead of a single-item removal, which rebinds every row and so renews the position
        // each delete lambda captured.
        mDatas!!.removeAt(position)
        notifyDataSetChanged()
    }

    fun setData(datas: List<OrderTakingListBean>) {
        // Copies the given elements into the existing list, so later changes to the caller's list
        // do not reach the adapter.
        this.mDatas!!.clear()
        this.mDatas!!.addAll(datas)
        notifyDataSetChanged()
    }

    fun setOnBtnDeleteClickListener(listener: ((OrderTakingListBean, Int) -> Unit)?) {
        this.mBtnDeleteClickListener = listener
    }

    fun setOnBtnGotoChatClickListener(listener: ((OrderTakingListBean) -> Unit)?) {
        this.mBtnGotoChatClickListener = listener
    }

    fun setOnBtnRobOrderClickListener(listener: ((OrderTakingListBean) -> Unit)?) {
        this.mBtnRobOrderClickListener = listener
    }

    fun setOnItemClickListener(listener: ((OrderTakingListBean) -> Unit)?) {
        this.mItemClickListener = listener
    }

    override fun onBindViewHolder(holder: ConsultViewHolder, position: Int) {
        holder.holderPosition = position
        val bean = mDatas?.get(position) ?: return
        // lastMsgTime is in seconds. A zero value is overwritten on the bean itself, so later
        // binds of the same row keep that first substituted time instead of showing a newer one.
        if (bean.lastMsgTime == 0L)
            bean.lastMsgTime = System.currentTimeMillis() / 1000  // 没有时间时用当前时间

        holder.tv_time_ago.text = DateFormatUtils.format("yy/MM/dd HH:mm", bean.lastMsgTime * 1000)
        // The placeholder is always the female default. The error image follows sex: "m" gives the
        // male default, and any other value, including null, gives the female one.
        Glide.with(holder.itemView.context).load(bean.imageUrl).apply(RequestOptions()
                .placeholder(R.drawable.common_default_female)
                .error(if ("m" == bean.sex) R.drawable.common_default_male else R.drawable.common_default_female))
                .into(holder.civ_user_nickpic)
        holder.tv_user_name?.text = getUserName(bean)

        val info = (if ("m" == bean.sex) "男" else "女") + " " +
                bean.age + "岁 " + bean.region
        holder.tv_user_info?.text = info

        // Rows are recycled, so every view the branches below may change is reset first. Without
        // this, a row would keep the visibility, background or enabled state of the bean it showed
        // before.
        holder.tv_order_complete?.visibility = View.GONE
        holder.iv_student_mark.visibility = View.GONE
        holder.tv_exchange_coach.visibility = View.GONE
        holder.consult_btn_delete.visibility = View.GONE
        holder.consult_btn_confirm?.visibility = View.VISIBLE

        holder.itemView?.setBackgroundColor(Color.parseColor("#FFFFFF")) //默认都是白色背景
        holder.consult_btn_confirm?.isEnabled = true //默认按钮置亮
        // Statuses 2, 10 and 20 all get the same green tint, label and chat callback, and status 2
        // also shows the completed text. Status 30 hides the confirm button and shows the delete
        // button. Any other status keeps the defaults set above.
        when (bean.status) {
            //未接单
            0 -> {
                holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"))
                ViewCompat.setBackgroundTintList(holder.consult_btn_confirm, holder.itemView.context?.resources?.getColorStateList(R.color.background_btn_yellow))
                holder.consult_btn_confirm?.text = "立即抢单"
                holder.consult_btn_confirm?.setOnClickListener {
                    mBtnRobOrderClickListener?.invoke(bean)
                }
            }
            //订单已完成
            2 -> {
                holder.tv_order_complete?.visibility = View.VISIBLE
                ViewCompat.setBackgroundTintList(holder.consult_btn_confirm, holder.itemView.context?.resources?.getColorStateList(R.color.newbie_green))
                holder.consult_btn_confirm?.text = "进入会话"
                holder.consult_btn_confirm?.setOnClickListener {
                    mBtnGotoChatClickListener?.invoke(bean)
                }
            }
            10 -> {
                ViewCompat.setBackgroundTintList(holder.consult_btn_confirm, holder.itemView.context?.resources?.getColorStateList(R.color.newbie_green))
                holder.consult_btn_confirm?.text = "进入会话"
                holder.consult_btn_confirm?.setOnClickListener {
                    mBtnGotoChatClickListener?.invoke(bean)
                }
            }
            20 -> {
                ViewCompat.setBackgroundTintList(holder.consult_btn_confirm, holder.itemView.context?.resources?.getColorStateList(R.color.newbie_green))
                holder.consult_btn_confirm?.text = "进入会话"
                holder.consult_btn_confirm?.setOnClickListener {
                    mBtnGotoChatClickListener?.invoke(bean)
                }
            }
            30 -> {
                ViewCompat.setBackgroundTintList(holder.consult_btn_confirm, holder.itemView.context?.resources?.getColorStateList(R.color.newbie_green))
                holder.consult_btn_confirm?.visibility = View.GONE
                holder.consult_btn_delete.visibility = View.VISIBLE
                holder.consult_btn_confirm?.isEnabled = false
            }
        }

        // This runs after the status switch, so for any status it shows the completed text and
        // points the confirm button at the chat callback. For status 30 the button stays hidden.
        if (bean.isDealRegisted) {
            //添加订单完成文本
            holder.tv_order_complete?.visibility = View.VISIBLE

            //按钮点亮可点击
            ViewCompat.setBackgroundTintList(holder.consult_btn_confirm, holder.itemView.context?.resources?.getColorStateList(R.color.newbie_green))
            holder.consult_btn_confirm?.text = "进入会话"
            holder.consult_btn_confirm?.setOnClickListener {
                mBtnGotoChatClickListener?.invoke(bean)
            }
        }

        //是我的学员
        if (bean.hasRelationship) {
            holder.iv_student_mark.visibility = View.VISIBLE
        }


        // position is captured at bind time, so it is only current until the list changes without
        // a rebind.
        holder.consult_btn_delete?.setOnClickListener { mBtnDeleteClickListener?.invoke(bean, position) }
        holder.itemView?.setOnClickListener { mItemClickListener?.invoke(bean) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.consult_rv_item, parent, false)
        return ConsultViewHolder(view)
    }


    /**
     * Returns the first non-blank value of remark and then nickName, then a positive userId as
     * text, and otherwise an empty string. For example, remark null, nickName blank and userId 42
     * give "42".
     */
    private fun getUserName(bean: OrderTakingListBean): String {
        when {
            !bean.remark.isNullOrBlank() -> return bean.remark!!
            !bean.nickName.isNullOrBlank() -> return bean.nickName!!
            bean.userId > 0              -> return bean.userId.toString()
            else                         -> return ""
        }
    }

}
