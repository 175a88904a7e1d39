/*
 * A full-width, content-height popup built from its own layout, with a bottom fade animation and a
 * transparent background. It is focusable, so it takes input focus while shown. A tap on the
 * content or on the close icon dismisses it.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.hyphenate.easeui.R

/**
 * V说明PopupWindow
 */
class VExplainPopupWindow(context: Context) : PopupWindow(), View.OnClickListener {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.v_explain_pop, null)
        contentView.let(this::setContentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.AnimationBottomFade
        contentView.setOnClickListener(this)
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener(this)
        setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Both click listeners share this handler, so the view id is never checked.
     */
    override fun onClick(v: View?) {
        dismiss()
    }
}
