/*
 * Shows a list of MineItem entries as icon and title rows, in a line layout or a default layout
 * fixed by the constructor, with entries titled "divider" drawn as a plain spacer. getItemViewType
 * marks the divider entries, onCreateViewHolder builds the matching view and onBindViewHolder
 * fills each row from the current list. upData and isShowCoachPlanDot change state and redraw
 * every row. A tap goes to the listener of whichever item sits at that row's position when the tap
 * happens.
 */
package com.ixdelix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.commonlibrary.util.DebouncedClickListener
import com.ixdelix.commonlibrary.CommonUtils
import com.dratavan.android.lib.app.ContextHolder
import com.dratavan.android.lib.util.ResourceUtils

import top.dratavan.stethomodule.R

class MineSelectAdapter(private var mIsLineLayout: Boolean, list: ArrayList<MineItem>) : RecyclerView.Adapter<MineSelectAdapter.ViewHolder>() {
    /**
     * Only needs to differ from the default type 0 that the superclass returns, so divider rows
     * and normal rows never share recycled holders.
     */
    private val TYPE_DIVIDER = 50
    private var mList: ArrayList<MineItem> = list
    private var mShowCoachPlan: Boolean = false

    constructor(list: ArrayList<MineItem>) : this(false, list)

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * An entry counts as a divider purely by its title text, the same check onBindViewHolder
     * repeats before skipping the bind.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList[position].title == "divider") TYPE_DIVIDER else super.getItemViewType(position)
    }

    fun isShowCoachPlanDot(isShowCoachPlanDot: Boolean) {
        mShowCoachPlan = isShowCoachPlanDot
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list show up on
     * the next bind.
     */
    fun upData(list: ArrayList<MineItem>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mine = mList[position]
        if (mine.title == "divider") {
            return
        }
        // The line layout takes the item's max icon and the default layout its min icon.
        holder.mIconIv?.setImageResource(if (mIsLineLayout) mine.max else mine.min)
        val title = mine.title
        holder.mTagTv?.text = title
        if (holder.mSubTitle != null)
            holder.mSubTitle?.text = mine.subtitle
        // Selected items get the primary color and all others the caption color, set on every bind
        // so recycled rows do not keep a stale color.
        holder.mSubTitle?.setTextColor(ResourceUtils.getColorCompat(ContextHolder.getContext(), if (mine.selected) R.color.b_color_primary else com.hyphenate.easeui.R.color.b_color_text_caption))
        // The dot shows only for the row with exactly this title while the flag is on, and is
        // hidden for every other row.
        if ("减脂方案" == title && mShowCoachPlan) {
            holder.mTvMessageDot?.visibility = View.VISIBLE
        } else {
            holder.mTvMessageDot?.visibility = View.GONE
        }
        // Looked up on each bind because the holder does not cache it, and null in layouts without
        // this view.
        val messageCount = holder.itemView.findViewById<TextView>(R.id.tvMessageCount)
        messageCount?.apply {
            visibility = if (mine.count > 0) View.VISIBLE else View.GONE
            text = mine.count.toString()
        }
        holder.mMineContainer?.setOnClickListener(object : DebouncedClickListener(1000) {
            override fun singleClick(v: View) {
                // The position is read at click time, so the item follows moves and upData; a row
                // no longer in the adapter reports -1 and the range check drops the click.
                val pos = holder.adapterPosition
                if (pos !in mList.indices) return
                val item = mList[pos]
                item.listener?.invoke(item)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        if (mIsLineLayout) {
            if (viewType == TYPE_DIVIDER) {
                view = View(parent.context)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpFloatToPxFloat(10F).toInt())
                view.setBackgroundColor(ResourceUtils.getColorCompat(parent.context, com.hyphenate.easeui.R.color.b_color_gray_divider))
                return ViewHolder(view)
            }
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_mine_list_line, parent, false)
            return ViewHolder(view)
        }

        // Without the line layout, every view type, divider included, inflates the default row.
        view = LayoutInflater.from(parent.context).inflate(R.layout.item_mine_list, parent, false)
        return ViewHolder(view)

    }

    /**
     * Every field is nullable because the divider holder wraps a bare View that has none of these
     * ids.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mIconIv: ImageView? = itemView.findViewById(R.id.iv_mine_icon) //图标
        var mTagTv: TextView? = itemView.findViewById(R.id.tv_mine_tag)//标题
        var mTvMessageDot: TextView? = itemView.findViewById(R.id.mTvMessageDot)//消息提示
        var mMineContainer: View? = itemView.findViewById(R.id.ll_mine_container)//点击
        var mSubTitle: TextView? = itemView.findViewById(R.id.sub_title)//副标题
    }

}
