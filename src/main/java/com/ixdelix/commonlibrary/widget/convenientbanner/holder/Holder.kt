/*
 * Banner page contract; implementations must cope with a null context and null data.
 */
package com.ixdelix.commonlibrary.widget.convenientbanner.holder

import android.content.Context
import android.view.View

/** 轮播的一页：先建视图，再按数据刷新 */
interface Holder<T> {
    fun createView(context: Context?): View

    fun updateUI(context: Context?, position: Int, data: T?)
}
