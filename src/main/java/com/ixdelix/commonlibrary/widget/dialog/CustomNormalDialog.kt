/*
 * Wraps an AlertDialog that is shown while this object is built, then filled with a title, a
 * message and a row of equal-width buttons through chained setters. The order of initialization
 * matters: the dialog is created and shown, then init sets the width and content layout, and only
 * then are the title, message and button views looked up in the window. Every button closes the
 * dialog before it runs its listener. Many setters are aliases that forward to setTitle,
 * setMessage, addPositiveButton or addNegativeButton.
 */
package com.ixdelix.commonlibrary.widget.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.ScreenUtils

/**
 * 带标题、消息和按钮的自定义通知Dialog
 */
class CustomNormalDialog(var context: Context) {
    /**
     * Shown during construction, so callers never call show, and the content set in init goes into
     * a window that is already shown.
     */
    private var dialog: AlertDialog = AlertDialog.Builder(context).create().apply {
        setCanceledOnTouchOutside(false)
        show()
    }

    init {
        dialog.window!!.run {
            setBackgroundDrawableResource(R.drawable.common_shape_dialog_bg)
            val lp = attributes
            // The width is the screen width less 80 dp. If 80 dp converts to 240 px, a 1080 px
            // wide screen gives an 840 px dialog.
            lp.width = ScreenUtils.getScreenWidth(this@CustomNormalDialog.context) - DensityUtils.dp2px(this@CustomNormalDialog.context, 80f)
            attributes = lp
            setContentView(R.layout.common_alert_dialog)
        }
    }

    /**
     * These are declared after init so the lookups run once the content layout is in place. If
     * they ran above init, they would not find these views.
     */
    private var titleView: TextView = dialog.window!!.findViewById(R.id.title)
    private var messageView: TextView = dialog.window!!.findViewById(R.id.message)
    private var buttonLayout: LinearLayout = dialog.window!!.findViewById(R.id.buttonLayout)

    fun setTitle(title: Int): CustomNormalDialog {
        // Setting a title hides the message, so when both are wanted, call setMessage after
        // setTitle.
        titleView.visibility = View.VISIBLE
        messageView.visibility = View.GONE
        titleView.setText(title)
        return this
    }

    fun setTitle(title: String): CustomNormalDialog {
        titleView.visibility = View.VISIBLE
        messageView.visibility = View.GONE
        titleView.setText(title)
        return this
    }

    fun setMessage(message: String): CustomNormalDialog {
        messageView.visibility = View.VISIBLE
        messageView.setText(message)
        return this
    }

    fun setMessage(message: Int) = setMessage(context.getString(message))

    fun setContent(message: String) = setMessage(message)

    fun setContent(message: Int) = setMessage(message)

    fun setContentText(message: String) = setMessage(message)

    fun setContentRes(message: Int) = setMessage(message)

    fun setTitleRes(title: Int) = setTitle(title)

    fun addPositiveButton(text: String = "确定", listener: (() -> Unit)?):CustomNormalDialog {
        val button = Button(context)
        button.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // A zero width with weight 1 splits the row evenly among all the buttons added.
            weight = 1F
        }
        button.background = ContextCompat.getDrawable(context, R.drawable.common_dialog_button_selector)
        button.text = text
        button.setTextColor(ContextCompat.getColor(context, R.color.b_color_primary))
        button.typeface = Typeface.DEFAULT_BOLD
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f)
        // Dismisses first and then runs the optional listener, which may be null.
        button.setOnClickListener {
            this.dismiss()
            listener?.invoke()
        }
        // Appended at the end, so each positive button sits after every button added before it.
        buttonLayout.addView(button, buttonLayout.childCount)
        return this
    }

    fun addNegativeButton(text: String = "取消", listener: (() -> Unit)? = null):CustomNormalDialog {
        val button = Button(context)
        button.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            weight = 1F
        }
        button.background = ContextCompat.getDrawable(context, R.drawable.common_dialog_button_selector)
        button.text = text
        button.setTextColor(ContextCompat.getColor(context, R.color.b_color_gray_l_3))
        button.typeface = Typeface.DEFAULT
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f)
        button.setOnClickListener {
            this.dismiss()
            listener?.invoke()
        }
        // Inserted at index 0, so each negative button lands first in the row, ahead of the
        // buttons added before it.
        buttonLayout.addView(button,0)
        return this
    }

    fun setPositiveButton(text: String, listener: (() -> Unit)?) = addPositiveButton(text, listener)

    fun setConfirmButton(text: String, listener: (() -> Unit)?) = addPositiveButton(text, listener)

    fun setNegativeButton(text: String, listener: (() -> Unit)?) = addNegativeButton(text, listener)

    fun setCancelButton(text: String, listener: (() -> Unit)?) = addNegativeButton(text, listener)

    fun isShowing() = dialog.isShowing

    /**
     * General form of the button builders. textColor is a color resource id resolved with
     * ContextCompat, and, like addNegativeButton, the button is inserted at the front of the row.
     */
    fun addButton(listener: (() -> Unit)? = null,text: String = "取消",textSize:Float = 17F,textColor:Int = R.color.b_color_gray_l_3, typeface:Typeface = Typeface.DEFAULT_BOLD):CustomNormalDialog {
        val button = Button(context)
        button.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            weight = 1F
        }
        button.background = ContextCompat.getDrawable(context, R.drawable.common_dialog_button_selector)
        button.text = text
        button.setTextColor(ContextCompat.getColor(context, textColor))
        button.typeface = typeface
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
        button.setOnClickListener {
            this.dismiss()
            listener?.invoke()
        }
        buttonLayout.addView(button,0)
        return this
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun setCancelable(flag: Boolean) {
        dialog.setCancelable(flag)
    }
}
