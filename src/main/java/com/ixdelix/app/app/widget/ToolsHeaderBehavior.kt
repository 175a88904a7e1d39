/*
 * Restyles an AppBarLayout header as content below it scrolls. On each nested pre-scroll it reads
 * the vertical offset of a NestedScrollView and maps the first 150dp of it to a ratio from 0 to 1.
 * The ratio fades the bar's background in from transparent white and blends the button backgrounds
 * away from the black30 resource. At the halfway point it also switches icon and text tints and
 * adds elevation. lastScrollDirection holds which extreme the previous call ended at, so repeated
 * calls at the top or fully scrolled skip the restyling. The other scroll callbacks only log and
 * defer to the base class.
 */
package com.ixdelix.app.app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.core.widget.NestedScrollView

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.ColorUtils
import com.ixdelix.commonlibrary.widget.RoundBgImageView
import com.google.android.material.appbar.AppBarLayout
import com.dratavan.android.lib.utils.LogUtils
import com.dratavan.android.lib.widget.FunctionTextView
import com.hyphenate.easeui.R

/**
 * The (Context, AttributeSet) constructor lets the behavior be attached from layout XML.
 */
class ToolsHeaderBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Position at the previous pre-scroll: 1 at or past 150dp, -1 at the top, 0 in between.
     * Because it starts at -1, a first pre-scroll with the content at the top leaves the header as
     * the layout set it.
     */
    private var lastScrollDirection = -1

    /**
     * Returning true makes every sibling a dependency of this child.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return true
    }


    /**
     * Accepts every nested scroll regardless of axis or type, so onNestedPreScroll runs for any
     * scroll inside the coordinator, flings included.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    /**
     * Blends two ARGB colors with channels treated as gamma-2.2 encoded: RGB is interpolated in
     * linear light and alpha directly. Example: halfway from black to white gives linear 0.5, and
     * 0.5 raised to 1/2.2 is about 0.73, so each channel comes out as 186 instead of the 128 a
     * plain blend gives.
     */
    private fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
        val startA = (startColor shr 24 and 0xff) / 255f
        val startR = (startColor shr 16 and 0xff) / 255f
        val startG = (startColor shr 8 and 0xff) / 255f
        val startB = (startColor and 0xff) / 255f

        val endA = (endColor shr 24 and 0xff) / 255f
        val endR = (endColor shr 16 and 0xff) / 255f
        val endG = (endColor shr 8 and 0xff) / 255f
        val endB = (endColor and 0xff) / 255f

        // convert from sRGB to linear
        val nstartR = (Math.pow(startR.toDouble(), 2.2)).toFloat()
        val nstartG = (Math.pow(startG.toDouble(), 2.2)).toFloat()
        val nstartB = (Math.pow(startB.toDouble(), 2.2)).toFloat()

        val nendR = (Math.pow(endR.toDouble(), 2.2)).toFloat()
        val nendG = (Math.pow(endG.toDouble(), 2.2)).toFloat()
        val nendB = (Math.pow(endB.toDouble(), 2.2)).toFloat()

        // compute the interpolated color in linear space
        var a = (startA + fraction * (endA - startA))
        var r = (nstartR + fraction * (nendR - nstartR))
        var g = (nstartG + fraction * (nendG - nstartG))
        var b = (nstartB + fraction * (nendB - nstartB))

        // convert back to sRGB in the [0..255] range
        a *= 255.0f
        r = Math.pow(r.toDouble(), 1.0 / 2.2).toFloat() * 255.0f
        g = Math.pow(g.toDouble(), 1.0 / 2.2).toFloat() * 255.0f
        b = Math.pow(b.toDouble(), 1.0 / 2.2).toFloat() * 255.0f

        // For fractions in 0..1 each rounded channel stays in 0..255. An alpha of 128 or more
        // lands in the sign bit, which still forms the expected ARGB int.
        return Math.round(a) shl 24 or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(b)
    }

    /**
     * Logs the horizontal velocity and defers; there is no fling handling of its own.
     */
    override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: View, target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        LogUtils.log(velocityX.toString(), "onNestedFling")
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed)
    }


    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val appBar = child as? AppBarLayout

        // Only acts when the child is an AppBarLayout; for any other child only the super call
        // runs.
        appBar?.let { appBarLayout ->
            val offset = (target as? NestedScrollView)?.computeVerticalScrollOffset()
                    ?: target.findViewById<NestedScrollView>(R.id.nest_scrollview_exam_detail).computeVerticalScrollOffset()

            // The offset comes from the target when it is a NestedScrollView, or else from its
            // nest_scrollview_exam_detail descendant. Because this is a pre-scroll, it is read
            // before this step's dy is applied. Example: 150dp at density 2 is 300px, so an offset
            // of 120 gives 0.4.
            val offsetFarction = offset.toFloat() / CommonUtils.dpToPx(150)

            // Direction marks position, not motion: 1 at or past 150dp, -1 at the top, 0 in
            // between. ratio is the same fraction clamped to 0..1.
            val thisScrollDirection = if (offsetFarction >= 1) 1 else if (offsetFarction <= 0) -1 else 0

            val ratio = if (offsetFarction >= 1) 1f else if (offsetFarction <= 0) 0f else offsetFarction

            // skip restyling while the header stays fully expanded or fully collapsed
            if (thisScrollDirection != 0 && lastScrollDirection == thisScrollDirection) {
                return
            } else {
                lastScrollDirection = thisScrollDirection
            }

            // Background alpha follows the ratio; ratio 0.4 gives alpha 102.
            appBarLayout.setBackgroundColor(ColorUtils.withAlpha(Color.WHITE, (ratio * 255).toInt()))

            //处理顶部的图片样式
            val topviewAction = appBarLayout.findViewById<FunctionTextView>(R.id.top_view_action_tools)
            val topviewLeft = appBarLayout.findViewById<RoundBgImageView>(R.id.iv_action_left)
            val topviewRight = appBarLayout.findViewById<RoundBgImageView>(R.id.iv_action_right)

            // The action view blends toward a light grey and the side buttons toward white, both
            // from the black30 resource through the gamma-aware blend.
            topviewAction.delegate.setBackgroundColor(blendColors(ratio, ContextCompat.getColor(App.getApplicationInstance(),R.color.black30), Color.parseColor("#EDEDED")))

            val color = blendColors(ratio, ContextCompat.getColor(App.getApplicationInstance(),R.color.black30), Color.WHITE)
            topviewLeft.delegate.setBackgroundColor(color)
            topviewRight.delegate.setBackgroundColor(color)
            // Past halfway the lighter header gets black icons, grey action text and 4dp of
            // elevation. At or below halfway the icons stay white and the elevation is removed.
            if (ratio > 0.5f) {
                ImageViewCompat.setImageTintList(topviewLeft, ColorStateList.valueOf(Color.BLACK))
                ImageViewCompat.setImageTintList(topviewRight, ColorStateList.valueOf(Color.BLACK))
                TextViewCompat.setCompoundDrawableTintList(topviewAction, ColorStateList.valueOf(Color.BLACK))
                topviewAction.setTextColor(Color.parseColor("#999999"))
                ViewCompat.setElevation(appBarLayout, CommonUtils.dpToPx(4).toFloat())
            } else {
                ImageViewCompat.setImageTintList(topviewLeft, ColorStateList.valueOf(Color.WHITE))
                ImageViewCompat.setImageTintList(topviewRight, ColorStateList.valueOf(Color.WHITE))
                TextViewCompat.setCompoundDrawableTintList(topviewAction, ColorStateList.valueOf(Color.WHITE))
                ViewCompat.setElevation(appBarLayout, 0f)
                topviewAction.setTextColor(ContextCompat.getColor(App.getApplicationInstance(),R.color.white60))
            }
        }

        // consumed is left untouched, so the scrolling view still receives the full dy. The early
        // return above skips this call.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    /**
     * Logs consumed vertical distance only; all restyling happens in the pre-scroll callback.
     */
    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        LogUtils.log(dyConsumed.toString(), "onNestedScroll")
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    }

    /**
     * Logs the scroll type and defers to the base class.
     */
    override fun onNestedScrollAccepted(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int) {
        LogUtils.log(type.toString(), "onNestedScrollAccepted")
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type)
    }


}
