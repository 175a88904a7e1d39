/*
 * Toasts the too-low target message when the ruler is dragged past its maximum; maxValue is
 * unused.
 */
package com.ixdelix.loginmodule.ui.improve

import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.rulerview.RulerSelectView

class WeightTooLowListener : RulerSelectView.OnExceedMaxValueListener {
    override fun onExceedMaxValue(maxValue: Float) {
        showToast("目标体重太低咯，会影响身体健康哦")
    }
}
