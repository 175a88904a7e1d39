/*
 * Stateless singleton that shows a toast saying the selection exceeds the upper limit, ignoring
 * the reported maximum.
 */
package com.ixdelix.app.widget

import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.rulerview.RulerSelectView

internal object ExceedMaxListener : RulerSelectView.OnExceedMaxValueListener {
    override fun onExceedMaxValue(maxValue: Float) {
        ToastUtils.show("您的选择已超出上限！")
    }
}
