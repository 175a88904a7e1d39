/*
 * A meal-slot picker dialog: each of six rows maps to a fixed integer code, and tapping a row
 * highlights it and stores its code. The confirm label then passes the stored code to the optional
 * listener before closing.
 */
package com.ixdelix.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdelix.app.R

/**
 * 添加食物时选择用餐时段的Dialog
 */
class AddFoodSelectTimerDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    private var onTimeSelected: ((Int) -> Unit)? = null
    /**
     * Starts at 10, the breakfast code, so confirming without tapping any row still reports
     * breakfast even though no row is highlighted.
     */
    private var selectedMealType = 10

    fun setOnTimeSelectedListener(listener: (Int) -> Unit) {
        onTimeSelected = listener
    }
    /**
     * Holds the six rows that selectMeal recolours; a row is matched by equality with the clicked
     * view.
     */
    private var mealViews = mutableListOf<View>()



    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_add_food_select_timer)
        mealViews.add(findViewById<LinearLayout>(R.id.add_breakfast_ll))
        mealViews.add(findViewById<LinearLayout>(R.id.add_lunch_ll))
        mealViews.add(findViewById<LinearLayout>(R.id.add_dinner_ll))
        mealViews.add(findViewById<LinearLayout>(R.id.add_meal2breakfast))
        mealViews.add(findViewById<LinearLayout>(R.id.add_meal2lunch))
        mealViews.add(findViewById<LinearLayout>(R.id.add_meal2dinner))

        findViewById<ImageView>(R.id.dialog_close_iv).setOnClickListener {
            this.dismiss()
        }

        // Codes run from 10 to 60 in steps of ten, with the three add_meal2 rows taking 20, 40 and
        // 60 between the main meals.
        findViewById<LinearLayout>(R.id.add_breakfast_ll).setOnClickListener { view ->
            selectMeal(view, 10)
        }
        findViewById<LinearLayout>(R.id.add_lunch_ll).setOnClickListener { view ->
            selectMeal(view, 30)
        }

        findViewById<LinearLayout>(R.id.add_dinner_ll).setOnClickListener { view ->
            selectMeal(view, 50)
        }

        findViewById<LinearLayout>(R.id.add_meal2breakfast).setOnClickListener { view ->
            selectMeal(view, 20)
        }

        findViewById<LinearLayout>(R.id.add_meal2lunch).setOnClickListener { view ->
            selectMeal(view, 40)
        }

        findViewById<LinearLayout>(R.id.add_meal2dinner).setOnClickListener { view ->
            selectMeal(view, 60)
        }



        findViewById<TextView>(R.id.determine_tv).setOnClickListener {
            onTimeSelected?.invoke(selectedMealType)
            this.dismiss()
        }
    }

    /**
     * For example, tapping the lunch row turns every other row white, gives lunch the highlight
     * colour and sets the code to 30.
     */
    private fun selectMeal(view: View, type: Int) {
        mealViews.forEach {
            if (view == it) {
                it.setBackgroundColor(Color.parseColor("#CAFFED"))
            } else {
                it.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }
        selectedMealType = type
    }

}
