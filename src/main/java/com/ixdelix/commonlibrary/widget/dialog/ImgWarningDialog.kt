/*
 * Shows a data-bound warning dialog with a title, message, hint, optional image or icon, and one
 * or two buttons. Each piece of content lives in a public ObservableField that the layout can read
 * once setDialog hands it this dialog. Chained setters fill those fields and store up to two click
 * callbacks before the dialog is shown. onCreateView inflates the layout and keeps its binding,
 * and setUiBeforShow then resizes the title and message views for the chosen orientation and
 * button count. Button handlers in the layout forward to the stored callbacks, and the close
 * handler dismisses.
 */
package com.ixdelix.commonlibrary.widget.dialog

import android.content.Context
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.databinding.CommonImgDialogWarningBinding
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.dratavan.android.dialog.dialog.base.IWarningDialog

class ImgWarningDialog(mContext: Context) : IWarningDialog(mContext) {

    companion object {
        /**
         * Only HORIZONTAL is tested in setUiBeforShow, so VERTICAL or any other value takes the
         * else branch.
         */
        const val BUTTON_ORIENTATION_HORIZONTAL = 0
        const val BUTTON_ORIENTATION_VERTICAL = 1
    }

    private val buttonOrientation = ObservableField(BUTTON_ORIENTATION_HORIZONTAL)
    private val layoutId = R.layout.common_img_dialog_warning
    val title = ObservableField<String>("")
    val message = ObservableField<SpannableString>(SpannableString(""))
    val hint = ObservableField<String>("")
    val messageGravity = ObservableField(Gravity.CENTER)
    private val hintGravity = ObservableField(Gravity.CENTER)
    val iconMode = ObservableField<Int>(0)
    val buttonCount = ObservableField<Int>(1)
    val button1Text = ObservableField<String>("")
    val button2Text = ObservableField<String>("")
    val imageResId = ObservableField(R.drawable.common_default_image)
    val imageSize = ObservableField(CommonUtils.dpToPx(96))
    val showImage = ObservableField<Boolean>(false)
    // read by the app's dialog_img_warning_new binding: filled primary button (1), close button, image tint
    val buttonStyle = ObservableField<Int>(0)
    val showClose = ObservableField<Boolean>(false)
    /**
     * Has no initial value, so get() returns null until a tint is set.
     */
    val imageTint = ObservableField<Int>()

