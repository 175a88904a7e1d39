/*
 * A full-screen dialog offers two publish choices, an article button and a mini-blog button, and
 * animates them in and out. onCreateView inflates the layout and caches the views that the
 * animations and setUiBeforShow later use. setUiBeforShow attaches the caller's listeners and
 * optional background bitmap to those views. show applies the status-bar setting, shows the
 * dialog, then runs the enter animation. The back key, the menu button and a tap on the main
 * layout all run startExitAnimation, which dismisses the dialog after 400 ms.
 */
package com.ixdelix.communitymodule.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.ixdelix.communitymodule.R
import com.dratavan.android.dialog.base.BaseDialog

class CommunityPublishDialog(context: Context) :
    BaseDialog<CommunityPublishDialog>(
        context,
        R.style.community_publish_dialog_style
    ) {

    /**
     * Root container; it fades in and out, closes the dialog when tapped and takes the optional
     * background bitmap.
     */
    private var mainLayout:View? = null

    private var articleButton:View? = null

    private var miniBlogButton:View? = null

    private var menuButton:View? = null

    private var menuIcon:ImageView? = null

    /**
     * Optional; when null, the layout keeps the background it was inflated with.
     */
    private var background: Bitmap? = null

    /**
     * Held here until setUiBeforShow attaches it; a null value leaves the button with no click
     * listener.
     */
    private var articleClickListener: View.OnClickListener? = null

    private var miniBlogClickListener: View.OnClickListener? = null

    private fun startEnterAnimation() {
        // Both buttons are hidden first so the push-in starts from nothing; the mini-blog button
        // stays invisible until its delayed runnable runs 100 ms later.
        articleButton?.visibility = View.INVISIBLE
        miniBlogButton?.visibility = View.INVISIBLE
        mainLayout?.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.community_mainactivity_fade_in)
        )
        menuIcon?.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.community_mainactivity_rotate_right)
        )
        articleButton?.visibility = View.VISIBLE
        articleButton?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.community_mainactivity_push_bottom_in
            )
        )
        // The 100 ms delay staggers the second button behind the article button.
        miniBlogButton?.postDelayed(
            {
                miniBlogButton?.visibility = View.VISIBLE
                miniBlogButton?.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.community_mainactivity_push_bottom_in
                    )
                )
            }, 100
        )
    }

    /**
     * Public so callers can close the dialog with the same animation that the back key and menu
     * button use.
     */
    fun startExitAnimation() {
        mainLayout?.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.community_mainactivity_fade_out)
        )
        menuIcon?.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.community_mainactivity_rotate_apla_left)
        )
        // Dismissal is posted 400 ms ahead so the fade, rotate and push-out animations can play
        // before the window goes.
        menuIcon?.postDelayed({ dismiss() }, 400)
        articleButton?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.community_mainactivity_push_bottom_out
            )
        )
        articleButton?.visibility = View.INVISIBLE
        // The mini-blog button leaves 50 ms after the article button, mirroring the staggered
        // entry.
        miniBlogButton?.postDelayed(
            {
                miniBlogButton?.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.community_mainactivity_push_bottom_out
                    )
                )
                miniBlogButton?.visibility = View.INVISIBLE
            }, 50
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // window!! throws if the dialog has no window; both dimensions are set to MATCH_PARENT so
        // the dialog covers the whole screen.
        val params = window!!.attributes
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = params
    }

    override fun onCreateView(): View {
        // Inflated with no parent; the view fields stay null until this runs, so the animations
        // and setUiBeforShow depend on it.
        val contentView = layoutInflater.inflate(getLayoutId(), null)
        widthRatio(1f)
        heightRatio(1f)
        dimEnabled(false)

        mainLayout = contentView.findViewById<View>(R.id.mainPublish_dialog_rlMain)
        articleButton = contentView.findViewById<View>(R.id.mainPublish_dialog_llBtnArticle)
        miniBlogButton = contentView.findViewById<View>(R.id.mainPublish_dialog_llBtnMiniBlog)
        menuButton = contentView.findViewById<View>(R.id.mainPublish_dialog_llBtnMenu)
        menuIcon = contentView.findViewById<ImageView>(R.id.mainPublish_dialog_ivMenu)
        return contentView;
    }

    fun getLayoutId(): Int {

        return R.layout.community_popup_community;

    }

    /**
     * The back key is consumed while showing so the exit animation plays instead of an immediate
     * close; other keys, or a back press when not showing, go to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing) {
            startExitAnimation()
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setUiBeforShow() {
        articleButton?.setOnClickListener(articleClickListener)
        miniBlogButton?.setOnClickListener(miniBlogClickListener)
        // menuButton!! and mainLayout!! throw if onCreateView did not find these views.
        menuButton!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                startExitAnimation()
            }
        })
        mainLayout!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                startExitAnimation()
            }
        })
        // The layout's background is replaced only when a bitmap was supplied.
        background?.let { mainLayout!!.background = BitmapDrawable(it) }
    }

    override fun show() {
        // The status-bar setting goes on the window before super.show.
        com.dratavan.android.lib.systembar.SystemBarHelper.immersiveStatusBar(window, 0f)
        super.show()
        // Runs after super.show so the animations start on views that are attached and visible.
        startEnterAnimation()
    }

    /**
     * The bitmap is read only in setUiBeforShow, so one set after that hook has run is not
     * applied.
     */
    fun setBackgroundBitmap(background:Bitmap?){
        this.background = background
    }

    /**
     * Returns this for chaining; like the bitmap, the listener is attached only when
     * setUiBeforShow runs.
     */
    fun setArticleClickListener(listener: View.OnClickListener): CommunityPublishDialog {
        articleClickListener = listener
        return this
    }

    fun setMiniBlogClickListener(listener: View.OnClickListener): CommunityPublishDialog {
        miniBlogClickListener = listener
        return this
    }
}
