/*
 * Fills an empty-state layout with an optional image or loading widget, a message and an optional
 * action button. Child views are looked up once at construction and reused by every later call.
 * showMessage and showContent each set the widths and visibilities for their own case and return
 * the holder, so calls can be chained.
 */
package com.dratavan.android.lib.widget.simpleview

import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dratavan.android.lib.widget.R

class EmptyViewHolder(private var rootView: View) {
    private val imageView: ImageView
    private val loadingView: View?
    private val textView: TextView
    private val actionButton: TextView

    init {
        val group = rootView.findViewById<ViewGroup>(R.id.layoutEmpty)
        imageView = rootView.findViewById(R.id.imageView)
        // Nullable, so a layout without a loading widget still works; later calls reach it only
        // through safe calls.
        loadingView = rootView.findViewById(R.id.widget_loading)
        textView = rootView.findViewById(R.id.tv_text)
        actionButton = rootView.findViewById(R.id.btn_empty)
    }

    fun showMessage(msg: String, drawable: Drawable?): EmptyViewHolder {
        actionButton.visibility = View.GONE
        if (drawable != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(drawable)
            // Each call sets the image width itself, because showMessage uses 50 dp and
            // showContent uses 100 dp on the same view.
            imageView.layoutParams.width = dpToPx(50)
            imageView.requestLayout()
            val drawable1 = imageView.drawable
            (drawable1 as? Animatable)?.start()
        } else {
            imageView.visibility = View.GONE
            // With no drawable, the loading widget is shown instead of the image.
            loadingView?.visibility = View.VISIBLE
        }
        if (msg.isEmpty()) textView.visibility = View.GONE else textView.visibility = View.VISIBLE
        textView.text = msg
        return this
    }

    fun showContent(text: String, resId: Int, buttonText: String?, listener: View.OnClickListener?): EmptyViewHolder {
        loadingView?.visibility = View.GONE
        imageView.layoutParams.width = dpToPx(100)
        imageView.requestLayout()
        // A resId of 0 means no image, since Android never assigns 0 as a resource id.
        if (resId == 0) imageView.visibility = View.GONE else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(resId)
        }
        // Null or empty button text hides the button, and the listener is attached only when the
        // button shows.
        if (buttonText == null || buttonText.isEmpty()) {
            actionButton.visibility = View.GONE
        } else {
            actionButton.visibility = View.VISIBLE
            actionButton.text = buttonText
            actionButton.setOnClickListener(listener)
        }
        if (text.isEmpty()) textView.visibility = View.GONE else textView.visibility = View.VISIBLE
        textView.text = text
        return this
    }

    @Suppress("SameParameterValue")
    fun dpToPx(dp: Int): Int {
        // Uses the system density, not a per-context value.
        val system = Resources.getSystem()
        val scale = system.displayMetrics.density
        // Rounds to the nearest pixel: at density 2.75, 50 dp gives 137.5 + 0.5 = 138 px.
        return (dp * scale + 0.5f).toInt()
    }
}
