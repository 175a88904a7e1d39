/*
 * Builds and shows a small themed tip dialog with an icon and optional text. `create` picks a dark
 * or light style from the shared `BloodInfoItem.theme`, stores the tip, icon type, bitmap and
 * drawable, runs the `onShown` hook, then calls `show()`. `setUiBeforShow` later reads those
 * stored fields and the global `BloodInfoItem` settings (theme, blur, text size) to fill the views
 * inflated in `onCreateView`. Because of this, every setter must run before the UI is applied.
 */
package com.dratavan.android.dialog.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dratavan.android.dialog.R
import com.dratavan.android.dialog.base.BaseDialog
import com.dratavan.android.dialog.utils.BlurView
import com.dratavan.android.dialog.utils.BloodInfoItem
import com.dratavan.android.loading.ArcLoadingDrawable

/**
 * The constructor is private, so instances come only from `Factory.create`.
 */
class TipDialog private constructor(context: Context, themeResId: Int) : BaseDialog<TipDialog>(context, themeResId) {
    /**
     * Selects the branch in `setUiBeforShow`: 4, 2, 1, 0/-2 or -1. Any other value leaves the
     * image view untouched.
     */
    private var iconType = 0
    private var alertDialog: AlertDialog? = null
    private var tip: String? = null
    private var blurView: BlurView? = null
    private var boxInfo: RelativeLayout? = null
    private var imageView: ImageView? = null
    private var txtInfo: TextView? = null
    private var icon: Drawable? = null
    private var bitmap: Bitmap? = null

    fun setTip(tip: String): TipDialog {
        this.tip = tip
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onCreateView(): View {
        val mOnCreateView = layoutInflater.inflate(R.layout.dialog_tip, null)
        widthRatio(0f)
        dimEnabled(false)
        return mOnCreateView
    }

    override fun setUiBeforShow() {
        val resInt: Int
        val color: Int
        // A non-zero theme gives a dark box with a black overlay at alpha 200. Theme 0 gives a
        // light box with a white overlay at alpha 100.
        if (BloodInfoItem.theme != 0) {
            resInt = R.drawable.rect_dark
            color = Color.argb(200, 0, 0, 0)
        } else {
            resInt = R.drawable.rect_light
            color = Color.argb(100, 255, 255, 255)
        }
        // Views are looked up from the inflated layout again on each call, so they exist only
        // after `onCreateView` has run.
        boxInfo = mOnCreateView.findViewById<View>(R.id.box_info) as RelativeLayout
        imageView = mOnCreateView.findViewById<View>(R.id.image) as ImageView
        txtInfo = mOnCreateView.findViewById<View>(R.id.txt_info) as TextView
        if (BloodInfoItem.blurEnabled) {
            blurView = BlurView(context, null)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            blurView!!.setOverlayColor(color)
            // Index 0 puts the blur behind the box's existing children, so the icon and text stay
            // on top.
            boxInfo!!.addView(blurView, 0, params)
        } else {
            boxInfo!!.setBackgroundResource(resInt)
        }
        // 4: warning, 2: error, 1: finish, 0 / -2: drawable icon, -1: custom bitmap
        when {
            // When theme is 0 (the light box), the `_dark` image variants are used. Any other
            // theme uses the plain ones.
            iconType == 4 -> if (BloodInfoItem.theme == 0) {
                imageView!!.setImageResource(R.mipmap.img_warning_dark)
            } else {
                imageView!!.setImageResource(R.mipmap.img_warning)
            }
            iconType == 2 -> if (BloodInfoItem.theme == 0) {
                imageView!!.setImageResource(R.mipmap.img_error_dark)
            } else {
                imageView!!.setImageResource(R.mipmap.img_error)
            }
            iconType == 1 -> if (BloodInfoItem.theme == 0) {
                imageView!!.setImageResource(R.mipmap.img_finish_dark)
            } else {
                imageView!!.setImageResource(R.mipmap.img_finish)
            }
            // Types 0 and -2 both show the stored drawable. Since `create` never stores a null
            // icon, this path shows a loading arc by default.
            arrayOf(0, -2).contains(iconType) -> {

                imageView!!.setImageDrawable(icon)
                icon?.apply {
                    if (this is ArcLoadingDrawable) {
                        // Only theme 1 gets the light arc. Theme 0 and any other value get the
                        // dark arc.
                        if (BloodInfoItem.theme != 1) {

                            this.setDarkTheme()
                        } else {
                            this.setLightTheme()
                        }
                    }
                    // Any animated drawable, not only the arc, is started here once it is placed
                    // in the view.
                    if (icon is Animatable) {
                        (icon as Animatable).start()
                    }
                }
            }
            iconType == -1 -> imageView!!.setImageBitmap(bitmap)
        }
        // `tip` must be set before this runs, or `!!` throws. `create` always sets it. An empty
        // tip hides the text row entirely.
        if (tip!!.isNotEmpty()) {
            txtInfo!!.visibility = View.VISIBLE
            txtInfo!!.text = tip
        } else {
            txtInfo!!.visibility = View.GONE
        }
        // The size is applied in dp. A value of 0 or less keeps the layout's own text size.
        if (BloodInfoItem.textSize > 0)
            txtInfo!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, BloodInfoItem.textSize.toFloat())

    }

    fun setIconType(iconType: Int): TipDialog {
        this.iconType = iconType
        return this
    }

    /**
     * This also updates the held `AlertDialog`, if there is one, so both share the flag.
     */
    fun setAlertCancelable(flag: Boolean): TipDialog {
        setCancelable(flag)
        if (alertDialog != null) {
            alertDialog!!.setCancelable(flag)
        }
        return this
    }

    /**
     * Unlike the other setters, `setIcon` and `setBitmap` return nothing, so they can't be
     * chained.
     */
    fun setIcon(icon: Drawable?) {
        this.icon = icon
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    companion object Factory {
        fun notifyShown(mTipDialog: TipDialog?) {

            onShown(mTipDialog)
        }

        // Hook run right before a created dialog is shown; does nothing.
        private fun onShown(tipDialog: TipDialog?) {
        }

        fun create(context: Context, tip: String, iconType: Int = 0, icon: Drawable? = null, bitmap: Bitmap? = null): TipDialog {
            // Locking on the class object makes concurrent `create` calls build and show dialogs
            // one at a time.
            return synchronized(TipDialog::class.java) {
                val theme: Int
                theme = if (BloodInfoItem.theme != 0) {
                    R.style.darkMode
                } else {
                    R.style.lightMode
                }
                val tipDialog = TipDialog(context, theme)
                tipDialog.setTip(tip)
                tipDialog.setIconType(iconType)
                tipDialog.setBitmap(bitmap)
                // A null icon is replaced with a fresh `ArcLoadingDrawable`.
                tipDialog.setIcon(icon ?: ArcLoadingDrawable())
                // The hook runs before `show()`, so it sees a fully configured but not yet visible
                // dialog.
                Factory.notifyShown(tipDialog)
                tipDialog.show()
                tipDialog
            }
        }
    }
}
