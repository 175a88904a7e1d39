/*
 * Toasts the too-high target message when the ruler is dragged past its minimum; minValue is
 * unused.
 */
package com.ixdelix.loginmodule.ui.improve

import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.rulerview.RulerSelectView

class WeightTooHighListener : RulerSelectView.OnExceedMinValueListener {
    override fun onExceedMinValue(minValue: Float) {
        showToast("目标体重太高咯，无法设置")
    }
}
