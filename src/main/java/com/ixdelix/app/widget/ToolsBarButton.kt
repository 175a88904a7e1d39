/*
 * A clickable home toolbar button that inflates its own layout with an icon, a title and a message
 * badge. The icon and title come from XML attributes at construction. setDefaultFunction switches
 * to a 26dp icon with the title shown, and setImgFunction to a 35dp icon with no title. The badge
 * shows either a dot or a number: setMessageNum hides the dot, and showing the dot hides the
 * number. Each setter looks its child views up again by id.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ixdelix.app.R
import com.ixdelix.app.activity.IHomeButton

class ToolsBarButton : RelativeLayout, IHomeButton {

    /**
     * Set once by initView; the setters below don't use these references.
     */
    var iconImageView: ImageView? = null
    var titleTextView: TextView? = null

    /**
     * XML inflation path; reads the ToolsBarButton styleable attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, context)
    }

    /**
     * Code path with no attributes, so the icon and title start empty.
     */
    constructor (context: Context) : super(context) {
        initView(null, context)
    }

    private fun initView(attrs : AttributeSet?, context: Context) {
        // Attaches the inflated layout as children of this RelativeLayout, so the ids looked up
        // below resolve.
        LayoutInflater.from(context).inflate(R.layout.widget_toolsbar_button, this, true)
        isClickable = true
        isFocusable = true

        // Load attributes
        var icon: Drawable? = null
        var title: String? = null
         // The TypedArray must be recycled once it has been read. With null attrs, icon and title
         // stay null and the views below are cleared.
         attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ToolsBarButton)
             icon = a.getDrawable(R.styleable.ToolsBarButton_icon)
             title = a.getString(R.styleable.ToolsBarButton_icon_title)
            a.recycle()
        }

        // Find Views
        iconImageView = findViewById<View>(R.id.toolsbar_iv_button_icon) as ImageView
        titleTextView = findViewById<View>(R.id.toolsbar_tv_button_title) as TextView

        // Populate views
        iconImageView?.setImageDrawable(icon)
        titleTextView?.text = title
    }

    /**
     * 首页顶部按钮
     */
    fun setDefaultFunction(imgId: Int) {
        // Shows the title and sets the icon to 26dp; the title keeps whatever text it already had.
        val toolsbar_iv_button_icon = findViewById<ImageView>(R.id.toolsbar_iv_button_icon)
        toolsbar_iv_button_icon.setImageResource(imgId)
        val toolsbar_tv_button_title = findViewById<View>(R.id.toolsbar_tv_button_title) as TextView
        toolsbar_tv_button_title.visibility = View.VISIBLE
        val layoutParams = toolsbar_iv_button_icon.layoutParams;
        layoutParams.width = com.ixdelix.commonlibrary.widget.searchview.util.DensityUtil.dp2px(26)
        layoutParams.height = com.ixdelix.commonlibrary.widget.searchview.util.DensityUtil.dp2px(26)
        // Changing layoutParams in place does not trigger a layout pass, so requestLayout is
        // needed to apply the new size.
        toolsbar_iv_button_icon.requestLayout()
    }
    /**
     * Icon-only mode: GONE removes the title from the layout, and the icon is set to 35dp.
     */
    fun setImgFunction(imgId: Int) {
        val toolsbar_iv_button_icon = findViewById<ImageView>(R.id.toolsbar_iv_button_icon)
        toolsbar_iv_button_icon.setImageResource(imgId)
        val toolsbar_tv_button_title = findViewById<View>(R.id.toolsbar_tv_button_title) as TextView
        toolsbar_tv_button_title.visibility = View.GONE
        val layoutParams = toolsbar_iv_button_icon.layoutParams;
        layoutParams.width = com.ixdelix.commonlibrary.widget.searchview.util.DensityUtil.dp2px(35)
        layoutParams.height = com.ixdelix.commonlibrary.widget.searchview.util.DensityUtil.dp2px(35)
        toolsbar_iv_button_icon.requestLayout()
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setTextVisibility(visible : Int) {
        (findViewById<View>(R.id.toolsbar_tv_button_title) as TextView).visibility = visible
    }

    /**
     * Same as the one-argument form, but it also replaces the title text.
     */
    fun setDefaultFunction(imgId: Int, text: String) {
        val toolsbar_iv_button_icon = findViewById<ImageView>(R.id.toolsbar_iv_button_icon)
        toolsbar_iv_button_icon.setImageResource(imgId)
        val toolsbar_tv_button_title = findViewById<TextView>(R.id.toolsbar_tv_button_title)
        toolsbar_tv_button_title.visibility = View.VISIBLE
        toolsbar_tv_button_title.text = text
        val layoutParams = toolsbar_iv_button_icon.layoutParams
        layoutParams.width = com.ixdelix.commonlibrary.widget.searchview.util.DensityUtil.dp2px(26)
        layoutParams.height = com.ixdelix.commonlibrary.widget.searchview.util.DensityUtil.dp2px(26)
        toolsbar_iv_button_icon.requestLayout()
    }

    //can invisible the dot
    override fun setMessageDot(show: Boolean) {
        setMessageDotVisible(show)
    }

    /**
     * The dot is always hidden here. A positive count shows the number, and zero or a negative
     * count hides the badge completely.
     */
    override fun setMessageNum(num: Int) {
        var msgDot = findViewById<TextView>(R.id.tv_my_message_dot)
        msgDot.visibility = View.GONE
        var msgNum = findViewById<TextView>(R.id.tv_my_message_num)
        if (num > 0) {
            msgNum.visibility = View.VISIBLE
            msgNum.text = num.toString()
        } else {
            msgNum.visibility = View.GONE
        }
    }

    /**
     * Showing the dot hides the number; hiding the dot leaves the number as it was.
     */
    fun setMessageDotVisible(show: Boolean) {
        var msgDot = findViewById<TextView>(R.id.tv_my_message_dot)
        msgDot.visibility = if(show) View.VISIBLE else View.GONE
        if(show)
            findViewById<TextView>(R.id.tv_my_message_num).visibility = View.GONE
    }

    /**
     * Swaps only the drawable; the size and the title visibility stay as last set.
     */
    fun setImageRes(@DrawableRes resId: Int) {
        (findViewById<View>(R.id.toolsbar_iv_button_icon) as ImageView).setImageResource(resId)
    }


}
