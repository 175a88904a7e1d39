/*
 * Builds a feedback dialog in which a star rating, a grid of reason checkboxes and a free-text
 * remark field can each be shown or hidden. The constructor inflates the layout and sizes the
 * window, and the fluent setters then choose which sections appear and add buttons. Once
 * installed, the rating listener shows a label for the chosen score, rebuilds the reason grid for
 * it and re-evaluates the button. Every button and the close icon dismiss the dialog before
 * running their callback, so callers read getRating, getSelectedReasons and getOtherReason from
 * the still-populated views afterwards.
 */
package com.ixdelix.commonlibrary.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.StringUtils

import top.dratavan.flowlayout.FlowLayout

/**
 * The constructor parameter shadows the field of the same name, and init passes it to initView,
 * which stores it.
 */
class NormalEvaluationDialog(mContext: Context) : Dialog(mContext) {
    private lateinit var mContext: Context
    private lateinit var mTitle: TextView
    private lateinit var mCloseView: View
    private lateinit var mRatingView: View
    private lateinit var mRatingBar: RatingBar
    private lateinit var mRatingState: TextView
    private lateinit var mReasonView: FlowLayout
    private lateinit var mEtView: EditText
    private lateinit var buttonLayout: LinearLayout

    /**
     * Run only by the close icon, after dismiss; buttons carry their own callbacks.
     */
    private var callback: (() -> Unit)? = null

    /**
     * Indexed by the whole star count, where index 1 is the lowest label; index 0 is never shown
     * because the rating listener raises 0 to 1.
     */
    private val ratingStates =
        arrayOf("", "非常不满意", "不满意", "一般", "比较满意", "非常满意")
    private val serviceReasons = listOf("不够细心", "不够耐心", "回复不及时", "发消息太频繁")
    private val praiseReasons = listOf("专业度强", "态度好", "有耐心", "回复及时")
    private val planReasons = listOf("方案太死板，不适用", "操作流程麻烦", "不需要每天调整", "习惯在微信调整")
    /**
     * Kept in the same order as the active reason list, because getSelectedReasons maps each
     * checked box back to a string by its position.
     */
    private val reasonBoxes = mutableListOf<CheckBox>()
    /**
     * -1 means no reason grid has been built yet; any other value makes setReasonType skip a
     * rebuild for the same type.
     */
    private var reasonType = -1

    init {
        initView(mContext)
    }

