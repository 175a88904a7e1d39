/*
 * CoordinatorLayout behavior that slides a floating button out and back in as a nested vertical
 * scroll goes on. onNestedScroll reads the consumed vertical distance and calls show or hide.
 * Those methods check the visible flag together with the view's visibility before starting a 300
 * ms linear translate-and-fade animation. The flag flips as soon as an animation starts, but
 * visibility only changes at the animation's end or start. Because of this, repeated scroll events
 * during an animation do not restart it.
 */
package com.ixdelix.communitymodule.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class ConsultButtonBehavior(context: Context, attr: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attr) {

    /**
     * Intended state of the button, set before its animation finishes; it stops hide or show from
     * firing twice.
     */
    private var visible = true


    private fun hide(view: View) {
        if (view.visibility == View.VISIBLE && visible) {
            visible = false
            animateOut(view)
        }
    }

    private fun show(view: View) {
        if (view.visibility == View.INVISIBLE && !visible) {
            visible = true
            animateIn(view)
        }
    }

    /**
     * Accepts only scrolls that include the vertical axis, so horizontal-only scrolls never reach
     * onNestedScroll.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        // A threshold of 6 pixels ignores small jitters: dyConsumed 10 shows the button, -10 hides
        // it, and anything from -6 to 6 does nothing.
        if (dyConsumed > 6){
            show(child)
        }else if (dyConsumed < -6){
            hide(child)
        }
    }

    // an animation used to hide the fab
    private fun animateOut(view: View) {
        // Moves the view down by its own height while fading it out; for a 120 px tall button, it
        // ends 120 px lower at alpha 0.
        val animator: ViewPropertyAnimator = view.animate().translationY(view.height.toFloat()).alpha(0.0f)
            .setInterpolator(LinearInterpolator()).setDuration(300)
        animator.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                // On cancel, calls show, which acts only if the view is already INVISIBLE and the
                // flag is false.
                show(view)
            }

            override fun onAnimationEnd(animation: Animator) {
                // The view is made INVISIBLE only after the slide finishes; show depends on this
                // state to run again.
                view.visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    // an animation used to show the FAB
    private fun animateIn(view: View) {
        // Returns the view to its laid-out position at full opacity.
        val animator: ViewPropertyAnimator = view.animate().translationY(0F).alpha(1.0f)
            .setInterpolator(LinearInterpolator()).setDuration(300)

        animator.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                hide(view)
            }

            override fun onAnimationStart(animation: Animator) {
                // The view is made visible at the start so the slide-in is seen, and show's
                // INVISIBLE check will not match again.
                view.visibility = View.VISIBLE
            }
        })
        animator.start()
    }
}
