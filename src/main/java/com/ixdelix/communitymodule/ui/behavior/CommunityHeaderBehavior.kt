/*
 * Slides an AppBarLayout up out of view once the list has scrolled far enough forward, and slides
 * it back when the list scrolls backward. onNestedScroll takes the offset from a
 * DistanceRecyclerView, which is either the target itself or its child with id recycler. It
 * compares that offset with ScreenUtils.getRealScreenSizeDefault() before hiding. visibilityState
 * is shared with the animation stop listeners and holds -1 while a 300 ms slide runs, so no second
 * slide can start during it.
 */
package com.ixdelix.communitymodule.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.ui.view.DistanceRecyclerView
import com.github.florent37.viewanimator.ViewAnimator
import com.github.florent37.viewanimator.AnimationListener
import com.google.android.material.appbar.AppBarLayout
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.utils.ScreenUtils

class CommunityHeaderBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<AppBarLayout>(context, attrs) {

    var visibilityState: Int = 1 //0 隐藏 1显示  -1正在动画

    /**
     * Only DistanceRecyclerView siblings count as dependencies, so they are laid out before the
     * header.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: AppBarLayout, dependency: View): Boolean {
        return dependency is DistanceRecyclerView
    }

    override fun onNestedScrollAccepted(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, axes: Int, type: Int) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {

        // The distance is negative, so the header moves up by its full height. For example, a 150
        // px bar ends at a translation of -150.
        val dist = -(child.height.toFloat())

        // When the scroll comes from a wrapper view, the offset is read from its child with id
        // recycler. The nullable result goes through safe().
        val verticalOffset = if ((target is DistanceRecyclerView)) {
            target.verticalOffset
        } else {
            target.findViewById<DistanceRecyclerView>(R.id.recycler)?.verticalOffset.safe()
        }

        // Hiding needs three things: the offset has reached getRealScreenSizeDefault(), the list
        // scrolled forward, and the header is shown. Showing checks only direction and state, so
        // any backward scroll brings the header back, whatever the offset.
        if (verticalOffset >= ScreenUtils.getRealScreenSizeDefault() && dyConsumed > 0 && visibilityState == 1) {
            val animator = ViewAnimator
                    .animate(child)
                    .translationY(0f, dist)
                    .duration(300)
                    .decelerate()
            animator.onStop(object : AnimationListener.Stop {
                override fun onStop() {
                    visibilityState = 0
                }
            })
            animator.start()
            // The state is set right after start, so scroll steps during the slide cannot start
            // another animation.
            visibilityState = -1
        } else if (dyConsumed < 0 && visibilityState == 0) {

            val animator = ViewAnimator
                    .animate(child)
                    .translationY(dist, 0f)
                    .duration(300)
                    .decelerate()
            animator.onStop(object : AnimationListener.Stop {
                override fun onStop() {
                    visibilityState = 1
                }
            })
            animator.start()
            visibilityState = -1
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    }

    override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed)
    }

    /**
     * Accepting every nested scroll is what makes onNestedScroll get called.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, velocityX: Float, velocityY: Float): Boolean {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }
}
