/*
 * Shows a data-bound dialog with a text input, a title, a message, a unit label and up to two
 * buttons, all backed by public ObservableFields that the layout reads after setDialog. Callers
 * configure it with chained setters before it is shown. onCreateView inflates the layout and
 * stores the binding, which setUiBeforShow uses to give the layout this dialog and to size both
 * buttons. Button handlers pass the dialog to the stored callbacks, so a callback can read the
 * typed text through editInput.
 */
package com.ixdelix.commonlibrary.widget.dialog

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.databinding.CommonInputDialogBinding
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.dratavan.android.dialog.base.BaseDialog

class InputDialog(mContext: Context) : BaseDialog<InputDialog>(mContext) {
    companion object {
        /**
         * Only this value is ever set through setHorizontalButtons, and any other value would take
         * the vertical branch in setUiBeforShow.
         */
        const val BUTTON_ORIENTATION_HORIZONTAL = 0
    }

    private val buttonOrientation = ObservableField<Int>(BUTTON_ORIENTATION_HORIZONTAL)
    private val layoutId = R.layout.common_input_dialog
    val title = ObservableField<String>("")
    val message = ObservableField<SpannableString>(SpannableString(""))
    val unit = ObservableField<String>("")

    /**
     * inputType and maxLength have no setters here, so callers change them directly through set().
     */
    val inputType = ObservableField(1)
    val maxLength = ObservableField(1)
    val hint = ObservableField<String>("")
    val buttonCount = ObservableField(1)
    val highlightedButton = ObservableField(2)
    val closeButtonVisible = ObservableField(false)
    val button1Text = ObservableField<String>("")
    val button2Text = ObservableField<String>("")
    private val imageResId = ObservableField(R.drawable.common_default_image)
    private val imageSize = ObservableField(CommonUtils.dpToPx(96))

    /**
     * Public so callers can reach views directly. It is assigned in onCreateView and must not be
     * read before then.
     */
    lateinit var binding: CommonInputDialogBinding
    private var firstClickListener: ((InputDialog) -> Unit)? = null
    private var secondClickListener: ((InputDialog) -> Unit)? = null

    /**
     * Each access goes through binding, so reading this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val editInput: EditText
        get() = binding.inputEditText
    val autoDismiss = ObservableField<Boolean>(false)

    fun setHorizontalButtons() = apply { buttonOrientation.set(BUTTON_ORIENTATION_HORIZONTAL) }


    override fun onCreateView(): View {
        var view = layoutInflater.inflate(layoutId, null)
        binding = view.bindDataBinding()
        widthRatio(0f) //宽度没有限制
        heightRatio(0f) //高度没限制
        dimEnabled(true) //黑暗度
        window.attributes.apply {
            dimAmount = 0.5f
            window!!.attributes = this
        }
        return view
    }

    override fun setUiBeforShow() {
        binding.also {
            it.setDialog(this)
            when (buttonOrientation.get()) {
                BUTTON_ORIENTATION_HORIZONTAL -> {
                    // Side by side, each button is 115 dp wide with a 10 dp gap. The top margin is
                    // cleared in case a vertical layout set it earlier.
                    it.buttonsLayout.orientation = LinearLayout.HORIZONTAL
                    (it.leftButton.layoutParams as LinearLayout.LayoutParams).let { lp ->
                        lp.width = CommonUtils.dpToPx(115)
                        it.leftButton.layoutParams = lp
                    }
                    (it.rightButton.layoutParams as LinearLayout.LayoutParams).let { lp ->
                        lp.width = CommonUtils.dpToPx(115)
                        lp.leftMargin = CommonUtils.dpToPx(10)
                        lp.topMargin = 0
                        it.rightButton.layoutParams = lp
                    }
                }
                else -> {
                    // Stacked, both buttons are 195 dp wide with a 10 dp top gap, and the
                    // horizontal left gap is reset to 0.
                    it.buttonsLayout.orientation = LinearLayout.VERTICAL
                    (it.leftButton.layoutParams as LinearLayout.LayoutParams).let { lp ->
                        lp.width = CommonUtils.dpToPx(195)
                        it.leftButton.layoutParams = lp
                    }
                    (it.rightButton.layoutParams as LinearLayout.LayoutParams).let { lp ->
                        lp.width = CommonUtils.dpToPx(195)
                        lp.topMargin = CommonUtils.dpToPx(10)
                        lp.leftMargin = 0
                        it.rightButton.layoutParams = lp
                    }

                }
            }
        }
        // This runs last, so a callback sees the button sizes set above.
        bindCallback?.invoke(binding, this)
    }


    private var bindCallback: ((ViewDataBinding, InputDialog) -> Unit)? = null

    /**
     * The dialog stays open after the callback unless the callback dismisses it.
     */
    fun onFirstButtonClick(v: View) {
        firstClickListener?.invoke(this)
    }

    fun onSecondButtonClick(v: View) {
        secondClickListener?.invoke(this)
    }

    fun onCloseClick(v: View) {
        dismiss()
    }

    fun setMessageText(message: String) = apply {
        this.message.set(SpannableString(message))
    }

    fun setTitle(title: String) = apply {
        this.title.set(title)
    }

    fun setUnit(unit: String) = apply {
        this.unit.set(unit)
    }


    /**
     * Strings beyond the second are ignored, and a missing one leaves that button's text
     * unchanged.
     */
    fun setButtonTexts(vararg text: String) = apply {
        text.getOrNull(0)?.let { button1Text.set(it) }
        text.getOrNull(1)?.let { button2Text.set(it) }
    }

    /**
     * The first lambda handles the first button and the second lambda the second; passing only one
     * leaves the second listener unchanged.
     */
    fun setClickListeners(vararg clicks: ((InputDialog) -> Unit)) = apply {
        clicks.getOrNull(0)?.also { firstClickListener = it }
        clicks.getOrNull(1)?.also { secondClickListener = it }
    }

    fun setAutoDismiss(auto: Boolean) = apply {
        autoDismiss.set(auto)
    }
}
