/*
 * Open base Activity built on RxAppCompatActivity. It fetches the InputMethodManager in onCreate,
 * hides the keyboard on back, pairs Umeng analytics calls with resume and pause, and offers
 * loading-dialog, Snackbar and toast helpers. The companion's init turns on AppCompat vector
 * drawables from resources when the class is first loaded.
 */
package com.ixdelix.commonlibrary.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDelegate
import com.ixdelix.commonlibrary.util.ToastUtils
import com.google.android.material.snackbar.Snackbar
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent

open class BaseActivity : RxAppCompatActivity() {
    protected var inputMethodManager: InputMethodManager? = null

    /**
     * hide LoadingDialog
     */
    open fun hideLoading() {
        LoadingDialogUtils.dismissLoading(this)
    }

    protected fun hideSoftKeyboard() {
        // Hiding is skipped only when the mode is exactly SOFT_INPUT_STATE_HIDDEN.
        // inputMethodManager stays null until onCreate has run, and in that case nothing is
        // hidden.
        if (window.attributes.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            return
        }
        if (currentFocus != null) {
            // 隐藏键盘
            inputMethodManager?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onBackPressed() {
        hideSoftKeyboard()
        super.onBackPressed()
    }

    // region 生命周期
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a MAIN/LAUNCHER intent reaches an activity that isn't the root of its task, the
        // activity finishes at once. The task that is already running stays in front instead of
        // getting a second copy, and the return also skips the keyboard and push setup.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            val action = intent.action
            if (intent.action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        PushAgent.getInstance(this).onAppStart()
    }

    @CallSuper
    override fun onPause() {
        MobclickAgent.onPause(this)
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        MobclickAgent.onResume(this)
        super.onResume()
    }
    // endregion

    /**
     * show LoadingDialog
     */
    open fun showLoading() {
        LoadingDialogUtils.showLoading(this, cancelButtonClickListener = null)
    }

    /**
     * 通过Snack bar显示给用户一个提示
     * @param contentMsg 消息内容
     * @param buttonMsg 按钮显示的文字
     */
    fun showSnackMsg(contentMsg: String, buttonMsg: String) {
        val rootView = findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(rootView, contentMsg, Snackbar.LENGTH_LONG)
        // The action button only dismisses the Snackbar.
        snackbar.setAction(buttonMsg) { snackbar.dismiss() }
        snackbar.show()
    }

    open fun showToast(toastMsg: String?) {
        // A null message or resource id is ignored.
        toastMsg?.let { ToastUtils.showToast(this, it) }
    }

    fun showToast(stringRes: Int?) {
        stringRes?.let { ToastUtils.showToast(this, stringRes) }
    }

    companion object {

        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
