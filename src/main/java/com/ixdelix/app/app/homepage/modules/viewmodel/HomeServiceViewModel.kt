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
import com.dratavan.android.lib.a.n_2
import com.hyphenate.chat.EMMessage
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.c

class HomeServiceViewModel : BaseViewModel() {

  override fun onCleared() {
    super.onCleared()
    disposable?.dispose()
  }

  private var disposable: Disposable? = null

  /**
   * 点击咨询教练
   */
  fun onAskCoachClick(view: View) {
    MobclickBean.onEvent("HP400_process_consultation")
    if (UserConfigProvider.getInstance().userIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_NO_COACH) {
      CoachGeneralFragment.intentTo(n_2.a(view)!!)
    } else {
      n_2.a(view)?.let {
        com.dratavan.android.dialog.utils.a.a(it, "")
      }
      ConsultRequest.getInstance().consultLegacy(
        "180"
      ) {
        n_2.a(view)?.let {
          com.dratavan.android.dialog.utils.a.a(it)
        }
      }
    }
  }

  /**
   * 获取联系人后进入聊天
   */
  fun onConsultClick(view: View) {
    n_2.a(view)?.let {
      com.dratavan.android.dialog.utils.a.a(it, "")
    }
    disposable = RepositoryFactory.contactsRepository.getContactsInfo()
      .observeSafely()
      .subscribe({
        n_2.a(view)?.let {
          com.dratavan.android.dialog.utils.a.a(it)
        }
        ProviderManager.ixdelixProvider?.goChatActivity(EMMessage.ChatType.Chat, it.huanxinID)
      }, {
        n_2.a(view)?.let {
          com.dratavan.android.dialog.utils.a.a(it)
        }
      })
  }

  /**
   * 购买
   */
  fun onPurchaseClick(view: View) {
    MobclickBean.onEvent("HP400_process_purchase")
    c.c().b(EventHomeJump(4))
  }
}
