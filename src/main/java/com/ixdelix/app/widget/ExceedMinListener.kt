/*
 * Stateless singleton that shows a toast saying the selection exceeds the lower limit, ignoring
 * the reported minimum.
 */
package com.ixdelix.app.widget

import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.rulerview.RulerSelectView

internal object ExceedMinListener : RulerSelectView.OnExceedMinValueListener {
    override fun onExceedMinValue(minValue: Float) {
        ToastUtils.show("您的选择已超出下限！")
    }
}
