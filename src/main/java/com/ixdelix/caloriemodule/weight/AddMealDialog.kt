/*
 * Shows a bottom sheet with three meal options and a cancel option; tapping a meal option reports
 * a fixed code to the registered listener and then closes the sheet, while cancel only closes it.
 */
package com.ixdelix.caloriemodule.weight

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixdelix.caloriemodule.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddMealDialog(context: Context): BottomSheetDialog(context) {

    /**
     * Stays null until setOnSelectListener is called, so taps before that only dismiss the sheet.
     */
    private var listener: ((type: Int) -> Unit)? = null

    init{
        setContentView(R.layout.calorie_dialog_add_meal);
        // Clears the background of the Material sheet container so the layout's own background
        // shows through.
        window.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        findViewById<TextView>(R.id.tv_breakfast_add_meal)?.setOnClickListener {
            // Codes are 0, 1 and 2 for the breakfast, lunch and dinner views, and the listener
            // runs before dismiss.
            listener?.invoke(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_lunch_add_meal)?.setOnClickListener {
            listener?.invoke(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_dinner_add_meal)?.setOnClickListener {
            listener?.invoke(2)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
    }

    fun setOnSelectListener(listener: (type: Int) -> Unit) {
        this.listener = listener
    }
}
