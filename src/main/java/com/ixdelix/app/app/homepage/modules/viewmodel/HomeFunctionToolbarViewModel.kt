/*
 * Backs the home toolbar with LiveData for title, enabled state, badge count, scroll state and a
 * greeting that every instance shares through the companion object. The message, tools and
 * scale-up handlers first log an analytics event picked by the mode given to setMode, then open a
 * screen from the view's activity. recordWeight chooses between a restriction dialog, the
 * coach-binding screen, an optional principles dialog and launching the weighing activity for a
 * result. bindScrollListener turns scroll offsets into the scrolled flag, using a gap between the
 * on and off thresholds.
 */
package com.ixdelix.app.app.homepage.modules.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.R
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.activity.fragment.ConversationListFragment
import com.ixdelix.app.app.fragment.BindCoachFragment
import com.ixdelix.app.app.homepage.HomeRecordFragment
import com.ixdelix.app.app.homepage.MoreModulesFragment
import com.ixdelix.app.widget.dialog.InfoDialog
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.dataserviceslibrary.bean.user.PrinciplesBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog
import com.dratavan.android.lib.utils.dpToPx
import com.dratavan.android.lib.extension.findActivity

/**
 * 首页功能工具栏 ViewModel：消息、工具箱、上秤入口及上滑状态。
 */
class HomeFunctionToolbarViewModel : BaseViewModel() {

  val title = MutableLiveData<String?>()

  val enabled = MutableLiveData<Boolean?>()

  /** 是否已上滑 */
  val scrolled = MutableLiveData<Boolean>()

  /**
   * 标记：当前应用场景模式。0=Coach400,1=HP400,2=SM400,3=ISP400,4=FSP400
   */
  private var mode: Int = 0

  /**
   * 设置当前模式
   * @param mode 模式
   */
  fun setMode(mode: Int) {
    this.mode = mode
  }

  val badgeCount = MutableLiveData<Int>()

  val iconSize = dpToPx(14)

  /**
   * 统一同步一个数据源
   */
  val greeting: MutableLiveData<String?> = greetingLiveData

  fun setFlag(page: Boolean) {

  }

  fun onNoopClick(view: View) {

  }

  /**
   * 消息，结构统一，[ConversationListFragment]
   */
  fun onMessageClick(view: View) {
    // The mode only picks the event name; a value outside 0..4 matches no branch, so nothing is
    // logged, but the conversation list still opens.
    when (mode) {
      0 -> MobclickBean.onEvent("coach400_news")
      1 -> MobclickBean.onEvent("HP400_news")
      2 -> MobclickBean.onEvent("SM400_news")
      3 -> MobclickBean.onEvent("")
      4 -> MobclickBean.onEvent("")
    }
    // The view must sit inside an activity, because the !! throws when findActivity returns null.
    ConversationListFragment.intentTo(view.findActivity()!!)
  }

  /**
   * 工具箱，结构统一，[MoreModulesFragment]
   */
  fun onToolsClick(view: View) {
    when (mode) {
      0 -> MobclickBean.onEvent("coach400_tool")
      1 -> MobclickBean.onEvent("HP400_tool")
      2 -> MobclickBean.onEvent("SM400_tool")
      3 -> MobclickBean.onEvent("")
      4 -> MobclickBean.onEvent("")
    }
    MoreModulesFragment.start(view.findActivity()!!, "")
  }

  /**
   * 上秤，结构统一
   */
  fun onScaleUpClick(view: View) {
    when (mode) {
      0 -> MobclickBean.onEvent("coach400_scale_up")
      1 -> MobclickBean.onEvent("HP400_scale_up")
      2 -> MobclickBean.onEvent("SM400_scale_up")
      3 -> MobclickBean.onEvent("ISP400_scale_up")
      4 -> MobclickBean.onEvent("FSP400_scale_up")
    }
    // The same shared path is reached by calling recordWeight directly, so the checks below apply
    // to both entry points.
    recordWeight(view.findActivity()!!)
  }

