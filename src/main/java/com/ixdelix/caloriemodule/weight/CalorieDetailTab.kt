/*
 * Builds a tab view from an inflated layout that holds an icon and a label. Each constructor runs
 * initFromAttributes after the property defaults are set. Any XML attribute left out therefore
 * falls back to the gray text color, the placeholder icon or the default title. The two setters
 * change the icon and text color later, and they depend on the views having been inflated, which
 * every constructor does first.
 */
package com.ixdelix.caloriemodule.weight

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.ixdelix.caloriemodule.R

/**自定义tab */
class CalorieDetailTab:FrameLayout {

    constructor(context: Context) : super(context) {
        initFromAttributes(null)
    }

    constructor (context: Context, attrs:AttributeSet?) : super(context,attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defaultStyleAttr:Int) : super(context,attrs,defaultStyleAttr) {
        initFromAttributes(attrs)
    }

    private lateinit var mTabIcon: ImageView
    private lateinit var mTabText: TextView
    /**
     * With no primary constructor, these defaults are assigned after the super call and before
     * each constructor body, so they already exist when initFromAttributes reads them as
     * fallbacks.
     */
    private  var textColor:ColorStateList = ColorStateList.valueOf(resources.getColor(android.R.color.darker_gray))
    private  var tabImage:Drawable = resources.getDrawable(R.drawable.common_ic_placeholder)
    private  var tabTitle: String = "标题"

    private fun initFromAttributes(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.calorie_detail_tab_host, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalorieDetailTab)
        textColor = typedArray.getColorStateList(R.styleable.CalorieDetailTab_calorie_text_color) ?: textColor
        tabImage = typedArray.getDrawable(R.styleable.CalorieDetailTab_calorie_image_src) ?: tabImage
        tabTitle = typedArray.getString(R.styleable.CalorieDetailTab_calorie_tab_text) ?: tabTitle
        // Recycled only after all three values are copied out, because the styled array must not
        // be read after recycling.
        typedArray.recycle()
        mTabIcon = findViewById(R.id.iv_tab_icon)
        mTabText = findViewById(R.id.tv_tab_text)
        mTabText.setTextColor(textColor)
        mTabText.text = tabTitle
        mTabIcon.setImageDrawable(tabImage)
    }

    fun setTabImageResource(@DrawableRes iconId: Int) {
        mTabIcon.setImageResource(iconId)
    }

    fun setTabTextColor(@ColorInt color: Int) {
        mTabText.setTextColor(color)
    }
}
