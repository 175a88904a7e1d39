package com.ixdelix.app.app.mine

import android.app.Activity
import android.content.Intent
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.util.StatusBarUtils

class BindPhoneActivity : BLBaseActivity(){

    companion object {
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, BindPhoneActivity::class.java))
        }
    }
    override fun initView() {
        super.initView()
        StatusBarUtils.setupStatusBar(activity)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_normal_container
    }

    // activity_normal_container hosts BindPhoneFragment directly; ChangePhoneFragment opens in its own activity,
    // so the back key needs nothing beyond the default
}
