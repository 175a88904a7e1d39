/*
 * Builds an indefinite, tappable bottom bar from a custom layout and attaches it near a given
 * view. make walks up the view tree to choose a parent, then inflates the content there. It sets
 * the background color, the duration and a click listener that runs the optional action. It
 * returns the bar without showing it, or null when no parent was found.
 */
package com.ixdelix.caloriemodule.weight

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ixdelix.caloriemodule.R
import com.google.android.material.snackbar.BaseTransientBottomBar

class CalorieSnackbar private constructor(parent: ViewGroup, content: View, callback: BaseTransientBottomBar.ContentViewCallback) : BaseTransientBottomBar<CalorieSnackbar>(parent, content, callback) {

    companion object Builder {
        /**
         * Both hooks are empty, so the inflated content gets no animation of its own.
         */
        private class EmptyContentCallback : BaseTransientBottomBar.ContentViewCallback {
            override fun animateContentIn(delay: Int, duration: Int) {}
            override fun animateContentOut(delay: Int, duration: Int) {}
        }

        fun make(view: View, action: (() -> Unit)?): CalorieSnackbar? {
            val snackbar: CalorieSnackbar?
            var parent: ViewGroup? = null
            var parentCurrent: View? = view
            // Walk up to the nearest CoordinatorLayout or the content frame, remembering the last FrameLayout seen
            do {
                if (parentCurrent is CoordinatorLayout) {
                    parent = parentCurrent
                    break
                } else if (parentCurrent is FrameLayout) {
                    if ( parentCurrent.id == android.R.id.content ) {
                        parent = parentCurrent
                        break
                    } else {
                        // A plain FrameLayout is only a fallback and the walk goes on, so an outer
                        // FrameLayout found later replaces it.
                        parent = parentCurrent
                    }
                }
                parentCurrent = parentCurrent?.parent as? View
            } while (parentCurrent != null)
            // Null here means the root was reached without any CoordinatorLayout or FrameLayout,
            // so no bar is made.
            if (parent != null) {
                val content = LayoutInflater.from(parent.context)
                        .inflate(R.layout.calorie_snack_bar, parent, false)
                snackbar = CalorieSnackbar(parent, content, EmptyContentCallback())
                snackbar.view.setBackgroundColor(Color.parseColor("#2BD1B0"))
                snackbar.view.setOnClickListener(ActionClickListener(action))
                snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
            } else {
                snackbar = null
            }
            return snackbar
        }
        private class ActionClickListener(val action: (() -> Unit)?) : View.OnClickListener {
            override fun onClick(v: View?) {
                // A null action makes a tap do nothing.
                action ?: return
                action.invoke()
            }
        }
    }
}
