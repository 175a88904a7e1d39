/*
 * Debug host activity for the community module: it inflates a layout with a fragment container and
 * makes the status bar translucent and dark. It then asks ARouter for the community root fragment
 * and adds it to that container. Back presses first go to the video player, so a full-screen video
 * closes before the activity does.
 */
package com.ixdelix.communitymodule.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.ui.fragment.rootfragment.CommunityRootFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager

class CommunityMainActivity : AppCompatActivity() {

    /**
     * Stays null when the router returns no fragment, in which case the container is left empty.
     */
    private var rootFragment: CommunityRootFragment? = null

    private fun initData() {
        // Runs from onCreate after setContentView, because the transaction needs
        // R.id.community_container to exist in the inflated layout.
        rootFragment = ARouter.getInstance().build("/CommunityModule/COMMUNITY_ROOT_FRAGMENT").navigation() as CommunityRootFragment?
        rootFragment?.let {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.community_container, it)
                    .commit()
        }
    }

    override fun onBackPressed() {
        // backFromWindowFull returns true when it has consumed the press by leaving full-screen
        // playback, so the activity must not also finish.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_activity_main)
        CommonUtils.setTranslucent(this)
        CommonUtils.setStatusBarDarkMode(this)
        initData()
    }

}
