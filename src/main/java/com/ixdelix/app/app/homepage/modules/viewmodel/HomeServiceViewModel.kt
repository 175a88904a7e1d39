/*
 * Handles clicks on the home service card: asking a coach, starting a consult chat and going to
 * purchase. Users without a coach go to the coach screen. Others see a loading dialog while a
 * legacy consult request with code "180" runs, and the dialog closes in its callback. The consult
 * click loads the current coach from the contacts repository, closes the loading dialog on success
 * or error, and opens a chat by the coach's huanxinID. The subscription is kept and disposed when
 * the view model is cleared.
 */
package com.ixdelix.app.app.homepage.modules.viewmodel

import android.view.View
import com.ixdelix.app.activity.coach.CoachGeneralFragment
import com.ixdelix.app.app.bean.event.EventHomeJump
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.dratavan.android.lib.extension.findActivity
import com.hyphenate.chat.EMMessage
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class HomeServiceViewModel : BaseViewModel() {

  override fun onCleared() {
    super.onCleared()
    // Disposes the consult subscription so its callbacks stop once the view model is gone.
    disposable?.dispose()
  }

  /**
   * Holds the subscription started by onConsultClick.
   */
  private var disposable: Disposable? = null

  /**
   * 点击咨询教练
   */
  fun onAskCoachClick(view: View) {
    MobclickBean.onEvent("HP400_process_consultation")
    if (UserConfigProvider.getInstance().userIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_NO_COACH) {
      CoachGeneralFragment.intentTo(view.findActivity()!!)
    } else {
      // Loading is shown only if an activity is found; the consult request is sent either way.
      view.findActivity()?.let {
        com.dratavan.android.dialog.utils.LoadingDialogUtils.showLoading(it, "")
      }
      ConsultRequest.getInstance().consultLegacy(
        "180"
      ) {
        view.findActivity()?.let {
          com.dratavan.android.dialog.utils.LoadingDialogUtils.dismissLoading(it)
        }
      }
    }
  }

  /**
   * 获取联系人后进入聊天
   */
  fun onConsultClick(view: View) {
    view.findActivity()?.let {
      com.dratavan.android.dialog.utils.LoadingDialogUtils.showLoading(it, "")
    }
    disposable = RepositoryFactory.contactsRepository.currentCoach
      .observeSafely()
      .subscribe({
        view.findActivity()?.let {
          com.dratavan.android.dialog.utils.LoadingDialogUtils.dismissLoading(it)
        }
        // The coach and the provider may both be null: a null coach passes a null ID, and a
        // missing provider opens no chat.
        ProviderManager.ixdelixProvider?.goChatActivity(EMMessage.ChatType.Chat, it?.huanxinID)
      }, {
        view.findActivity()?.let {
          com.dratavan.android.dialog.utils.LoadingDialogUtils.dismissLoading(it)
        }
      })
  }

  /**
   * 购买
   */
  fun onPurchaseClick(view: View) {
    MobclickBean.onEvent("HP400_process_purchase")
    // Posts EventHomeJump with value 4 on the default EventBus for whoever handles home
    // navigation.
    EventBus.getDefault().post(EventHomeJump(4))
  }
}
