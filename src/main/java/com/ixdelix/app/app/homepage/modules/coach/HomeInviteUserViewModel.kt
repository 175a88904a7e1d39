/*
 * Fetches invite QR code information and passes each result to the invitationInfoData callback.
 * The request runs on the IO scheduler, reports on the main thread and is bound to the given
 * fragment's lifecycle.
 */
package com.ixdelix.app.app.homepage.modules.coach

import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.InvitationInfoBean
import com.dratavan.android.lib.app.LBaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 首页「邀请用户」：拉取邀请二维码信息
 */
class HomeInviteUserViewModel : BaseViewModel() {

    init {
        // 创建后未被引用的 LiveData
        MutableLiveData<Any>()
    }

    /**
     * Defaults to a no-op, so a result that arrives before the caller assigns a handler is
     * dropped.
     */
    var invitationInfoData: (InvitationInfoBean) -> Unit = {}

    fun loadInviteQrCode(fragment: LBaseFragment) {
        IxdelixApi.NetApi.Factory.getApi().getInviteGrcode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(fragment.bindToLifecycle())
            .subscribe(
                { invitationInfoData(it) },
                {}
            ).isDisposed
    }
}
