/*
 * Backs the user-profile screen: it exposes the repository's user-entry LiveData, opens the
 * phone-change screen, checks phone numbers and submits profile edits. An edit goes through
 * updateUser, which returns a MediatorLiveData already set to loading. If the avatar changed, it
 * is uploaded first and its URL is copied into the new bean. doEditUser then sends the update on
 * the IO scheduler and posts success or error on the main thread.
 */
package com.ixdelix.app.app.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.app.mine.ChangePhoneFragment
import com.ixdelix.app.user.UserRepository
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.EditBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserEntry
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.dratavan.android.lib.extension.getActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class UserInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = UserRepository()


    fun openChangePhone(v: View) {
        // The !! throws when getActivity finds no activity for this view.
        val ac = v.getActivity()!!
        ChangePhoneFragment.start(ac)
    }


    fun loadUserLiveData(): MutableLiveData<Resource<UserEntry>> {
        return repository.loadUserEntry()
    }


    fun updateUser(new: UserBean?, old: UserBean?, flag: Int): MutableLiveData<Resource<EditBean>> {
        val liveData = MediatorLiveData<Resource<EditBean>>()
        liveData.value = Resource.loading()
        // Both values are read through ?., so two null beans compare equal and go straight to the
        // edit without an upload.
        if (new?.image_url != old?.image_url){
            // 头像变更时先上传头像，无论成功与否都继续修改资料
            liveData.addSource(repository.uploadAvatar(new?.image_url)) { resource ->
                if (resource?.status == Resource.STATUS.SUCCESS){
                    new?.image_url = resource.data?.url.orEmpty()
                }
                doEditUser(new, flag, liveData)
            }
        }else {
            doEditUser(new, flag, liveData)
        }

        return liveData
    }

    @SuppressLint("CheckResult")
    private fun doEditUser(new: UserBean?, flag: Int, liveData: MediatorLiveData<Resource<EditBean>>) {
        // new must be non-null here or the !! throws; flag is passed to the repository unchanged.
        repository.updateUserInfo(new!!, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        liveData.value = Resource.success(it)
                        // Only a successful edit passes the bean, with any uploaded avatar URL
                        // already applied, to saveUserAsync along with isShowApplyPop.
                        repository.saveUserAsync(new, it.isShowApplyPop)
                    } else {
                        liveData.value = Resource.error(it.errormessage, it)
                    }

                }, ErrorConsumer(liveData))
    }

    private class ErrorConsumer(private val liveData: MediatorLiveData<Resource<EditBean>>) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            // A stream error carries no server message, so every failure maps to the fixed key
            // "edit_error", which replaces the loading state.
            liveData.value = Resource.error("edit_error")
        }
    }


     fun isValidPhone(phone: String?): Boolean {
        // Requires exactly 11 characters that StringUtils.isDigitsOnly accepts: "12345678901"
        // passes, while null or a 10-digit string fails.
        return if (phone == null
            || phone.length != 11
            || !StringUtils.isDigitsOnly(phone)
        ) {
            false
        } else true
    }




}
