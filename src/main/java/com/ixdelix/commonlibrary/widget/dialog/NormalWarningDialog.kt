/*
 * A data-bound warning dialog: setters fill observable fields and click listeners, and the layout
 * reads them through the binding. onCreateView inflates the default or constructor-given layout,
 * binds it, and mounts customView. setUiBeforShow then passes this dialog to the binding and runs
 * the optional bindingSetter. The lateinit binding means onCreateView must run before
 * setUiBeforShow. Most IWarningDialog overrides forward to the typed setters.
 */
package com.ixdelix.commonlibrary.widget.dialog

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.BR
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.R
import com.dratavan.android.dialog.dialog.base.IWarningDialog
import com.dratavan.android.lib.extension.getActivity
import com.dratavan.android.lib.extension.orFalse

open class NormalWarningDialog : IWarningDialog {
    var title = ObservableField("")
    /**
     * The color is resolved to an int once, at construction. setMessageColor replaces it with
     * another resolved color int, not a resource id.
     */
    var messageColor = ObservableField(ContextCompat.getColor(getContext(), R.color.b_color_gray_l_6))
    var message = ObservableField(SpannableString(""))
    var hint = ObservableField("")
    var iconRes = ObservableField(0)
    var buttonCount = ObservableField(1)
    var firstButtonText = ObservableField("")
    var secondButtonText = ObservableField("")
    /**
     * This starts with no value. toggleShow treats that as false, so the first toggle posts true.
     */
    var showLiveData = MutableLiveData<Boolean>()
    var textLiveData = MutableLiveData<String>()
    var contentGravity = ObservableField(Gravity.NO_GRAVITY)
    private val checked = ObservableField(false)

    /**
     * This is read only in onCreateView, so it must be set before the view is created; a later
     * change is never added.
     */
    var customView: View? = null
    private lateinit var binding: ViewDataBinding
    private var leftClickListener: ((NormalWarningDialog) -> Unit)? = null
    private var rightClickListener: ((NormalWarningDialog) -> Unit)? = null
    /**
     * Any replacement through the constructor or setLayoutId must be a data binding layout with a
     * TextView whose id is tv_message, because onCreateView binds it and looks that view up.
     */
    private var layoutId: Int = R.layout.common_normal_dialog_warning
    private var bindingSetter: ((binding: ViewDataBinding, dialog: NormalWarningDialog) -> Unit)? = null

    init {
        widthRatio(1.0f)
        heightRatio(1.0f)
    }

    constructor(mContext: Context) : super(mContext)
    /**
     * setLayoutId runs in the body, after init, so the ratios from init still apply to custom
     * layouts.
     */
    constructor(mContext: Context, layoutId: Int, setBinding: (binding: ViewDataBinding, dialog: NormalWarningDialog) -> Unit) : super(mContext) {
        setLayoutId(layoutId)
        bindingSetter = setBinding
    }

