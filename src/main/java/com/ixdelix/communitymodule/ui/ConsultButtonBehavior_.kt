/*
 * Moves the child view vertically as the AppBarLayout it depends on scrolls.
 */
package com.ixdelix.communitymodule.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 客服跟随气泡 behavior
 */
class ConsultButtonBehavior_(context: Context, attr: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attr){

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The offset is twice the child's height minus the app bar's scrolled distance: with a 100
        // px child and the bar's top at -30, translationY is (100 - 30) * 2 = 140.
        child.translationY = (child.height.toFloat() - abs(dependency.top.toFloat())) * 2f
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true
    }
}
