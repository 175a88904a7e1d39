/*
 * Puts an AddressSelector in a title-less dialog anchored to the bottom of the screen at 60% of
 * its height. The three listener setters are passed through to the selector.
 */
package com.ixdelix.commonlibrary.widget.addressselector.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

/** 自底部弹出的地址选择框 */
class AddressSelectorDialog(context: Context, hierarchy: AddressSelector.AddressHierarchy) : Dialog(context) {
    private val selector = AddressSelector(context, hierarchy)

    init {
        // Must come before setContentView, because Android requires window features to be
        // requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(selector)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (context.resources.displayMetrics.heightPixels * 0.6f).toInt())
        }
    }

    fun setOnAddressSelectedListener(listener: OnAddressSelectedListener?) {
        selector.onAddressSelectedListener = listener
    }

    /**
     * The selector's close button only calls this listener. The dialog does not dismiss itself
     * unless the listener does so.
     */
    fun setOnDialogCloseListener(listener: AddressSelector.OnDialogCloseListener?) {
        selector.onDialogCloseListener = listener
    }

    /**
     * An overload of Dialog's own setOnCancelListener, told apart by parameter type. This one
     * fires only from the selector's close button, not from back presses.
     */
    fun setOnCancelListener(listener: AddressSelector.OnCancelListener?) {
        selector.onCancelListener = listener
    }
}
