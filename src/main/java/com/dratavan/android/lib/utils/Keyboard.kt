package com.dratavan.android.lib.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Calls [listener] whenever the soft keyboard over [root]'s window opens or closes, with its height. */
private fun watchKeyboard(root: View, listener: (showing: Boolean, height: Int) -> Unit): ViewTreeObserver.OnGlobalLayoutListener {
    var showing = false
    val frame = Rect()
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        root.getWindowVisibleDisplayFrame(frame)
        val screen = root.rootView.height
        val height = screen - frame.bottom
        val nowShowing = height > screen * 0.15
        if (nowShowing != showing) {
            showing = nowShowing
            listener(nowShowing, height)
        }
    }
    root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    return layoutListener
}

object KeyboardUtil {
    /** Keeps [panel] as tall as the soft keyboard (so a panel can replace it) and reports keyboard changes. */
    fun attach(activity: Activity?, panel: View, listener: (Boolean) -> Unit): ViewTreeObserver.OnGlobalLayoutListener? {
        val root = activity?.findViewById<View>(android.R.id.content) ?: return null
        return watchKeyboard(root) { showing, height ->
            if (showing && panel.layoutParams != null && panel.layoutParams.height != height) {
                panel.layoutParams.height = height
                panel.requestLayout()
            }
            listener(showing)
        }
    }
}

object KeyboardUtils {
    fun hideKeyboard(view: View) = com.dratavan.android.lib.extension.hideKeyboard(view)
}

/** Reports the soft keyboard opening (true) and closing (false) while the fragment has a view. */
fun Fragment.observeKeyboardState(listener: (Boolean) -> Unit) {
    viewLifecycleOwnerLiveData.observe(this) { owner ->
        val root = view ?: return@observe
        val layoutListener = watchKeyboard(root) { showing, _ -> listener(showing) }
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        })
    }
}
