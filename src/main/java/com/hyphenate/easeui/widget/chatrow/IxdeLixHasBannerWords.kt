/*
 * A hint row for a message that contains a banned word. For sent messages it builds a sentence
 * naming the word from the BannedWord extension and turns its last four characters into a link
 * that reports a bubble click to itemClickListener. When the views are bound, the hint view is
 * centered and given side margins.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class IxdeLixHasBannerWords (
    context: Context, message: EaseMessageDetailBean, position: Int,
    adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {


    private lateinit var tvHint: TextView

    private fun setTextAndClick(str: StringBuilder) {


        val spannableString = SpannableString(str.toString())

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                itemClickListener?.onBubbleClick(message, -1)

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.b_color_primary)//设置文字颜色
                ds.isUnderlineText = false//去掉下划线
            }
        }

        // The span covers the final four characters, the trailing 重新编辑 action. For a string of
        // length 16 it covers indices 12 to 16.
        spannableString.setSpan(
            clickableSpan,
            str.toString().length -4,
            str.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A transparent highlight hides the press background, and LinkMovementMethod is needed for
        // the ClickableSpan to receive taps.
        tvHint.highlightColor = Color.TRANSPARENT
        tvHint.movementMethod = LinkMovementMethod.getInstance()
        tvHint.text = spannableString
    }

    override fun onFindViewById() {
        adapter.notifyDataSetChanged()
        tvHint = findViewById(R.id.tv_hint)
        tvHint.isClickable = true
        val layoutParams: ViewGroup.MarginLayoutParams = tvHint.layoutParams as ViewGroup.MarginLayoutParams

        // MarginLayoutParams values are in pixels, so these margins do not scale with screen
        // density.
        layoutParams.marginEnd = 20
        layoutParams.marginStart = 20

        tvHint.requestLayout()
        tvHint.gravity = Gravity.CENTER

    }

    override fun onInflateView() {
        inflater.inflate(R.layout.ixdelix_hint_row, this)
    }

    override fun onSetUpView() {
        // Received messages skip this step and keep the hint text the layout defines. A missing
        // BannedWord key is rendered as the text null by the string template.
        if (message.direct() == EMMessage.Direct.SEND) {
            val ext = message.ext()
            setTextAndClick(StringBuilder("当前文本含违禁词${ext["BannedWord"]}，重新编辑"))
        }

    }

    override fun onUpdateView() {
        adapter.notifyDataSetChanged()
    }

    override fun onBubbleClick() {
    }

}
