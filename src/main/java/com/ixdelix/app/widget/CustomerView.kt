/*
 * Inflates a fixed layout into this RelativeLayout and sets up its left and right icon and text
 * children from XML attributes read once at construction. Each attribute is read into a private
 * field and applied to the inflated children. After that, only the left text and its colour can be
 * changed, through the two setters. Children are looked up by id each time, so the layout must
 * contain left_iv, right_iv, left_tv and right_tv.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdelix.app.R

class CustomerView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private var leftText: String?
    private var rightText: String?

    private var leftIconVisible: Boolean
    private var rightIconVisible: Boolean

    private var leftTextVisible: Boolean
    private var rightTextVisible: Boolean

    private var leftTextColor: Int
    private var rightTextColor: Int

    private var rightTextMaxEms: Int

    private var leftPic: Drawable?
    private var rightPic: Drawable?

    init {
        val mInflater = LayoutInflater.from(context)
        // Passing attachToRoot as true adds the layout's children directly under this view, which
        // is what lets the findViewById calls below find them.
        mInflater.inflate(R.layout.layout_customer_view, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerView)
        leftText = typedArray.getString(R.styleable.CustomerView_left_text)
        rightText = typedArray.getString(R.styleable.CustomerView_right_text)
        // Defaults when an attribute is absent: a 20-ems cap on the right text, every icon and
        // text visible, and colours from text_black and b_text_secondary.
        rightTextMaxEms = typedArray.getInt(R.styleable.CustomerView_rightTextMaxEms, 20)
        leftIconVisible = typedArray.getBoolean(R.styleable.CustomerView_leftIconVisible, true)
        rightIconVisible = typedArray.getBoolean(R.styleable.CustomerView_rightIconVisible, true)
        leftTextVisible = typedArray.getBoolean(R.styleable.CustomerView_leftTextVisible, true)
        rightTextVisible = typedArray.getBoolean(R.styleable.CustomerView_rightTextVisible, true)
        leftTextColor = typedArray.getColor(R.styleable.CustomerView_leftTextColor, resources.getColor(R.color.text_black))
        rightTextColor = typedArray.getColor(R.styleable.CustomerView_rightTextColor, resources.getColor(R.color.b_text_secondary))
        leftPic = typedArray.getDrawable(R.styleable.CustomerView_left_pic)
        rightPic = typedArray.getDrawable(R.styleable.CustomerView_right_pic)

        // Recycled only after every read, because a TypedArray must not be used once it has been
        // recycled.
        typedArray.recycle()

        findViewById<ImageView>(R.id.left_iv).visibility = if (leftIconVisible) VISIBLE else GONE
        findViewById<ImageView>(R.id.right_iv).visibility = if (rightIconVisible) VISIBLE else GONE
        findViewById<TextView>(R.id.left_tv).visibility = if (leftTextVisible) VISIBLE else GONE
        findViewById<TextView>(R.id.right_tv).visibility = if (rightTextVisible) VISIBLE else GONE
        findViewById<TextView>(R.id.right_tv).maxEms = rightTextMaxEms

        findViewById<TextView>(R.id.left_tv).setTextColor(leftTextColor)
        findViewById<TextView>(R.id.right_tv).setTextColor(rightTextColor)


        // A missing drawable attribute leaves whatever image the layout itself declares.
        if (leftPic != null) {
            findViewById<ImageView>(R.id.left_iv).setImageDrawable(leftPic)
        }

        if (rightPic != null) {
            findViewById<ImageView>(R.id.right_iv).setImageDrawable(rightPic)
        }

        // Null or empty text attributes keep the layout's own text rather than clearing it.
        if (!leftText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.left_tv).text = leftText
        }

        if (!rightText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.right_tv).text = rightText
        }

    }

    /**
     * Writes straight to the TextView; the leftText field is not updated, so it keeps holding only
     * the XML value.
     */
    fun setLeftText(text: String) {
        findViewById<TextView>(R.id.left_tv).text = text
    }

    fun setLeftTextColor(color: Int) {
        findViewById<TextView>(R.id.left_tv).setTextColor(color)
    }


}
