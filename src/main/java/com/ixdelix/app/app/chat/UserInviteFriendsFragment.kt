/*
 * Shows a screen of three invite choices, and each row opens its own full-screen H5 page with the
 * same "isBeauty" to 1 argument. Callers open it through the companion start, which passes this
 * fragment and IxdelixCupertinoTitleActivity to LBaseActivity.startActivity.
 */
package com.ixdelix.app.app.chat

import android.app.Activity
import android.widget.RelativeLayout

import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.dratavan.android.lib.app.LBaseActivity

class UserInviteFriendsFragment : BLBaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_user_invite_friends

    override fun initView() {
        super.initView()
        setTitle("邀请类型选择")
        // view!! throws if initView runs before the fragment view exists, so these lookups rely on
        // being called after the layout is inflated.
        view!!.findViewById<RelativeLayout>(R.id.rl_invite_friends_1).setOnClickListener {
            H5Urls.blhtml_link_recommend_diabetes.goToFullScreenWeb("isBeauty" to 1)
        }
        // Each row differs only in which H5Urls entry it opens.
        view!!.findViewById<RelativeLayout>(R.id.rl_invite_friends_2).setOnClickListener {
            H5Urls.blhtml_link_recommend_stayage.goToFullScreenWeb("isBeauty" to 1)
        }
        view!!.findViewById<RelativeLayout>(R.id.rl_invite_friends_3).setOnClickListener {
            H5Urls.blhtml_link_recommend_fat.goToFullScreenWeb("isBeauty" to 1)
        }
    }

    companion object {
        fun start(activity: Activity) {
            LBaseActivity.startActivity(
                    activity,
                    UserInviteFriendsFragment::class.java,
                    IxdelixCupertinoTitleActivity::class.java
            )
        }
    }
}
