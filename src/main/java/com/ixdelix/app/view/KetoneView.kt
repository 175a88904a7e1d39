/*
 * Shows a ketone level as a colored label. It inflates its layout into itself and, only when
 * created with XML attributes, reads ketone_level. It then applies the matching color to the round
 * background view and the matching string to the text view. Levels outside the lists, or
 * construction without attributes, leave the layout's own appearance.
 */
package com.ixdelix.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.ixdelix.app.R
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.widget.roundview.RoundTextView

class KetoneView : FrameLayout {
    /**
     * textLevels and colorLevels are parallel by index; the range check uses textLevels, so
     * colorLevels must be at least as long.
     */
    private val textLevels = arrayListOf(
        R.string.home_ketone_level_0,
        R.string.home_ketone_level_1,
        R.string.home_ketone_level_2,
        R.string.home_ketone_level_3,
        R.string.home_ketone_level_4,
        R.string.home_ketone_level_5
    )



    private val colorLevels = arrayListOf(
        R.color.ketone_level_0,
        R.color.ketone_level_1,
        R.color.ketone_level_2,
        R.color.ketone_level_3,
        R.color.ketone_level_4,
        R.color.ketone_level_5
    )


    /**
     * Property initializers run before these constructor bodies, so both lists exist when initView
     * reads them.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initView(context, attr)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        initView(context, attr)
    }


    fun initView(context: Context, attr: AttributeSet?) {
        // Attaches the layout to this view, so calling initView again adds a second copy of it.
        LayoutInflater.from(context).inflate(R.layout.ketone_item_custom_info, this, true);

        attr?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.KetoneView)
            val level = typedArray.getInteger(R.styleable.KetoneView_ketone_level, 0)
            // 确保 level 在 textLevels 和 colorLevels 的范围内
            if (level in 0 until textLevels.size) {
                // 设置 RoundTextView 的背景颜色
                findViewById<RoundTextView>(R.id.rv_ketone_bg)?.apply {
                    delegate?.let {
                        it.backgroundColor = getColorCompat(context, colorLevels[level])
                    }
                }
                // 设置 TextView 的文本
                findViewById<TextView>(R.id.tv_ketone_level)?.apply {
                    text = context.getString(textLevels[level])
                }
            }
            // Recycled only after both lookups have read the level.
            typedArray.recycle()
        }
    }
}
