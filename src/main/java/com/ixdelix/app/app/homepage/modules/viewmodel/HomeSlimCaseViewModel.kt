/*
 * Handles clicks on the slim-case card. The two navigation entries each log an analytics event and
 * open their case screen from the view's activity. The more-coach entry jumps to the community
 * page for "TYPE_SLIM_STAR" and logs its own event.
 */
package com.ixdelix.app.app.homepage.modules.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.app.slimcase.CaseFatReducingFriendFragment
import com.ixdelix.app.app.slimcase.CaseHeavyChangeFragment
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityPageEvent
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.dratavan.android.lib.extension.findActivity

/**
 * 减脂案例 ViewModel：卡片内两个导航入口（减脂好友、体重大变化）的点击事件 + 数据可见性。
 *
 * @property visible 卡片是否可见。
 */
class HomeSlimCaseViewModel : BaseViewModel() {

  val visible = MutableLiveData<Boolean>()

  fun onFriendClick(view: View) {
    MobclickBean.onEvent("HP400_case_friend")
    // The !! throws if the view is not inside an activity, and the same holds for onChangeClick.
    CaseFatReducingFriendFragment.start(view.findActivity()!!)
  }

  fun onChangeClick(view: View) {
    MobclickBean.onEvent("HP400_case_change")
    CaseHeavyChangeFragment.start(view.findActivity()!!)
  }

  fun onMoreCoachClick(view: View) {
    // The jump comes before the analytics event.
    CommunityPageEvent.jumpCommunityPage("TYPE_SLIM_STAR")
    MobclickBean.onEvent("HP394_recommendation_coach_more")
  }
}
