/*
 * Declares the chainable setter contract for a warning dialog built on `BaseDialog`, covering icon
 * type, custom view, tip text, title and extra actions.
 */
package com.dratavan.android.dialog.dialog.base

import android.content.Context
import android.view.View
import com.dratavan.android.dialog.base.BaseDialog

abstract class IWarningDialog(context: Context) : BaseDialog<IWarningDialog>(context){
    abstract fun setIconType(iconType: Int): IWarningDialog
    abstract fun setView(view: View): IWarningDialog
    abstract fun setTip(tip: String): IWarningDialog
    abstract fun setTips(vararg tipAction: String): IWarningDialog
    /**
     * Each action is a lambda with the dialog as its receiver, so it can call the dialog's members
     * directly.
     */
    abstract fun addActions(vararg backgroundActions: (IWarningDialog.() -> Unit)): IWarningDialog
    abstract fun setTitleRes(titleRes: Int): IWarningDialog
    abstract fun setTitle(title: String): IWarningDialog

}
