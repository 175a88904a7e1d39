/*
 * Click handler for the health report dialog. If the binding's check button is checked, it submits
 * through the home page; otherwise it cancels the dialog.
 */
package com.ixdelix.app.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import com.ixdelix.app.databinding.FragmentHealthReportDialogBinding
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog

internal class HealthReportCheckListener(private val callback: HealthReportDialogCallback, private val binding: ViewDataBinding, private val dialog: NormalWarningDialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The binding must be a FragmentHealthReportDialogBinding, or this cast throws
        // ClassCastException.
        val radioButton = (binding as FragmentHealthReportDialogBinding).check
        if (radioButton.isChecked) {
            // A null dialog returns early without submitting.
            callback.homePage.submitCheck(dialog ?: return)
        } else {
            dialog?.cancel()
        }
    }
}
