/*
 * Shows a full-screen overlay with a mask, a central icon and left and right action views, with
 * animated entry and exit. show sets up an immersive status bar, shows the dialog, then runs the
 * entry animation. The close button, a tap on the mask and the back key all run the exit
 * animation, which dismisses the dialog after a delay instead of at once. The background bitmap
 * and the two click listeners are public properties that are read only in setUiBeforShow.
 */
package com.ixdelix.app.widget.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.ixdelix.app.R
import com.dratavan.android.dialog.base.BaseDialog
import com.dratavan.android.lib.systembar.SystemBarHelper

class CommunityPublishDialog(context: Context) : BaseDialog<CommunityPublishDialog>(context, R.style.Community_AlertDialogStyle) {

    private var maskView: View? = null
    private var leftView: View? = null
    private var rightView: View? = null
    private var closeView: View? = null
    private var iconView: ImageView? = null
    var backgroundBitmap: Bitmap? = null
    var leftClickListener: View.OnClickListener? = null
    var rightClickListener: View.OnClickListener? = null

    val layoutId: Int
        get() = R.layout.dialog_community_publish

    /**
     * Both side views are hidden first so they appear only with their animation. The left view
     * slides in at once and the right one follows 100 ms later, which staggers them. Views that
     * are still null are skipped.
     */
    private fun playEnterAnimation() {
        leftView?.visibility = View.INVISIBLE
        rightView?.visibility = View.INVISIBLE
        maskView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        iconView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in))
        leftView?.visibility = View.VISIBLE
        leftView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fling_in_out))
        rightView?.postDelayed({
            rightView?.visibility = View.VISIBLE
            rightView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fling_in_out))
        }, 100)
    }

    /**
     * The dialog is dismissed 400 ms after this starts so the fade and zoom can play. The right
     * view leaves 50 ms after the left one.
     */
    fun playExitAnimation() {
        maskView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
        iconView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_small))
        iconView?.postDelayed({
            dismiss()
        }, 400)
        leftView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fling_out))
        leftView?.visibility = View.INVISIBLE
        rightView?.postDelayed({
            rightView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fling_out))
            rightView?.visibility = View.INVISIBLE
        }, 50)
    }

    /**
     * The window attributes are set after super.onCreate and then written back, so the overlay
     * fills the screen in both directions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT

        window!!.attributes = lp
    }

    override fun onCreateView(): View {
        val view = layoutInflater.inflate(layoutId, null)
        widthRatio(1f)
        heightRatio(1f)
        dimEnabled(false)

        maskView = view.findViewById(R.id.v_mask)
        leftView = view.findViewById(R.id.v_left)
        rightView = view.findViewById(R.id.v_right)
        closeView = view.findViewById(R.id.btn_close_publish)
        iconView = view.findViewById(R.id.v_icon)


        return view
    }

    /**
     * While the dialog is showing, the back key is consumed so it runs the exit animation rather
     * than closing at once. Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && isShowing) {
            playExitAnimation()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun setUiBeforShow() {
        leftView?.setOnClickListener(leftClickListener)
        rightView?.setOnClickListener(rightClickListener)

        // closeView and maskView use !!, so this throws if onCreateView has not run or the layout
        // lacks those ids.
        closeView!!.setOnClickListener { playExitAnimation() }
        maskView!!.setOnClickListener { playExitAnimation() }
        // The mask keeps its layout background when no bitmap has been set.
        backgroundBitmap?.let {
            maskView!!.background = BitmapDrawable(it)
        }

    }

    override fun show() {
        // The status bar setup is applied to the window before super.show.
        SystemBarHelper.immersiveStatusBar(window, 0f)
        super.show()
        // The entry animation starts only after super.show, when the views are on screen.
        playEnterAnimation()
    }

}
