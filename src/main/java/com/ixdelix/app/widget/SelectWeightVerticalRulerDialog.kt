/*
 * Bottom-sheet dialog whose click handler closes the sheet on either button and, on confirm,
 * passes the stored value string to the listener if one is set.
 */
package com.ixdelix.app.widget

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Context
import com.hyphenate.easeui.R

@Deprecated("")
class SelectWeightVerticalRulerDialog protected constructor(context: Context) : BottomSheetDialog(context), View.OnClickListener {
    private lateinit var value: String
    private var listener: WeightRulerListener? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> this.dismiss()
            R.id.confirm -> {
                this.dismiss()
                listener?.onSelectWeight(value)
            }
        }
    }

    /**
     * Receives the confirmed value as text.
     */
    interface WeightRulerListener {
        fun onSelectWeight(value: String)
    }
}
