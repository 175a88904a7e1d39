/*
 * Shows quick-reply strings in a vertical RecyclerView with an add button, forwarding item taps,
 * edit-icon taps and add taps to one registered EaseQuickRespMenuListener. The inner adapter owns
 * the string list: setQuickRespData replaces it and addQuickRespData appends to it. onMeasure caps
 * the view's height at a value from DensityUtils.maxHeight while keeping the parent's measure
 * mode.
 */
package com.hyphenate.easeui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.commonlibrary.util.DensityUtils
import com.hyphenate.easeui.R

class EaseQuickRespList : FrameLayout {
    private lateinit var mBtnQuickRespAdd: View
    private lateinit var mRvQuickRespList: RecyclerView
    /**
     * Created on first use in init; its callbacks read mListener at click time, so a listener set
     * later still receives events.
     */
    private val mAdapter by lazy {
        QuickRespAdapter({
            mListener?.onQuickRespItemClickListener(it)
        }, {
            mListener?.onQuickRespItemEditClickListener(it)
        })
    }

    /**
     * Only one listener is held; setting a new one replaces the old. While it is null, clicks are
     * ignored.
     */
    private var mListener: EaseQuickRespMenuListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_quick_resp_list, this, true)
        mBtnQuickRespAdd = findViewById(R.id.btn_quick_resp_add)
        mRvQuickRespList = findViewById(R.id.rv_quick_resp_list)
        mRvQuickRespList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRvQuickRespList.adapter = mAdapter
        mBtnQuickRespAdd.setOnClickListener {
            mListener?.onQuickRespAddClickListener()
        }
    }

    /**
     * A null list is ignored and keeps the current items.
     */
    fun setQuickRespData(list: List<String>?) {
        mAdapter.setData(list)
    }

    fun addQuickRespData(list: List<String>?) {
        mAdapter.addData(list)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cap is computed from the incoming height size.
        val maxHeight = DensityUtils.maxHeight(context, MeasureSpec.getSize(heightMeasureSpec))
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // EXACTLY, UNSPECIFIED and AT_MOST are all clamped to maxHeight, so the height passed on
        // never exceeds it. Example: EXACTLY 2000 with maxHeight 800 measures at 800.
        if (modeHeight == MeasureSpec.EXACTLY && height > maxHeight) {
            height = maxHeight
        }
        if (modeHeight == MeasureSpec.UNSPECIFIED && height > maxHeight) {
            height = maxHeight
        }
        var realHeight = height
        when (modeHeight) {
            MeasureSpec.AT_MOST ->                 // 如果最大高度小于总高度，显示区域为最大高度，否则显示原本高度
                realHeight = if (height > maxHeight) maxHeight else height
        }

        // Keeps the original mode and passes only the clamped size to FrameLayout.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(realHeight, modeHeight))
    }

    private class QuickRespAdapter(private val mItemListener: ((String) -> Unit), private val mItemEditListener: ((String) -> Unit)) : RecyclerView.Adapter<QuickRespAdapter.ViewHolder>() {
        private val mData = ArrayList<String>()
        fun setData(list: List<String>?) {
            if (list != null) {
                // Clears and refills the list, then refreshes every row.
                mData.clear()
                mData.addAll(list)
                notifyDataSetChanged()
            }
        }

        fun addData(list: List<String>?) {
            // Records the old size before appending so the inserted range starts there. Example: 3
            // items plus 2 new ones notifies positions 3 and 4.
            val start = mData.size
            if (list != null) {
                mData.addAll(list)
                notifyItemRangeInserted(start, list.size)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ease_widget_chat_quick_resp_list_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = mData[position]
            holder.mTvQuickRespText.text = data
            // Both listeners capture this row's string at bind time, and rebinding replaces them,
            // so recycled rows report their current text.
            holder.itemView.setOnClickListener { mItemListener.invoke(data) }
            holder.mIvQuickRespEdit.setOnClickListener { mItemEditListener.invoke(data) }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
            val mTvQuickRespText: TextView
            val mIvQuickRespEdit: ImageView

            init {
                mTvQuickRespText = item.findViewById(R.id.tv_quick_resp_text)
                mIvQuickRespEdit = item.findViewById(R.id.iv_quick_resp_edit)
            }
        }
    }


    interface EaseQuickRespMenuListener {
        fun onQuickRespAddClickListener()
        fun onQuickRespItemClickListener(content: String)
        fun onQuickRespItemEditClickListener(content: String)
    }

    fun setEaseQuickRespMenuListener(listener: EaseQuickRespMenuListener){
        mListener = listener
    }
}