  /**
   * 上秤
   * @param activity 上下文
   */
  fun recordWeight(activity: Activity) {
    // This event is logged on every call, in addition to the mode-specific event from
    // onScaleUpClick.
    MobclickBean.onEvent("tools_one_key_scale")
    // Branch order matters: if both flags are set, only the limited dialog shows and the
    // coach-binding screen is not opened.
    when {
      AppLocalData.isWeightIsLimited -> {
        showLimitedDialog(activity, "您的账号被其他用户举报\n暂时无法上秤")
      }
      AppLocalData.isWeightForbidden -> {
        // A forbidden account is sent to the coach-binding screen with argument 1 instead of
        // weighing.
        BindCoachFragment.start(activity, 1)
      }
      else -> {
        val intent = Intent(activity, WeightExperimentActivity::class.java)
        // The principles check runs only for users who have a coach and are online; every other
        // case starts weighing at once.
        if (UserConfigProvider.getInstance().userIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH && NetworkUtils2.isNetworkConnected(activity)) {
          val principlesBeans = UserConfigProvider.getInstance().principlesInfo
          var principlesBean: PrinciplesBean? = null
          if (principlesBeans != null) {
            // Takes the first principle whose category is 4 and ignores any later matches.
            for (bean in principlesBeans) {
              if (bean.category == 4) {
                principlesBean = bean
                break
              }
            }
          }
          // When that principle exists and is not yet agreed, weighing starts only from the
          // dialog's confirm callback.
          if (principlesBean != null && !principlesBean.hasAgreed) {
            val principlesDialog = PrinciplesDialog(activity, 1)
            principlesDialog.setConfirmCallback {
              principlesDialog.dismiss()
              // The request code HomeRecordFragment.sequence routes the weighing result back
              // through the activity's onActivityResult.
              activity.startActivityForResult(intent, HomeRecordFragment.sequence)
            }
            principlesDialog.show()
          } else {
            activity.startActivityForResult(intent, HomeRecordFragment.sequence)
          }
        } else {
          activity.startActivityForResult(intent, HomeRecordFragment.sequence)
        }
      }
    }
  }

  private fun showLimitedDialog(activity: Activity, message: String) {
    // Shows the given message in an info dialog with a close icon.
    val mInfoDialog = InfoDialog(activity, "", message, "", R.drawable.ic_main_color_closse)
    if (!mInfoDialog.isShowing) {
      mInfoDialog.show()
    }
  }

  /**
   * 监听 ScrollView 上滑并更新 [scrolled]
   */
  fun bindScrollListener(scrollView: NestedScrollView) {
    scrollView
      .setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
          // A positive dy means the content moved further down, since scrollY grew.
          val dy = scrollY - oldScrollY
          // Two thresholds keep the flag from flickering: it turns true at scrollY >= 300 px while
          // moving down, and false only at or below 300 px minus 14 dp while moving up. With 14 dp
          // = 42 px, offsets from 259 to 299 keep the current state. The value checks skip
          // repeated emissions to observers.
          if (scrollY >= 300 && dy > 0) {
            if (scrolled.value != true) {
              scrolled.value = true
            }
          } else if (scrollY <= 300 - dpToPx(14) && dy < 0) {
            if (scrolled.value == true) {
              scrolled.value = false
            }
          }
        }
      })
  }

  companion object {
    /**
     * postValue delivers the first greeting later on the main thread, so the value can still be
     * null right after the class loads.
     */
    private val greetingSource = MutableLiveData<String?>().apply {
      postValue(getGreetingText())
    }

    fun getGreetingText(): String {
      val str = CommonUtils.formatMillis(System.currentTimeMillis(), "")
      // The formatted time is compared as strings. Each range excludes its lower bound and
      // includes its upper one, so exactly "08:00" falls into the first branch, and anything after
      // "23:00" or up to "05:00" gets the night greeting.
      return when {
        str > "05:00" && str <= "08:00" -> ""
        str > "08:00" && str <= "11:00" -> ""
        str > "11:00" && str <= "13:00" -> ""
        str > "13:00" && str <= "17:00" -> ""
        str > "17:00" && str <= "19:00" -> ""
        str > "19:00" && str <= "23:00" -> ""
        str > "23:00" || str <= "05:00" -> "深夜了，晚安"
        else -> "深夜了，晚安"
      }
    }

    /**
     * The instance property greeting points to this one object, so refreshing it updates the
     * greeting in every toolbar.
     */
    val greetingLiveData: MutableLiveData<String?>
      get() = greetingSource

    /**
     * 刷新问候语
     */
    fun refreshGreeting() {
      // postValue lets this be called from any thread; observers get the new text on the main
      // thread.
      greetingLiveData.postValue(getGreetingText())
    }
  }
}
