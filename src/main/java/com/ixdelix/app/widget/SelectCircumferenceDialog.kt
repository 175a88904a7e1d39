/*
 * Bottom-sheet dialog for picking a hip or waist circumference in centimetres on a ruler. The
 * ruler's change callback keeps selectedValue and the label in step. Confirm dismisses the dialog
 * and hands the last value to the listener; cancel only dismisses. setOnSelectListener must be
 * called before confirm is pressed, because the listener is lateinit. Touching outside or pressing
 * back does not close the dialog.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.widget.rulerview.RulerSelectView
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectCircumferenceDialog(private val mContext: Context, type: SelectType, initialValue: Float) :
        BottomSheetDialog(mContext, R.style.bottom_dialog), View.OnClickListener {

    private val contentView: View = View.inflate(mContext, R.layout.layout_select_circumference, null)

    private var selectedValue = initialValue

    private val msgShowTv: TextView
    private val rulerView: RulerSelectView

    private lateinit var onSelectListener: (selectedValue: Float) -> Unit

    enum class SelectType {
        SELECT_TYPE_HIP, SELECT_TYPE_WAIST
    }

    init {
        setContentView(contentView)
        val selectDialogWindow = window
        if (selectDialogWindow != null) {
            val selectLayoutParamsDialog = selectDialogWindow.attributes
            // Stretches the dialog window to the full screen width.
            selectLayoutParamsDialog.width = ScreenUtils.getScreenWidth(mContext)
            selectDialogWindow.attributes = selectLayoutParamsDialog
        }

        contentView.findViewById<View>(R.id.cancel).setOnClickListener(this)
        contentView.findViewById<View>(R.id.confirm).setOnClickListener(this)

        when (type) {
            // The title text depends on the type: hip circumference or waist-abdomen
            // circumference.
            SelectType.SELECT_TYPE_HIP -> findViewById<TextView>(R.id.select_type_name_tv)!!.text = "臀围"
            SelectType.SELECT_TYPE_WAIST -> findViewById<TextView>(R.id.select_type_name_tv)!!.text = "腰腹围"
        }
        msgShowTv = contentView.findViewById(R.id.msg_show_tv)
        rulerView = contentView.findViewById(R.id.ruler_height)
        // The ruler spans 50 to 400 in steps of 0.1, and the selectable limits are set to the same
        // bounds.
        rulerView.setValue(selectedValue, 50f, 400f, 0.1f)
        rulerView.setCanSelectMinValue(50f)
        rulerView.setCanSelectMaxValue(400f)
        // Formats the same way as the change callback, so an initial value of 80.0 shows as
        // "80.0cm".
        msgShowTv.text = String.format("%scm", selectedValue)
        rulerView.setOnValueChangeListener { value ->
            selectedValue = value
            msgShowTv.text = "${value}cm"
        }
        rulerView.setOnExceedMaxValueListener(ExceedMaxListener)
        rulerView.setOnExceedMinValueListener(ExceedMinListener)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> dismiss()
            R.id.confirm -> {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss()
                onSelectListener(selectedValue)
            }
        }
    }

    fun setOnSelectListener(listener: (selectedValue: Float) -> Unit) {
        onSelectListener = listener
    }

}