    private fun initView(mContext: Context) {
        this.mContext = mContext
        val view = View.inflate(mContext, R.layout.common_evaluation_dialog, null)
        mTitle = view.findViewById(R.id.tv_title)
        mCloseView = view.findViewById(R.id.iv_close)
        mRatingView = view.findViewById(R.id.ll_rating)
        mRatingBar = view.findViewById(R.id.rating_bar)
        mRatingState = view.findViewById(R.id.rating_state)
        mReasonView = view.findViewById(R.id.fl_reason)
        mEtView = view.findViewById(R.id.et_other_reason)
        buttonLayout = view.findViewById(R.id.buttonLayout)
        setCloseListener()
        setContentView(view)
        window?.setBackgroundDrawableResource(R.drawable.common_shape_dialog_bg)
        val params = window?.attributes
        if (params != null) {
            // Makes the window 60dp narrower than the screen; for example, a 1080px-wide screen at
            // density 3 gives 1080 - 180 = 900px.
            params.width = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 60f)
            window?.attributes = params
        }
        // Taps outside do not close the dialog, so it ends only through the close icon or a
        // button.
        setCanceledOnTouchOutside(false)
    }

    private fun setCloseListener() {
        mCloseView.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }

    /**
     * Acts only when exactly one button exists; with two or more buttons, none is enabled or
     * disabled here. With the rating section visible, a rating above 0 is required, otherwise at
     * least one checked reason.
     */
    private fun updateButtonState() {
        if (buttonLayout.childCount == 1) {
            val button = buttonLayout.getChildAt(0) as Button
            if (mRatingView.visibility == View.VISIBLE) {
                button.isEnabled = getRating() != 0f
            } else {
                button.isEnabled = getSelectedReasons().isNotEmpty()
            }
        }
    }

    fun setTitleText(title: String): NormalEvaluationDialog {
        this.mTitle.visibility = View.VISIBLE
        this.mTitle.text = title
        return this
    }

    /**
     * 获取选择的理由
     * @return 选择的理由
     */
    fun getSelectedReasons(): Array<String> {
        val reasons = mutableListOf<String>()
        // The index selects from the list matching reasonType; any type outside 0..2 contributes
        // nothing, giving an empty array.
        for ((index, checkBox) in reasonBoxes.withIndex()) {
            if (checkBox.isChecked) {
                when (reasonType) {
                    0 -> reasons.add(serviceReasons[index])
                    1 -> reasons.add(praiseReasons[index])
                    2 -> reasons.add(planReasons[index])
                }
            }
        }
        return reasons.toTypedArray()
    }

    /**
     * 添加按钮(多个按钮将平均分配宽度)
     */
    fun addButtonAtEnd(
        callback: (() -> Unit)? = null,
        text: String = "确定",
        textSize: Float = 17f,
        color: Int = R.color.b_color_primary,
        typeface: Typeface = Typeface.DEFAULT_BOLD
    ): NormalEvaluationDialog {
        val button = Button(context)
        // A width of 0 with weight 1 makes all buttons in buttonLayout share its width equally.
        val params = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.weight = 1f
        button.layoutParams = params
        button.background = ContextCompat.getDrawable(context, R.drawable.common_evaluate_dialog_btn_selector)
        button.text = text
        button.setTextColor(ContextCompat.getColor(context, color))
        button.typeface = typeface
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        button.setOnClickListener {
            this.dismiss()
            callback?.invoke()
        }
        buttonLayout.addView(button, buttonLayout.childCount)
        // If this is the only button, it starts disabled until the user rates or checks a reason.
        updateButtonState()
        return this
    }

    /**
     * 添加按钮(多个按钮将平均分配宽度)
     */
    fun addButtonAtStart(
        callback: (() -> Unit)? = null,
        text: String = "取消",
        textSize: Float = 17f,
        color: Int = R.color.black66,
        typeface: Typeface = Typeface.DEFAULT_BOLD
    ): NormalEvaluationDialog {
        val button = Button(context)
        val params = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.weight = 1f
        button.layoutParams = params
        button.background = ContextCompat.getDrawable(context, R.drawable.common_evaluate_dialog_btn_selector)
        button.text = text
        button.setTextColor(ContextCompat.getColor(context, color))
        button.typeface = typeface
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        button.setOnClickListener {
            this.dismiss()
            callback?.invoke()
        }
        // Inserted before existing buttons, and unlike addButtonAtEnd it does not call
        // updateButtonState.
        buttonLayout.addView(button, 0)
        return this
    }

    /**
     * 配置区域
     * @param ratingShow 是否展示评分
     * @param reasonShow 是否展示理由
     * @param otherShow 是否展示备注
     */
    fun configureSections(ratingShow: Boolean = true, reasonShow: Boolean = false, otherShow: Boolean = false,
                          maxLength: Int = 50): NormalEvaluationDialog {
        this.mRatingView.visibility = if (ratingShow) View.VISIBLE else View.GONE
        // When the rating section is shown, the remark field stays hidden here and appears only
        // after the first rating change.
        mEtView.visibility = if ((!ratingShow && otherShow)) View.VISIBLE else View.GONE
        this.mReasonView.visibility = if (reasonShow) View.VISIBLE else View.GONE
        if (ratingShow) {
            // The listener is installed only when the rating section is shown, so without it no
            // label or reason grid follows from the rating.
            mRatingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar, rating, _ ->
                    var rate = rating
                    // A rating of 0 is pushed back to 1, so the bar never rests empty once
                    // touched.
                    if (rate == 0f) {
                        ratingBar.rating = 1f
                        rate = 1f
                    }
                    // toInt truncates, so 3.5 stars shows the label at index 3; the bound check
                    // keeps a wider bar from reading past the array.
                    if (rate.toInt() < ratingStates.size) {
                        mRatingState.visibility = View.VISIBLE
                        mRatingState.text = ratingStates[rate.toInt()]
                        mEtView.visibility = if (otherShow) View.VISIBLE else View.GONE
                    }

                    if (reasonShow) {
                        // 理由区域类型判断：5星-好评，非5星-差评
                        if (rate.toInt() == 5) {
                            setReasonType(1, otherShow, maxLength)
                        } else {
                            setReasonType(0, otherShow, maxLength)
                        }
                    }
                    updateButtonState()
                }
        }
        return this
    }

    fun getRating(): Float {
        return mRatingBar.rating
    }

    /**
     * 设置理由类型
     * @param type 0 - 服务理由；1 - 好评理由； 2 - 方案理由
     */
    fun setReasonType(type: Int, otherShow: Boolean = false, maxLength: Int = 50): NormalEvaluationDialog {
        // The early return also skips applying the new otherShow and maxLength values.
        if (reasonType == type) return this
        mEtView.visibility = if (otherShow) View.VISIBLE else View.GONE
        StringUtils.setNameFilter(mEtView, maxLength)
        mReasonView.visibility = View.VISIBLE
        // Clearing both the views and reasonBoxes keeps the box positions aligned with the newly
        // chosen list.
        mReasonView.removeAllViews()
        reasonBoxes.clear()
        reasonType = type
        val reasons = mutableListOf<String>()
        when (type) {
            0 -> reasons.addAll(serviceReasons)
            1 -> reasons.addAll(praiseReasons)
            2 -> reasons.addAll(planReasons)
        }
        for ((index, reason) in reasons.withIndex()) {
            val checkBox = View.inflate(mContext, R.layout.common_item_evaluation_reson_layout, null) as CheckBox
            checkBox.text = reason
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Each box gets half of the screen width minus 100dp, e.g. (1080 - 300) / 2 = 390px at
            // density 3. Even-indexed boxes, the first of each pair, also get a 10dp right margin.
            params.width = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 100f)) / 2
            params.height = DensityUtils.dp2px(mContext, 30F)
            if (index % 2 == 0) {
                params.rightMargin = DensityUtils.dp2px(mContext, 10F)
            }
            params.topMargin = DensityUtils.dp2px(mContext, 10F)
            reasonBoxes.add(checkBox)
            mReasonView.addView(checkBox, params)
        }

        // Each check change re-evaluates the single button, so a reasons-only dialog enables it
        // once any box is checked.
        reasonBoxes.forEach { checkBox ->
            checkBox.setOnCheckedChangeListener { _, _ ->
                updateButtonState()
            }
        }
        return this
    }

    fun setHint(text: String): NormalEvaluationDialog {
        mEtView.hint = text
        val params = mEtView.layoutParams
        // Setting a hint also fixes the input height at 62dp.
        params.height = DensityUtils.dp2px(mContext, 62F)
        mEtView.layoutParams = params
        return this
    }

    fun setCallback(callback: (() -> Unit)?): NormalEvaluationDialog {
        this.callback = callback
        return this
    }

    /**
     * 获取其他理由（备注）
     * @return 备注
     */
    fun getOtherReason(): String {
        // Leading and trailing whitespace is dropped, so a field holding only spaces yields an
        // empty string.
        return mEtView.text.toString().trim()
    }
}
