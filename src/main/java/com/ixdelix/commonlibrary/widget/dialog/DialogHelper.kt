/*
 * Companion functions that build NormalWarningDialog and ImgWarningDialog instances. Each one
 * configures two buttons and returns the dialog to the caller.
 */
package com.ixdelix.commonlibrary.widget.dialog

import android.app.Activity
import android.text.SpannableString

/**
 * 创建描述：Dialogs工厂。
 */
class DialogHelper {
    companion object {
        //default is 2 buttons
        fun getWarningDialog(activity: Activity, title: String, negativeBtnStr: String = "取消", positiveBtnStr: String = "确定", listener: () -> Unit): NormalWarningDialog {
            return NormalWarningDialog(activity).apply {
                setTitleText(title)
                setButtonTexts(negativeBtnStr, positiveBtnStr)
                setButtonCount(2)
                setIconRes(2)
                setClickListeners(
                        {
                            it.dismiss()
                        },
                        {
                            listener.invoke()
                            it.dismiss()
                        }
                )
            }
        }

        fun showImgWarningDialog(context: Activity, imageResId: Int, message: SpannableString): ImgWarningDialog {
            return ImgWarningDialog(context).apply {
                setButtonCount(2)
                setIconMode(2)
                setImageResId(imageResId)
                setMessage(message)
                // Back presses and outside taps are both disabled for this dialog.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
    }
}
