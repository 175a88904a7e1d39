/*
 * Lets the signed-in account switch to the other identity bound to it, and reads and writes that
 * account's accept-consultation switch. refreshDoctorChangeInfo fills doctorChangeInfo, and an
 * observer set up in init turns it into payChannelLiveData. priceLiveData holds the current
 * account, read once when the view model is built. updateStatus loads the switch into
 * autoRenewLiveData, and refreshAutoRenewState saves a new value, reverting it if the call fails.
 * submit calls the switch endpoint, stores the returned IM info and user, then restarts the home
 * page from the view's activity.
 */
package com.ixdelix.app.app.doctor.checkout

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.activity.HomePage
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.doctor.ReqDoctorAcceptTalking
import com.ixdelix.dataserviceslibrary.bean.doctor.ResDoctorChangeInfo
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.findActivity
import com.dratavan.android.lib.extension.logError
import kotlinx.coroutines.launch

/**
 * 身份切换：当前账号与绑定的另一身份（医生/管理师）之间切换，以及接诊开关
 */
class CheckoutDoctorVm : BaseViewModel() {

    /** 绑定的另一账号 */
    val doctorChangeInfo = MutableLiveData<ResDoctorChangeInfo?>()
    /** 当前登录的是医生身份 */
    val agreedLiveData = MutableLiveData<Boolean>(UserConfigProvider.getInstance().isDoctor())
    /** 当前账号 */
    val priceLiveData = MutableLiveData<SimpleCheckoutUserInfo>(currentAccount())
    /** 另一账号 */
    val payChannelLiveData = MutableLiveData<SimpleCheckoutUserInfo>()
    /** 接诊开关 */
    val autoRenewLiveData = MutableLiveData<Boolean>()

    /**
     * Every new doctorChangeInfo value is mirrored into payChannelLiveData, so callers only set
     * doctorChangeInfo. A null info clears the other account.
     */
    init {
        doctorChangeInfo.observeForever { info ->
            payChannelLiveData.value = info?.let { SimpleCheckoutUserInfo(it.changeNickname, it.changeId.toString(), it.changeImageUrl) }
        }
    }

    /**
     * Returns null when no user is stored. A missing id becomes an empty string, so the result
     * always carries a non-null id.
     */
    private fun currentAccount(): SimpleCheckoutUserInfo? = UserConfigProvider.getInstance().userInfo?.let {
        SimpleCheckoutUserInfo(it.nickname, it.id.orEmpty(), it.image_url)
    }

    suspend fun refreshDoctorChangeInfo() {
        doctorChangeInfo.value = MicroApi.microNetApi.getChangeInfo().checkData()
    }

    /**
     * Any value other than 0 counts as open. If the response data is null, then null != 0 and the
     * switch is set to true. Failures only log and leave the current value untouched.
     */
    suspend fun updateStatus() {
        runCatching { MicroApi.microNetApi.getAcceptTalkingStatus().checkData() }
            .onSuccess { autoRenewLiveData.value = it?.acceptTalking != 0 }
            .onFailure { it.logError() }
    }

    suspend fun refreshAutoRenewState(open: Boolean) {
        runCatching { MicroApi.microNetApi.editAcceptTalking(ReqDoctorAcceptTalking.init(open)).checkData() }
            .onFailure {
                // The switch already shows the requested state, so on failure it is set back to
                // the opposite. For example, asking for open = true and failing sets it to false.
                autoRenewLiveData.value = !open
                showToast(it.message)
            }
    }

    /** 切换到另一身份并以其身份重进首页 */
    fun submit(v: View) {
        // On failure or a null user, only a toast is shown and the stored account stays as it was.
        launch {
            try {
                val bean = MicroApi.microNetApi.changeUserInfo()
                val user = bean.user
                if (!bean.isSuccess || user == null) {
                    showToast(bean.errormessage)
                    return@launch
                }
                // The IM info is stored before the user is saved, and the home page is restarted
                // only after both are stored. This way the relaunched page reads the new identity.
                UserConfigProvider.getInstance().userImInfo = bean.imInfo
                UserConfigProvider.getInstance().saveUserInfo(user, true)
                // If the view has no activity, the account is still switched but the home page is
                // not restarted.
                v.findActivity()?.let { HomePage.reIntentTo(it) }
            } catch (e: Throwable) {
                e.logError()
                showToast(e.message)
            }
        }
    }
}
