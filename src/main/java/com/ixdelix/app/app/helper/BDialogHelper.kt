/*
 * Shows a modal dialog with an image, a tip and two buttons: "取消" only closes it, while "记录尿酮"
 * opens the urine ketone screen and then closes it.
 */
package com.ixdelix.app.app.helper

import android.app.Activity
import com.ixdelix.app.R
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog

class BDialogHelper {

    companion object {

        fun showRecordKetoneDialog(context: Activity) {
            val dialog = ImgWarningDialog(context)
            dialog.setTitle("提示")
            dialog.setButtonCount(2)
            dialog.setIconMode(2)
            dialog.setImageResId(R.drawable.daily_data_urine_ketone)
            val string = context.getString(R.string.record_ketone_message)
            dialog.setTip(string)
            dialog.setTips("取消", "记录尿酮")
            dialog.addActions(
                { it.dismiss() },
                {
                    UrineKetoneActivity.intentTo(context)
                    it.dismiss()
                }
            )
            // With both flags off, the back key and touches outside the dialog do not close it, so
            // the user leaves it through one of the two buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

    }


}
