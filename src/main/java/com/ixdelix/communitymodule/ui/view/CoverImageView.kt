/*
 * An image view paints a translucent color over its image after normal drawing. The overlay is on
 * by default and can be turned off through an XML attribute or the setter.
 */
package com.ixdelix.communitymodule.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.ixdelix.communitymodule.R

class CoverImageView : AppCompatImageView {

    private var showCover: Boolean = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, i: Int) : super(context, attrs, i) {
        init(context, attrs)
    }
    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attrs: AttributeSet) {
        // Both constructors call this; the attribute defaults to true when absent, and the typed
        // array is recycled once the flag is read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommunityCoverImageView)
        showCover = typedArray.getBoolean(R.styleable.CommunityCoverImageView_community_show_cover, true)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showCover)
            // drawColor fills the whole canvas after the image is drawn, so the image shows
            // through darkened.
            canvas.drawColor(this.context.resources.getColor(R.color.black40))
    }

    /**
     * Does not call invalidate, so the change appears only at the next redraw.
     */
    fun setCommunity_show_cover(show:Boolean){
        showCover = show
    }

}
