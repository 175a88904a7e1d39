/*
 * Sets up the health-report warning dialog once its layout is bound: it sets the checkbox
 * drawable, installs click listeners and fills in fixed warning text. Tapping the buttons layout
 * toggles the checkbox. The check listener forwards a click to the dialog's right button only
 * while the box is checked. The binder passes itself, as a HealthReportDialogCallback that exposes
 * homePage, to the confirm listener.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ViewDataBinding
import com.ixdelix.app.R
import com.ixdelix.app.databinding.FragmentHealthReportDialogBinding
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog

class HealthReportBinder(override val homePage: HomePage):((ViewDataBinding,NormalWarningDialog)-> Unit), HealthReportDialogCallback {
    @SuppressLint("SetTextI18n")
    override fun invoke(viewDataBinding : ViewDataBinding, dialog: NormalWarningDialog) {
        // A binding of any other layout type is ignored, and the dialog is left as it is.
        if (viewDataBinding is FragmentHealthReportDialogBinding){
            val binding = viewDataBinding as FragmentHealthReportDialogBinding
            binding.check.setButtonDrawable(R.drawable.radio_button_select_)
            binding.titleView.setOnClickListener(HealthReportTitleListener(viewDataBinding,dialog))
            binding.confirmView.setOnClickListener(HealthReportConfirmListener(this, viewDataBinding, dialog))
            // A tap anywhere on the buttons row flips the checkbox, not only a tap on the box
            // itself.
            binding.buttonsLayout.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        viewDataBinding.check.isChecked = !viewDataBinding.check.isChecked
                    }
                })
            binding.content.text = "糖尿病是糖代谢疾病，仅仅通过药物降低血液中的血糖水平是不够的，你已连续4次血糖超标，需采用糖老虎的控糖技术调节糖代谢。"
        }
    }
}

class HealthReportTitleListener(private val viewDataBinding : ViewDataBinding,private val dialog: NormalWarningDialog):View.OnClickListener{
    override fun onClick(v: View?) {

    }

}

/**
 * Gate for the confirm action: another binding type, an unchecked box or a null view makes the
 * click do nothing.
 */
class HealthReportDialogCheckListener(private val viewDataBinding : ViewDataBinding,private val dialog: NormalWarningDialog):View.OnClickListener{
    override fun onClick(v: View?) {
        if (viewDataBinding is FragmentHealthReportDialogBinding){
            // checked: the dialog's confirm action (its right button listener)
            if (viewDataBinding.check.isChecked && v != null)
                dialog.notifyRightClick(v)
        }
    }

}
