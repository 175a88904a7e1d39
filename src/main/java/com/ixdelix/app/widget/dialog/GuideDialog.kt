/*
 * Shows a tip in a dialog placed just below an anchor view, and a tap on the text dismisses it.
 * The companion show() decides whether a guide type may still be shown, and marks it shown only
 * when the supplied anchor function reports success.
 */
package com.ixdelix.app.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.ixdelix.app.app.guide.GuideStep
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.config.HomeLayoutStrategy

/**
 * 新手引导浮层：在 [anchor] 下方显示 [step] 的提示语，点一下关闭
 */
class GuideDialog(activity: Activity?, anchor: View?, step: GuideStep) : Dialog(activity!!) {

    init {
        setContentView(TextView(context).apply {
            text = step.tip
            setTextColor(Color.WHITE)
            // The literal is beyond Int range, so Kotlin types it as Long; toInt() keeps the same
            // ARGB bits.
            setBackgroundColor(0xCC333333.toInt())
            setPadding(40, 30, 40, 30)
            setOnClickListener { dismiss() }
        })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (anchor != null) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            window?.attributes = window?.attributes?.apply {
                gravity = Gravity.TOP
                // The window's top sits at the anchor's bottom edge: an anchor at screen y 200
                // that is 80 px tall gives y = 280.
                y = location[1] + anchor.height
            }
        }
    }

    companion object {
        /**
         * 引导 [type] 还没显示过、且不在 [strategy] 之外时，交给 [anchor] 去显示；[anchor] 返回 true 即记为已显示
         */
        @JvmStatic
        fun show(type: GuideType, strategy: HomeLayoutStrategy? = null, anchor: (GuideStep) -> Boolean) {
            if (type.isShown || (strategy != null && !strategy.hasGuideType(type))) return
            // A false return leaves the type unshown, so a later call can try again.
            if (anchor(type)) type.markShown()
        }
    }
}