    /**
     * Assigned in onCreateView and read by setUiBeforShow, so that method must run first or it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewDataBinding
    fun setHorizontalButtons() = apply { buttonOrientation.set(BUTTON_ORIENTATION_HORIZONTAL) }
    fun setVerticalButtons() = apply { buttonOrientation.set(BUTTON_ORIENTATION_VERTICAL) }
    override fun onCreateView(): View {
        // With a null parent, the root view gets no parent layout params here.
        var view = layoutInflater.inflate(layoutId, null)
        binding = view.bindDataBinding()
        widthRatio(0f) //宽度没有限制
        heightRatio(0f) //高度没限制
        dimEnabled(true) //黑暗度
        // The window's params are edited and then assigned back, because assigning them is what
        // makes the window apply the new dim amount.
        window.attributes.apply {
            dimAmount = 0.5f
            window!!.attributes = this
        }
        return view
    }

    override fun setUiBeforShow() {
        (binding as? CommonImgDialogWarningBinding)?.also {
            it.setDialog(this)
            when (buttonOrientation.get()) {
                BUTTON_ORIENTATION_HORIZONTAL -> {
                    it.buttonLayout.orientation = LinearLayout.HORIZONTAL
                    (it.titleText.layoutParams as LinearLayout.LayoutParams).let { lp ->
                        lp.width = CommonUtils.dpToPx(110)
                        it.titleText.layoutParams = lp
                    }
                    (it.messageText.layoutParams as LinearLayout.LayoutParams).let { lp ->
                        lp.width = CommonUtils.dpToPx(110)
                        lp.leftMargin = CommonUtils.dpToPx(10)
                        lp.topMargin = 0
                        it.messageText.layoutParams = lp
                    }
                }
                else -> {
                    // buttonCount is clamped to 0..2, so a count of 0 falls into the else branch
                    // and gets the same 180 dp sizing as 2.
                    when (buttonCount.get()) {
                        1 -> {
                            // With one button only the title width changes, and the message keeps
                            // whatever params it already had.
                            it.buttonLayout.orientation = LinearLayout.VERTICAL
                            (it.titleText.layoutParams as LinearLayout.LayoutParams).let { lp ->
                                lp.width = CommonUtils.dpToPx(160)
                                it.titleText.layoutParams = lp
                            }
                        }
                        else -> {
                            it.buttonLayout.orientation = LinearLayout.VERTICAL
                            (it.titleText.layoutParams as LinearLayout.LayoutParams).let { lp ->
                                lp.width = CommonUtils.dpToPx(180)
                                it.titleText.layoutParams = lp
                            }
                            (it.messageText.layoutParams as LinearLayout.LayoutParams).let { lp ->
                                lp.width = CommonUtils.dpToPx(180)
                                // The top gap replaces the horizontal left gap, which is reset to
                                // 0 so a previously shown horizontal layout does not leave it
                                // behind.
                                lp.topMargin = CommonUtils.dpToPx(10)
                                lp.leftMargin = 0
                                it.messageText.layoutParams = lp
                            }
                        }
                    }
                }
            }
        }
        // This runs after the params changes, so a callback sees and can override the final sizes.
        bindCallback?.invoke(binding, this)
    }

    private var firstClickListener: ((ImgWarningDialog) -> Unit)? = null
    private var secondClickListener: ((ImgWarningDialog) -> Unit)? = null
    private var bindCallback: ((ViewDataBinding, ImgWarningDialog) -> Unit)? = null

    /**
     * The first string goes to button 1 and the second to button 2. Extra strings are ignored, and
     * a missing one leaves that text unchanged.
     */
    override fun setTips(vararg text: String) = apply {
        text.getOrNull(0)?.let { button1Text.set(it) }
        text.getOrNull(1)?.let { button2Text.set(it) }
    }

    fun setHint(hint: String) = apply {
        this.hint.set(hint)
    }

    fun setImageResId(imageResId: Int) = apply {
        this.imageResId.set(imageResId)
    }

    fun setMessageGravity(messageGravity: Int) = apply {
        this.messageGravity.set(messageGravity)
    }

    fun setMessage(message: SpannableString) = apply {
        this.message.set(message)
    }

    override fun setTip(message: String) = apply {
        this.message.set(SpannableString(message))
    }

    override fun setTitle(title: String) = apply {
        this.title.set(title)
    }

    /**
     * This maps the inherited title-resource setter onto the icon mode, not onto the title text.
     */
    override fun setTitleRes(iconMode: Int) = setIconMode(iconMode)

    fun setIconMode(iconMode: Int) = apply {
        this.iconMode.set(iconMode)
    }

    /**
     * This maps the inherited icon-type setter onto the button count.
     */
    override fun setIconType(count: Int) = setButtonCount(count)

    fun setButtonCount(count: Int) = apply {
        // For example, 5 is stored as 2 and -1 as 0.
        val count = when {
            count < 0 -> 0
            count > 2 -> 2
            else -> count
        }
        buttonCount.set(count)
    }

    /**
     * Callbacks typed on IWarningDialog fit the ImgWarningDialog-typed fields because a function's
     * parameter type is contravariant.
     */
    override fun addActions(vararg clicks: (IWarningDialog) -> Unit) = apply {
        clicks.getOrNull(0)?.also { firstClickListener = it }
        clicks.getOrNull(1)?.also { secondClickListener = it }
    }

    fun setShowImage(showImage: Boolean) = apply {
        this.showImage.set(showImage)
    }

    /**
     * The View parameter lets the layout bind this as a click handler. The dialog is not dismissed
     * here, so the callback must do that if it wants to.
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

    /**
     * The given view is not attached; the content always comes from onCreateView.
     */
    override fun setView(v: View): IWarningDialog = this
}
