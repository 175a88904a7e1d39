/*
 * Title bar view that inflates a fixed layout into itself and sets it up once from XML attributes.
 * These cover the title and right-hand text with their color and size, the optional left and right
 * images, and which parts are visible. Both constructors run initAttributes, which reads every
 * attribute into the private fields, recycles the TypedArray, then applies the values to the child
 * views. Clicks on the left image and on the whole right area go to lambdas set through
 * setLeftClickListener and setRightClickListener. Those lambdas are read at click time, so the
 * setters may be called at any point after construction.
 */
package com.ixdelix.commonlibrary.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdelix.commonlibrary.R

class TittleBar : FrameLayout {

    /**
     * Except for the two click listeners, these fields are read only inside initAttributes, so
     * changing them later does not update the views.
     */
    private var showRightImage: Boolean = false
    private var rightText: String? = null
    private var rightTextColor: Int? = null
    private var rightTextSize: Float = 0F
    private var tittleText: String? = null
    private var tittleTextColor: Int? = null
    private var tittleTextSize: Float = 0F
    private var leftImageSrc: Drawable? = null
    private var rightImageSrc: Drawable? = null
    private var leftClickListener: (() -> Unit)? = null
    private var rightClickListener: (() -> Unit)? = null
    private var showLeftImage: Boolean = true
    private var showRightText: Boolean = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    fun setLeftClickListener(listener: (() -> Unit)?) {
        leftClickListener = listener
    }

    fun setRightClickListener(listener: (() -> Unit)?) {
        rightClickListener = listener
    }

    private fun initAttributes(set: AttributeSet) {
        // Inflation with attachToRoot true must come first, since every findViewById below looks
        // up children of this layout.
        LayoutInflater.from(context).inflate(R.layout.common_tittle_bar, this, true)
        val array: TypedArray = context.obtainStyledAttributes(set, R.styleable.TittleBar)
        showLeftImage = array.getBoolean(R.styleable.TittleBar_tb_show_left_image, true)
        showRightImage = array.getBoolean(R.styleable.TittleBar_tb_show_right_image, false)
        showRightText = array.getBoolean(R.styleable.TittleBar_tb_show_right_text, true)

        rightText = array.getString(R.styleable.TittleBar_tb_right_text)
        rightTextColor = array.getColor(R.styleable.TittleBar_tb_right_text_color, Color.BLACK)
        // getDimension returns pixels, so the 15 sp default is converted to pixels here and back
        // to sp before setTextSize.
        rightTextSize = array.getDimension(R.styleable.TittleBar_tb_right_text_size, spToPx(15f).toFloat())

        tittleText = array.getString(R.styleable.TittleBar_tb_tittle_text)
        tittleTextColor = array.getColor(R.styleable.TittleBar_tb_tittle_text_color, Color.BLACK)
        tittleTextSize = array.getDimension(R.styleable.TittleBar_tb_tittle_text_size, spToPx(17f).toFloat())

        leftImageSrc = array.getDrawable(R.styleable.TittleBar_common_tb_left_image_src)
        rightImageSrc = array.getDrawable(R.styleable.TittleBar_tb_right_image_src)
        array.recycle()

        findViewById<ImageView>(R.id.tittle_bar_left_image).visibility = if (showLeftImage) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.tittle_bar_right_image).visibility = if (showRightImage) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tittle_bar_right_text).visibility = if (showRightText) View.VISIBLE else View.GONE

        // The right container, which is also the right click target, is hidden only when both its
        // text and its image are hidden.
        findViewById<RelativeLayout>(R.id.tittle_bar_right_layout).visibility = if (!showRightText && !showRightImage) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tittle_bar_right_text).setText(rightText)
        rightTextColor?.let { findViewById<TextView>(R.id.tittle_bar_right_text).setTextColor(it) }
                ?: run { findViewById<TextView>(R.id.tittle_bar_right_text).setTextColor(Color.BLACK) }
        // setTextSize(Float) takes sp, so the pixel value is converted back and rounded to a whole
        // sp: with scaledDensity 3 the 45 px default gives 15 sp.
        findViewById<TextView>(R.id.tittle_bar_right_text).setTextSize(pxToSp(rightTextSize).toFloat())

        findViewById<TextView>(R.id.tittle_bar_text_tittle).text = tittleText
        tittleTextColor?.let { findViewById<TextView>(R.id.tittle_bar_text_tittle).setTextColor(it) }
                ?: run { findViewById<TextView>(R.id.tittle_bar_text_tittle).setTextColor(Color.BLACK) }
        findViewById<TextView>(R.id.tittle_bar_text_tittle).setTextSize(pxToSp(tittleTextSize).toFloat())


        // Without an XML drawable, the left image falls back to the built-in left arrow, while the
        // right image keeps whatever the layout sets.
        if (leftImageSrc == null)
            findViewById<ImageView>(R.id.tittle_bar_left_image).setImageResource(R.drawable.common_tittle_arrow_left)
        else
            findViewById<ImageView>(R.id.tittle_bar_left_image).setImageDrawable(leftImageSrc)

        if (rightImageSrc != null) {
            findViewById<ImageView>(R.id.tittle_bar_right_image).setImageDrawable(rightImageSrc)
        }

        findViewById<RelativeLayout>(R.id.tittle_bar_right_layout).setOnClickListener {
            this@TittleBar.rightClickListener?.invoke()
        }

        findViewById<ImageView>(R.id.tittle_bar_left_image).setOnClickListener {
            this@TittleBar.leftClickListener?.invoke()
        }
    }

    private fun spToPx(sp: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        // Adding 0.5 before the Int cast rounds positive values to the nearest pixel: 17 sp at
        // scaledDensity 2.75 is 46.75, plus 0.5 gives 47.
        return (sp * scale + 0.5f).toInt()
    }

    private fun pxToSp(px: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (px / scale + 0.5f).toInt()
    }
}
