/*
 * Lazily inflates one state view from layoutRes, adds it so it fills the layout, and reuses it;
 * showing a state hides every other child, while showContent hides only the state view.
 * setLayoutRes discards the view and its holder, so the next show inflates the new layout.
 */
package com.dratavan.android.lib.widget.simpleview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.dratavan.android.lib.widget.R

/**
 * Shows either its content children or one state view (loading, empty or error) in their place.
 * The state view is inflated from [setLayoutRes] and driven by an [EmptyViewHolder].
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @LayoutRes
    private var layoutRes = R.layout.widget_include_simple_empty_view
    private var stateView: View? = null
    private var holder: EmptyViewHolder? = null

    fun setLayoutRes(@LayoutRes res: Int) {
        // Content children keep their current visibility here, which may be GONE after an earlier
        // state.
        stateView?.let { removeView(it) }
        stateView = null
        holder = null
        layoutRes = res
    }

    fun showLoading(msg: String, drawable: Drawable?) {
        showState().showMessage(msg, drawable)
    }

    fun showError(text: String, buttonText: String?, listener: OnClickListener?, resId: Int) {
        showState().showContent(text, resId, buttonText, listener)
    }

    fun showContent() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Compared by identity; when there is no state view yet, every child is made visible.
            child.visibility = if (child === stateView) View.GONE else View.VISIBLE
        }
    }

    private fun showState(): EmptyViewHolder {
        val view = stateView ?: View.inflate(context, layoutRes, null).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            stateView = it
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Runs after addView, so a newly added state view is the only child left visible.
            child.visibility = if (child === view) View.VISIBLE else View.GONE
        }
        return holder ?: EmptyViewHolder(view).also { holder = it }
    }
}
