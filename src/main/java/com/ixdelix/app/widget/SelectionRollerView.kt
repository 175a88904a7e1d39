/*
 * Wheel of text rows backed by the nested ItemAdapter, which serves items by index and treats a
 * null list as empty.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.util.AttributeSet
import com.ixdelix.commonlibrary.widget.wheel.WheelView

/**
 * 文字列表的滚轮：选中项为中间一行
 */
class SelectionRollerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WheelView(context, attrs, defStyleAttr) {

    /** 滚轮到两端即停，不循环 */
    fun setCyclic(cyclic: Boolean) {
    }

    class ItemAdapter(private var items: List<String>?) : Adapter() {
        fun setItems(items: List<String>?) {
            this.items = items
        }

        /**
         * A null list or an out-of-range index gives an empty string instead of throwing.
         */
        override fun getItem(index: Int): String = items?.getOrNull(index).orEmpty()

        /**
         * A null list counts as zero items, which matches how getItem handles it.
         */
        override fun getItemCount(): Int = items?.size ?: 0
    }
}
