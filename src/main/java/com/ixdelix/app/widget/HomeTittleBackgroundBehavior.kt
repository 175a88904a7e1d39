/*
 * CoordinatorLayout behaviour that ties an ImageView child to a NestedScrollView sibling, moving
 * the image's top edge to the scroll view's top whenever the scroll view changes.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

class HomeTittleBackgroundBehavior(context: Context, attr: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attr) {


    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        println("-$parent   -$child   -$dependency")
        return dependency is NestedScrollView && child is ImageView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        println("----${dependency.top}")
        // Setting top keeps the bottom edge where it is, so the image grows or shrinks in height
        // rather than moving as a block.
        child.top=dependency.top
        return false
    }
}
