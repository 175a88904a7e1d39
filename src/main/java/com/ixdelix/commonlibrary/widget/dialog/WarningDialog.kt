/*
 * A warning dialog with a fixed layout. onCreateView inflates common_dialog_warning and keeps its
 * binding. setUiBeforShow gives this dialog to the binding and wires the left and right buttons to
 * confirmListener and cancelListener. The observable fields are state for the layout to read.
 */
package com.ixdelix.commonlibrary.widget.dialog

import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.databinding.ObservableField
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.databinding.CommonDialogWarningBinding
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.dratavan.android.dialog.base.BaseDialog
import com.dratavan.android.dialog.dialog.TipDialog

class WarningDialog(mContext: Context) : BaseDialog<TipDialog>(mContext) {
    lateinit var binding: CommonDialogWarningBinding
    var title = ObservableField("")
    var message = ObservableField(SpannableString(""))
    var iconRes = ObservableField(0)
    var buttonCount = ObservableField(1)
    var firstButtonText = ObservableField("")
    var secondButtonText = ObservableField("")
    var confirmListener: ((WarningDialog) -> Unit)? = null
    var cancelListener: ((WarningDialog) -> Unit)? = null

    override fun onCreateView(): View {
        val v = layoutInflater.inflate(R.layout.common_dialog_warning, null)
        binding = v.bindDataBinding()
        // Both ratios are 0.0f here, while NormalWarningDialog uses 1.0f.
        widthRatio(0.0f)
        heightRatio(0.0f)
        dimEnabled(true)
        window.attributes = window.attributes.apply {
            dimAmount = 0.5f
        }
        return v
    }

    override fun setUiBeforShow() {
        binding.setDialog(this)
        // Listeners are read at click time, so they can be set after showing. Without one, a click
        // does nothing here, not even dismiss.
        binding.leftButton.setOnClickListener {
            confirmListener?.invoke(this@WarningDialog)
        }
        binding.rightButton.setOnClickListener {
            cancelListener?.invoke(this@WarningDialog)
        }
    }
}
