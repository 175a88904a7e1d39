/*
 * A floating icon view that inflates its own layout, shows its cover image through setIconImage,
 * and consumes every touch after passing it on to FloatRootView.
 */
package com.ixdelix.app.widget.FloatingMange

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import com.ixdelix.app.R
import com.makeramen.roundedimageview.RoundedImageView

class FloatView @JvmOverloads constructor(context: Context) : FloatRootView(context, null) {

    private val iconView: RoundedImageView

    init {
        inflate(context, R.layout.float_view_layout, this)
        iconView = findViewById(R.id.iv_cover)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
            }
        }

        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    fun setIconImage(@DrawableRes resId: Int) {
        iconView.setImageResource(resId)
    }

}
