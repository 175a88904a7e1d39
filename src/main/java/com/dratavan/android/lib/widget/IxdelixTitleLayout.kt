/*
 * Inflates a fixed title layout into itself and keeps its four views; setup fills text, icons and
 * visibility in one call, and two more methods toggle the title and the status bar padding.
 */
package com.dratavan.android.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** Title bar of a fragment page: back icon, centred title, and a text or image action on the right. */
class IxdelixTitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val backView: ImageView
    val titleView: TextView
    val rightTextView: TextView
    val rightImageView: ImageView

    init {
        // 48 dp, truncated to pixels: density 2.75 gives 132.
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        // Inflated with this as root, so the views become children here before the lookups below.
        View.inflate(context, R.layout.widget_title_layout, this)
        backView = findViewById(R.id.iv_title_back)
        titleView = findViewById(R.id.tv_title_bar)
        rightTextView = findViewById(R.id.tv_title_right)
        rightImageView = findViewById(R.id.iv_title_right)
    }

    /**
     * With the defaults, the back icon, right text and right image are all hidden; a null title
     * keeps the current one.
     */
    fun setup(title: CharSequence? = null, backIconRes: Int = 0, rightText: CharSequence? = null, rightImgRes: Int = 0) {
        if (title != null) titleView.text = title
        if (backIconRes != 0) backView.setImageResource(backIconRes)
        backView.visibility = if (backIconRes != 0) View.VISIBLE else View.GONE
        rightTextView.text = rightText
        rightTextView.visibility = if (rightText.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (rightImgRes != 0) rightImageView.setImageResource(rightImgRes)
        rightImageView.visibility = if (rightImgRes != 0) View.VISIBLE else View.GONE
    }

    /** Shows or hides the title text. */
    fun adapterTitle(show: Boolean) {
        // INVISIBLE keeps the title's space in the layout.
        titleView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /** Pads the bar below a translucent status bar, or removes that padding. */
    fun adapterStatusBar(adapt: Boolean) {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (adapt && id > 0) resources.getDimensionPixelSize(id) else 0
        // Sets the top padding rather than adding to it, so repeated calls do not stack; 0 results
        // from adapt being false or from a missing dimen.
        setPadding(paddingLeft, height, paddingRight, paddingBottom)
    }
}
