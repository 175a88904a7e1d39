/*
 * Hosts a fragment found by an ARouter path inside one activity. launch packs the path, a no-title
 * flag and a title into the intent, and initVariable reads them back. The flag then picks the
 * layout and the status bar handling, and the title becomes the header text. The flag defaults to
 * true both when launching and when reading, and the field starts as true, so the bare layout is
 * used unless a caller asks otherwise.
 */
package com.ixdelix.commonlibrary.base.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.app.LBaseFragment

class IxdelixArouterNoTitleActivity : IxdelixCupertinoTitleActivity() {

    private var noTitle = true
    private var headerTitle = ""

    // 获取fragment实例
    override fun getFragmentInstance(intent: Intent?): Fragment? {
        intent?.apply {
            // With a null intent or no info extra, the base class supplies the fragment; otherwise
            // the path is resolved by ARouter, and the route must yield an LBaseFragment for the
            // cast to succeed.
            getStringExtra(infoKey)?.let {
                return ARouter.getInstance()
                    .build(it)
                    .navigation() as LBaseFragment
            }
        }
        return super.getFragmentInstance(intent)
    }

    // 标题
    override fun getHeaderTitle(): String? {
        return headerTitle
    }


    override fun getLayoutResId(): Int {
        return if (noTitle) R.layout.common_activity_no_title else super.getLayoutResId()
    }

    override fun initStatusBar() {
        if (noTitle) {
            StatusBarUtils.setStatusBarAlpha(activity,0f)
        } else {
            super.initStatusBar()
        }
    }

    //参数赋值操作
    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        noTitle = intent.getBooleanExtra(noTitleKey, true)
        headerTitle = intent.getStringExtra(titleKey).orDefault("")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        newConfig.toString().logWithHint("onConfigurationChanged")
    }

    companion object {
        var noTitleKey="SIMPLE_AROUTER_ACTIVITY_NO_TITLE"
        var titleKey="SIMPLE_AROUTER_ACTIVITY_TITLE"
        var infoKey="SIMPLE_AROUTER_ACTIVITY_INFO"
        /**
         * The current top activity is both context and starter; the default requestCode of -1
         * calls startActivity, while any other value, e.g. 100, starts for a result delivered back
         * to that top activity.
         */
        fun launch(targetFragmentPath: String, map: Map<String, *>? = null, noTitle: Boolean = true, title: String = "", requestCode: Int = -1) {
            val bundle = LBaseActivity.getTargetExtraBundle(map)
             val activity = App.getInstance().topActivity
            val intent = Intent(activity, IxdelixArouterNoTitleActivity::class.java).apply {
                putExtra(infoKey, targetFragmentPath)
                putExtra(noTitleKey, noTitle)
                putExtra(titleKey, title)
                // Added last, so map entries that use the same key names override the three fixed
                // extras.
                putExtras(bundle)
            }
            if (requestCode == -1)
                activity.startActivity(intent)
            else
                activity.startActivityForResult(intent, requestCode)
        }
    }


}
