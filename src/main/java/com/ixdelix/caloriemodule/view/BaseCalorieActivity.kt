/*
 * Gives every calorie activity a shared frame: each subclass's own layout from initLayout() is
 * placed inside calorie_base_layout, and a CalorieSnackbar is attached to the window's content
 * root once creation finishes.
 */
package com.ixdelix.caloriemodule.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.weight.CalorieSnackbar
import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity

abstract class BaseCalorieActivity<V : BaseView, P : ActivityPresenter<V>> : BaseLifeMVPActivity<V, P>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system content root is used so the snackbar anchors to the whole screen rather than
        // to a subclass view.
        val contentView: View = findViewById(android.R.id.content)
        CalorieSnackbar.make(contentView) {
            // The snackbar's action only prints the repository's current food list.
            println(CalorieRepository.foodList)
        }
    }

    /**
     * The layoutResId argument is not inflated; the subclass layout comes from initLayout()
     * instead.
     */
    override fun setContentView(layoutResId: Int) {
        val view =
                layoutInflater.inflate(R.layout.calorie_base_layout, findViewById(android.R.id.content), false)
        view.findViewById<FrameLayout>(R.id.fl_container).let {
            it.addView(
                    layoutInflater.inflate(
                            initLayout(),
                            view.findViewById(R.id.fl_container),
                            false
                    )
            )
        }
        val reset = view.findViewById<View>(R.id.view_place_holder)
        super.setContentView(view)
    }

}
