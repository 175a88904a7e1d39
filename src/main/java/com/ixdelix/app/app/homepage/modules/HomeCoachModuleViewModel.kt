/*
 * Backs the home page's exclusive coach module. fetchCoach loads coach data, optionally from
 * cache, into coachLive, and the click handlers read that value to open the coach page or a chat.
 * Search starts a consult request with a loading dialog that its callback dismisses whatever the
 * result.
 */
package com.ixdelix.app.app.homepage.modules

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeExclusiveCoach
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.google.gson.reflect.TypeToken
import com.dratavan.android.dialog.utils.dismissLoading
import com.dratavan.android.dialog.utils.showLoading
import com.dratavan.android.lib.extension.findActivity
import com.hyphenate.chat.EMMessage
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class HomeCoachModuleViewModel : BaseViewModel() {

    val keywordLive: MutableLiveData<String> = MutableLiveData()
    /**
     * The Boolean is the second element the cache transformer emits with each entity; the value
     * becomes null after a failed fetch.
     */
    val coachLive: MutableLiveData<Pair<ResHomeExclusiveCoach, Boolean>> = MutableLiveData()

    fun onSearchCoachClick(v: View) {
        //搜索教练
        if (v.context is Activity)
            // The loading dialog is shown only when the view's context is itself an Activity,
            // while the dismiss in the callback is attempted in any case.
            findActivity(v)?.run { showLoading(this, listener = null) }

        MobclickBean.onEvent("HP394_exclusive_coach")
        ConsultRequest.getInstance().consult("160") { succ ->
            findActivity(v)?.run { dismissLoading(this) }
        }
    }

    fun onCoachDetailClick(v: View) {
        //教练详情
        coachLive.getValue()?.first?.userId?.also {
            WebUrls.openPage(WebUrls.vcoachStudentUrl(it))
        }
    }

    fun onConsultClick(v: View) {
        //咨询
        MobclickBean.onEvent("HP394_consultation_coach")
        // When the coach has not yet handled the user's application, this branch builds the
        // waiting-message dialog and returns before any chat is opened.
        coachLive.getValue()?.first?.takeIf {
            it.unTreated
        }?.also {
            // findActivity must find an Activity for the view, or the !! throws.
            CustomNormalDialog(findActivity(v)!!).apply {
                setTitle("")
                setMessage("管理师还没有通过您的申请\n请耐心等待")
                addPositiveButton("") { }
            }
            return
        }
        ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, coachLive.getValue()?.first?.imId)
    }

    fun fetchCoach(isLocal: Boolean): Disposable {
        return ApiRepository.fetchCoachModule()
            .compose(BaseEntityTransformer())
            .compose(
                CacheTransformer(
                    object : TypeToken<BaseEntity<ResHomeExclusiveCoach>>() {},
                    "KEY_HOME_COACH"
                )
                    .apply {
                        // With isLocal the transformer uses cache plus network under the
                        // KEY_HOME_COACH key; otherwise it uses only the network.
                        if (isLocal) {
                            useCacheAndNetwork()
                        } else {
                            useNetworkOnly()
                        }
                    }
            )
            .doOnNext(Consumer {
                coachLive.setValue((it.first.data to it.second))
            })
            .subscribe(NoOpConsumer(), Consumer {
                coachLive.setValue(null)
            })
    }
}
