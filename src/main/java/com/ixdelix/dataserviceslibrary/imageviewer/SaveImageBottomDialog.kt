/*
 * Bottom sheet offering save, share and cancel actions for an image, reporting the chosen action
 * through one optional callback. The layout and click handlers are set up in the constructor, and
 * the callback can be attached later through setOnItemSelectedListener; taps made while it is null
 * do nothing.
 */
package com.ixdelix.dataserviceslibrary.imageviewer

import android.content.Context
import android.view.View
import com.ixdelix.dataserviceslibrary.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.dialog_save_image.*

class SaveImageBottomDialog(context: Context, showShare: Boolean) : BottomSheetDialog(context) {
    private var onItemSelected: ((type: SaveImageItemTye) -> Unit)? = null

    enum class SaveImageItemTye {
        TYPE_SHARE, TYPE_SAVE, TYPE_CANCEL
    }


    init {
        setContentView(R.layout.dialog_save_image)
        //设置透明背景
        val bottomSheet = window.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        // When showShare is false the share button is GONE, so it takes no space in the layout.
        btn_shareImage.visibility = if (showShare) View.VISIBLE else View.GONE
        tv_saveImage.setOnClickListener {
            onItemSelected?.invoke(SaveImageItemTye.TYPE_SAVE)
        }
        btn_shareImage.setOnClickListener {
            onItemSelected?.invoke(SaveImageItemTye.TYPE_SHARE)
        }
        // Only cancel closes the sheet here; after save or share, closing is left to the callback.
        tv_cancel.setOnClickListener {
            onItemSelected?.invoke(SaveImageItemTye.TYPE_CANCEL)
            dismiss()
        }
    }

    fun setOnItemSelectedListener(listener: ((type: SaveImageItemTye) -> Unit)?) {
        onItemSelected = listener
    }

}