    override fun onCreateView(): View {
        val v = layoutInflater.inflate(getLayoutId(), null)
        // The non-null assertion throws if the inflated view is not a data binding layout.
        binding = DataBindingUtil.bind<ViewDataBinding>(v)!!
        // If the context's activity is not an AppCompatActivity, this is null, and LiveData
        // expressions in the layout will not update.
        binding.lifecycleOwner = context.getActivity() as? AppCompatActivity
        dimEnabled(true)
        window.attributes = window.attributes.apply {
            dimAmount = 0.5f
        }
        val fullParams = ViewGroup.LayoutParams.MATCH_PARENT
        val depParams = ViewGroup.LayoutParams.WRAP_CONTENT
        v.findViewById<FrameLayout>(R.id.fl_custom_content).let {
            customView?.apply {
                it.visibility = View.VISIBLE
                // The custom view is full width and wrap content in height, so its measured height
                // after layout decides the branch below.
                it.addView(this, fullParams, depParams)
                requestLayout()
                // Tall custom content is moved into a fixed-height scroll view
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first, so it runs only once. Moving the view
                        // into the scroll view would otherwise relayout it and fire again.
                        v.removeOnLayoutChangeListener(this)
                        // For example, a custom view measured at 400dp reaches the 340dp limit and
                        // is moved into a 340dp-tall ScrollView. One measured at 200dp stays
                        // directly in the frame.
                        if (v.measuredHeight >= CommonUtils.dpToPx(340)) {
                            it.removeView(v)
                            val scrollView = ScrollView(this@NormalWarningDialog.context).apply {
                                isVerticalScrollBarEnabled = false
                                overScrollMode = View.OVER_SCROLL_NEVER
                            }
                            it.addView(scrollView, fullParams, CommonUtils.dpToPx(340))
                            scrollView.addView(v, fullParams)
                        }
                    }
                })
            }
        }

        // This lets ClickableSpans inside the SpannableString message respond to taps.
        v.findViewById<TextView>(R.id.tv_message).movementMethod = LinkMovementMethod.getInstance()

        return v
    }

    override fun setUiBeforShow() {
        // The dialog is bound as the code variable first, so bindingSetter can set further
        // variables or override what the layout got.
        binding.setVariable(BR.code, this@NormalWarningDialog)
        bindingSetter?.invoke(binding, this@NormalWarningDialog)
    }

    open fun getLayoutId(): Int {
        return layoutId
    }

    open fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    override fun setTitle(title: String): IWarningDialog {
        return setTitleText(title)
    }

    override fun setTitleRes(iconRes: Int): IWarningDialog {
        return setIconRes(iconRes)
    }

    override fun setTip(tip: String): IWarningDialog {
        return setMessageText(tip)
    }

    override fun setTips(vararg tips: String): IWarningDialog {
        return setButtonTexts(*tips)
    }

    override fun setView(view: View): IWarningDialog {
        return this
    }

    override fun setIconType(iconType: Int): IWarningDialog {
        return setButtonCount(iconType)
    }

    override fun addActions(vararg actions: (IWarningDialog) -> Unit): IWarningDialog {
        return setClickListeners(*actions)
    }

    /**
     * The View argument is not used; only the stored left listener runs, and nothing happens if
     * none was set.
     */
    fun notifyLeftClick(v: View) {
        leftClickListener?.invoke(this@NormalWarningDialog)
    }

    fun notifyRightClick(v: View) {
        rightClickListener?.invoke(this@NormalWarningDialog)
    }

    fun toggleShow(): NormalWarningDialog {
        // postValue applies the value later on the main thread. Two calls before it is dispatched
        // both read the same old value, so they give one toggle, not two.
        showLiveData.postValue(!showLiveData.value.orFalse())
        return this
    }

    open fun setTitleText(title: String): NormalWarningDialog {
        this.title.set(title)
        return this
    }

    fun setContentGravity(contentGravity: Int): NormalWarningDialog {
        this.contentGravity.set(contentGravity)
        return this
    }

    open fun setMessageText(message: String): NormalWarningDialog {
        this.message.set(SpannableString(message))
        return this
    }

    open fun setIconRes(iconRes: Int): NormalWarningDialog {
        this.iconRes.set(iconRes)
        return this
    }

    fun setHint(hint: String): NormalWarningDialog {
        this.hint.set(hint)
        return this
    }

    fun setCustomView(customView: View): NormalWarningDialog {
        this.customView = customView
        return this
    }

    fun setMessageColor(@ColorRes color: Int): NormalWarningDialog {
        this.messageColor.set(ContextCompat.getColor(getContext(), color))
        return this
    }

    fun setMessageText(message: SpannableString): NormalWarningDialog {
        this.message.set(message)
        return this
    }

    open fun setButtonCount(buttonCount: Int): NormalWarningDialog {
        // Values are clamped to 0..2: for example, 3 becomes 2 and -1 becomes 0.
        this.buttonCount.set(when {
            buttonCount < 0 -> 0
            buttonCount > 2 -> 2
            else -> buttonCount
        })
        return this
    }

    open fun setButtonTexts(vararg buttonTexts: String): NormalWarningDialog {
        // The count follows the number of texts. Three texts give count 2 and the third is
        // ignored; no texts give 0 and leave both stored texts unchanged.
        this.setButtonCount(buttonTexts.size)
        buttonTexts.getOrNull(0)?.let {
            firstButtonText.set(it)
        }

        buttonTexts.getOrNull(1)?.let {
            secondButtonText.set(it)
        }
        return this
    }

    open fun setClickListeners(vararg clickListeners: ((IWarningDialog) -> Unit)?): NormalWarningDialog {
        // Null entries are skipped. For example, (null, listener) keeps the current left listener
        // and replaces only the right one.
        clickListeners.getOrNull(0)?.let {
            leftClickListener = it
        }
        clickListeners.getOrNull(1)?.let {
            rightClickListener = it
        }
        return this
    }
}
