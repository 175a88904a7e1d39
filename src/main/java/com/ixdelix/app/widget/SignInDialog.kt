/*
 * Shows a full-width dialog that reports the user's accumulated sign-in day count and runs the
 * supplied action when the sign button is tapped. onCreateView inflates and binds the layout and
 * dims the background at half strength. setUiBeforShow then fills the bound views, so it depends
 * on the binding being set there first.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ItemDialogMineSignBinding
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.dratavan.android.dialog.base.BaseDialog

class SignInDialog(mContext: Context, private val signInDays: Int, signIn: () -> Unit) : BaseDialog<SignInDialog>(mContext) {
    private lateinit var binding: ItemDialogMineSignBinding
    private var onSignIn: () -> Unit = {}
    private var layoutId = R.layout.item_dialog_mine_sign
    fun getOnSignIn() = onSignIn
    init {
        widthRatio(1f)
        heightRatio(0f)
        onSignIn = signIn
    }
    override fun onCreateView(): View {
        val view = layoutInflater.inflate(layoutId, mDialogContent, false)
        binding = view.bindDataBinding()
        dimEnabled(true)
        val lp = window.attributes
        lp.dimAmount = 0.5f
        window!!.attributes = lp
        return view
    }
    override fun setUiBeforShow() {
        val builder = SpannableStringBuilder()
        builder.append("已累计签到").append(signInDays.toString()).append("天")
        val promptColor = com.dratavan.android.lib.extension.getColorCompat(context, R.color.dialog_prompt_text)
        // Color the day count that follows the five-character prefix
        builder.setSpan(ForegroundColorSpan(promptColor), 5, 5 + signInDays.toString().length, 1)
        binding.isSignInDays.text = builder
        binding.signButton.setOnClickListener { onSignIn() }
        // Only the icon closes the dialog; the sign button runs the action without closing it.
        binding.icon.setOnClickListener { this@SignInDialog.dismiss() }
    }
}
