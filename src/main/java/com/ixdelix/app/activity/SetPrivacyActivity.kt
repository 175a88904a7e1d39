/*
 * Shows two privacy switches, location display and post state, and a link to the blacklist page,
 * then returns the final switch states to the caller. Each switch is a pair of TextViews whose
 * isEnabled flags are kept opposite: the "open" view is enabled when the setting is on. A row tap
 * sends the requested value through SetPrivacyPresenter, and switchOnOrOff flips the pair. Leaving
 * the screen by the back button or the back key packs the "open" flags into the result.
 */
package com.ixdelix.app.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.app.presenter.MinePresenter
import com.ixdelix.app.presenter.SetPrivacyPresenter
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.extension.addUrlParams

class SetPrivacyActivity : BaseMVPActivity<IPrivacyView, SetPrivacyPresenter>(), IPrivacyView, View.OnClickListener {

    /**
     * These keys name both the intent extras read in initData and the type strings passed to
     * setPrivacy and switchOnOrOff.
     */
    private val positonType = "position"
    private val topycType = "topic"

    override fun init() {
        CommonUtils.setLightMode(this, R.color.white, 0)
    }

    override fun initData() {
        // A missing extra counts as on.
        val showPosition = intent.getBooleanExtra(positonType, true)//   开启 或者 关闭
        val showTopyc = intent.getBooleanExtra(topycType, true)

        // Sets the pair up opposite each other: when the setting is on, open is enabled and off is
        // disabled.
        findViewById<TextView>(R.id.tv_open_show_location).isEnabled = showPosition
        findViewById<TextView>(R.id.tv_off_show_location).isEnabled = !showPosition//如果开启了就不能在重复触发
        findViewById<TextView>(R.id.tv_open_post_state).isEnabled = showTopyc
        findViewById<TextView>(R.id.tv_off_post_state).isEnabled = !showTopyc
    }

    override fun initView() {

    }

    override fun initEvent() {
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            setState()
        }
        findViewById<LinearLayout>(R.id.ll_show_post_location).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_show_post_state).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_manager_black_list).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val viewId = v?.getId()
        //显示位置
        if (viewId != null && viewId == R.id.ll_show_post_location) {
            // True when the setting is currently off. For example, with location on, open is
            // enabled and off is disabled, so b is false || false = false and 0 (turn off) is
            // sent; with location off, b is true and 1 is sent.
            val b = !findViewById<TextView>(R.id.tv_open_show_location).isEnabled || findViewById<TextView>(R.id.tv_off_show_location).isEnabled
            mPresenter.setPrivacy(positonType, if (b) 1 else 0)
        }//状态
        else if (viewId != null && viewId == R.id.ll_show_post_state) {
            val b = !findViewById<TextView>(R.id.tv_open_post_state).isEnabled || findViewById<TextView>(R.id.tv_off_post_state).isEnabled
            mPresenter.setPrivacy(topycType, if (b) 1 else 0)
        }
        //黑名单
        else if (viewId != null && viewId == R.id.ll_manager_black_list) {
            // Opens the blacklist page in a full-screen web view, with close=1 added through
            // addUrlParams.
            FullScreenWebActivity.start(this, "https://bbs.shop.example/page/api/vuecommunity/dist/index.html#/blacklist".addUrlParams(mapOf("close" to "1")))
        }
    }


    /**
     * The back key runs the same result path as the back button; setState has already called
     * finish(), so false is returned without passing the key to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setState()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 后退动作的判断
     */
    private fun setState() {
        // Reports only the "open" view of each pair, which equals the setting's current on/off
        // value.
        val intent = Intent()
        intent.putExtra("SHOWPOSITION", findViewById<TextView>(R.id.tv_open_show_location).isEnabled)
        intent.putExtra("SHOWTOPIC", findViewById<TextView>(R.id.tv_open_post_state).isEnabled)
        setResult(MinePresenter.getPrivacyResultCode(), intent)
        finish()
    }


    /**
     * Inverts both views of the named pair, so they stay opposite; an unknown type changes
     * nothing.
     */
    override fun switchOnOrOff(type: String) {
        if (type == positonType) {
            findViewById<TextView>(R.id.tv_open_show_location).isEnabled = !findViewById<TextView>(R.id.tv_open_show_location).isEnabled
            findViewById<TextView>(R.id.tv_off_show_location).isEnabled = !findViewById<TextView>(R.id.tv_off_show_location).isEnabled
        } else if (type == topycType) {
            findViewById<TextView>(R.id.tv_open_post_state).isEnabled = !findViewById<TextView>(R.id.tv_open_post_state).isEnabled
            findViewById<TextView>(R.id.tv_off_post_state).isEnabled = !findViewById<TextView>(R.id.tv_off_post_state).isEnabled
        }
    }

    override fun initPresenter(): SetPrivacyPresenter {
        return SetPrivacyPresenter()
    }

    override fun attachView(): IPrivacyView {
        return this
    }

    override fun initLayout(): Int {
        return R.layout.mine_activity_privacy
    }


}
