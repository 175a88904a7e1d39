/*
 * Builds a dialog whose content view a subclass supplies, wrapped in a vertical LinearLayout. The
 * chained setters only store values, and onAttachedToWindow reads them, so the setters must be
 * called before show(). T is the subclass's own type, which lets each setter return it for
 * chaining.
 */
package com.dratavan.android.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.dratavan.android.dialog.R

/**
 * Dialog whose content comes from [onCreateView], filled in [setUiBeforShow] once attached,
 * and sized as a share of the screen ([widthRatio], [heightRatio]; 0 wraps the content).
 */
abstract class BaseDialog<T>(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, R.style.BaseDialogTheme)

    protected val mDialogContent: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_VERTICAL // content lower than a window of [heightRatio] stands in its middle
    }
    /**
     * Set in onCreate, so it can be read only after the dialog has been shown once; earlier access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mOnCreateView: View
    private var widthRatio = 0f
    private var heightRatio = 0f
    private var dimEnabled = true

    abstract fun onCreateView(): View

    abstract fun setUiBeforShow()

    @Suppress("UNCHECKED_CAST")
    fun widthRatio(ratio: Float): T {
        widthRatio = ratio
        // This unchecked cast holds only when T is the subclass itself; otherwise the caller's use
        // of the result fails with ClassCastException.
        return this as T
    }

    @Suppress("UNCHECKED_CAST")
    fun heightRatio(ratio: Float): T {
        heightRatio = ratio
        return this as T
    }

    @Suppress("UNCHECKED_CAST")
    fun dimEnabled(enabled: Boolean): T {
        dimEnabled = enabled
        return this as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOnCreateView = onCreateView()
        mDialogContent.addView(mOnCreateView)
        setContentView(mDialogContent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subclass's UI setup runs on each attach, before the window is sized.
        setUiBeforShow()
        val metrics = context.resources.displayMetrics
        // A positive ratio is a share of the screen: 0.8 on a display 1080 px wide gives 864 px. A
        // ratio of 0 or less wraps the content.
        val width = if (widthRatio > 0) (metrics.widthPixels * widthRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        val height = if (heightRatio > 0) (metrics.heightPixels * heightRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setLayout(width, height)
        if (dimEnabled) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
