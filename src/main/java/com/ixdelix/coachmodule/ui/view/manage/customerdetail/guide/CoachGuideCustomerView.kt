/*
 * A two-sided row: a text and an optional icon on each side, plus a bottom divider line, all
 * inflated into this RelativeLayout and set up from the CoachGuideCustomerView XML attributes.
 * Each update method looks up its child through findCachedView and then sets that child's
 * visibility, content and styling. Setting leftText or rightText from code re-runs the matching
 * update, so the row stays in step with the property. The SpannableString setters write the text
 * views directly and bypass those properties.
 */
package com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.ixdelix.coachmodule.R
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.ktx.hideView
import com.dratavan.android.lib.ktx.setViewHeight

class CoachGuideCustomerView constructor(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    /**
     * Each assignment re-renders the left TextView through updateLeftText, so callers never have
     * to refresh it by hand.
     */
    var leftText: String? = null
        set(value) {
            field = value
            updateLeftText()
        }
    private var leftTextColor: Int = 0
    var rightText: String? = null
        set(value) {
            field = value
            updateRightText()
        }
    private var rightTextColor: Int = 0
    private var leftPic: Drawable? = null
    private var rightPic: Drawable? = null
    private var rightTextMaxEms: Int = 0
    private var bottomLineHeight: Int = 0
    /**
     * Created lazily by findCachedView, so a lookup works even from setters that run before this
     * class's own code has touched the map.
     */
    private lateinit var viewCache: HashMap<Int, View?>

    init {
        LayoutInflater.from(context).inflate(R.layout.coach_customer_guide_item, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.CoachGuideCustomerView).apply {
            leftText = getString(R.styleable.CoachGuideCustomerView_cg_left_text)
            rightText = getString(R.styleable.CoachGuideCustomerView_cg_right_text)
            rightTextMaxEms = getInt(R.styleable.CoachGuideCustomerView_cg_right_text_max_ems, 20)
            leftTextColor = getColor(R.styleable.CoachGuideCustomerView_cg_left_text_color, context.getColorCompat(R.color.b_color_text_primary))
            rightTextColor = getColor(R.styleable.CoachGuideCustomerView_cg_right_text_color, context.getColorCompat(R.color.b_text_secondary))
            leftPic = getDrawable(R.styleable.CoachGuideCustomerView_cg_left_pic)
            rightPic = getDrawable(R.styleable.CoachGuideCustomerView_cg_right_pic)
            // The default is 1 px, which keeps a thin divider when the attribute is absent; an
            // explicit 0 hides the line in the branch below.
            bottomLineHeight = getDimensionPixelSize(R.styleable.CoachGuideCustomerView_cg_bottom_line_height, 1)
        }.recycle()
        // The text setters above already fired while both colours were still 0 and rightTextMaxEms
        // was unset, so these calls apply the colours and the ems limit that were read afterwards.
        updateLeftText()
        updateRightText()
        updateLeftPic()
        updateRightPic()
        if (bottomLineHeight == 0) {
            findCachedView(R.id.v_line)?.hideView()
        } else
            findCachedView(R.id.v_line)?.setViewHeight(bottomLineHeight)
    }

    private fun updateLeftPic() {
        (findCachedView(R.id.left_iv) as? ImageView)?.isVisible = leftPic != null
        (findCachedView(R.id.left_iv) as? ImageView)?.setImageDrawable(leftPic)
    }

    private fun updateLeftText() {
        (findCachedView(R.id.left_tv) as? TextView)?.isVisible = leftText?.isNotEmpty() == true
        (findCachedView(R.id.left_tv) as? TextView)?.setTextColor(leftTextColor)
        (findCachedView(R.id.left_tv) as? TextView)?.text = leftText
    }

    private fun updateRightPic() {
        (findCachedView(R.id.right_iv) as? ImageView)?.isVisible = rightPic != null
        (findCachedView(R.id.right_iv) as? ImageView)?.setImageDrawable(rightPic)
    }

    private fun updateRightText() {
        (findCachedView(R.id.right_tv) as? TextView)?.isVisible = rightText?.isNotEmpty() == true
        (findCachedView(R.id.right_tv) as? TextView)?.maxEms = rightTextMaxEms
        (findCachedView(R.id.right_tv) as? TextView)?.setTextColor(rightTextColor)
        (findCachedView(R.id.right_tv) as? TextView)?.text = rightText
    }

    /**
     * Forces the view visible and keeps whatever colour is already set, even for an empty span;
     * the stored leftText keeps its old value.
     */
    fun setLeftText(str: SpannableString) {
        (findCachedView(R.id.left_tv) as? TextView)?.isVisible = true
        (findCachedView(R.id.left_tv) as? TextView)?.text = str
    }

    fun setRightText(str: SpannableString) {
        (findCachedView(R.id.right_tv) as? TextView)?.isVisible = true
        (findCachedView(R.id.right_tv) as? TextView)?.text = str
    }

    fun findCachedView(id: Int): View? {
        // getOrPut treats a stored null as absent, so an id that is missing from the layout is
        // looked up again with findViewById on every call.
        return (if (::viewCache.isInitialized) viewCache else HashMap<Int, View?>().also { viewCache = it }).getOrPut(id) { findViewById(id) }
    }
}
