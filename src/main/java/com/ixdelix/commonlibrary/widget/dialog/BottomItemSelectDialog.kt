/*
 * Shows a bottom sheet that lists the given strings one row per entry, with a cancel row below.
 * The init block builds the content, gives the RecyclerView a SelectedAdapter and a 1-pixel
 * divider, and makes cancel only dismiss. Row taps go to the listener set through
 * setOnItemSelectedListener, which reports the tapped position and then closes the sheet.
 */
package com.ixdelix.commonlibrary.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.commonlibrary.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * @ClassName:      BottomItemSelectDialog
 * @Description:    仿IOS样式底部SelectDialog
 */
class BottomItemSelectDialog(context: Context, val datas: List<String>) : BottomSheetDialog(context) {

    /**
     * Created before init runs, so the RecyclerView set up in init and setOnItemSelectedListener
     * share this same adapter instance.
     */
    private val adapter = SelectedAdapter(datas)

    init {
        setContentView(R.layout.common_dialog_bottom_select)
        // Clears the sheet container's own background so only the background of the inflated
        // layout is seen.
        window?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            setBackgroundResource(android.R.color.transparent)
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The !! means the layout must contain this RecyclerView, or construction throws.
        findViewById<RecyclerView>(R.id.rl_select_item)!!.apply {
            addItemDecoration(BottomItemSelectRecyclerDecoration(1))
            this.layoutManager = layoutManager
            adapter = this@BottomItemSelectDialog.adapter
        }

        findViewById<TextView>(R.id.tv_cancel)!!.apply {
            setOnClickListener {
                this@BottomItemSelectDialog.dismiss()
            }
        }
    }

    /**
     * 设置点击事件
     */
    fun setOnItemSelectedListener(positionClickListener: ((Int) -> Unit)?) {
        // Wraps the caller's listener so the position is reported first and the sheet is dismissed
        // after it. Passing null clears the listener, and row taps then do nothing.
        adapter.setPositionClickListener(positionClickListener?.let { listener -> { position: Int -> listener(position); dismiss() } })
    }

    class SelectedAdapter(val datas: List<String>): RecyclerView.Adapter<SelectedAdapter.SelectedViewHolder>() {

        private var itemClickListener: ((String?) -> Unit?)? = null
        private var positionClickListener: ((Int) -> Unit?)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.common_dialog_bottom_select_item, parent, false)
            return SelectedViewHolder(itemView)
        }

        override fun getItemCount(): Int = datas.size

        override fun onBindViewHolder(holder: SelectedViewHolder, position: Int) {
            holder.textItem.text = datas[position]
            // The position is captured at bind time and passed as is, so each reported value
            // indexes directly into datas.
            holder.itemView.setOnClickListener {
                itemClickListener?.let { listener -> listener(datas[position]) }
                positionClickListener?.let { listener -> listener(position) }
            }
        }

        class SelectedViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val textItem = itemView.findViewById<TextView>(R.id.tv_select_item_text)
        }

        fun setPositionClickListener(posListener: ((Int) -> Unit?)?) {
            positionClickListener = posListener
        }

    }

}
