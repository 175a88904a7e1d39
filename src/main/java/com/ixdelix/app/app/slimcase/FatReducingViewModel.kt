/*
 * Reads the phone numbers from the device contacts, uploads them, and exposes the friends returned
 * as live data with a count and a tip text. loadContacts does the query and the request and sets
 * isLoading around them. trackAuthorizationClick only asks for the contacts permission and stores
 * the grant in loading, so something else has to call loadContacts after the grant.
 */
package com.ixdelix.app.app.slimcase

import android.Manifest
import android.provider.ContactsContract
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean
import com.dratavan.android.lib.extension.findActivity
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 我的减脂好友：读取通讯录中的手机号上传，得到正在减脂的好友
 * loading：是否已获得通讯录权限（已获得时显示好友列表，否则显示授权按钮）
 */
class FatReducingViewModel : BaseViewModel() {
    val friends = MutableLiveData<List<SlimFriendsBean>?>()
    val friendCount = MutableLiveData<Int>()
    val friendTip = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    fun loadContacts() {
        isLoading.value = true
        // The contacts are read on the calling thread, as the argument, before the request is
        // built.
        ApiRepository.fetchSlimFriends(readPhoneNumbers())
                .compose(MicroEntityTransformer())
                .subscribe({
                    val list = it.data.orEmpty()
                    friendCount.value = list.size
                    // A null data list is treated as empty, so the count becomes 0 and the tip
                    // starts with 0.
                    friendTip.value = "${list.size}位好友正在减脂"
                    friends.value = list
                    isLoading.value = false
                }, {
                    isError.value = it
                    // On failure the list becomes null, while the count and tip keep their last
                    // values.
                    friends.value = null
                    isLoading.value = false
                }).isDisposed
    }

    /** 授权读取通讯录 */
    fun trackAuthorizationClick(view: View) {
        val activity = view.findActivity() as? FragmentActivity ?: return
        RxPermissions(activity).request(Manifest.permission.READ_CONTACTS)
                .subscribe { granted -> loading.value = granted }
                .isDisposed
    }

    private fun readPhoneNumbers(): List<String> {
        val phones = ArrayList<String>()
        App.getAppContext().contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Spaces and hyphens are removed, e.g. "12 34-56" becomes "123456". A null number
                // is skipped.
                cursor.getString(0)?.replace(" ", "")?.replace("-", "")?.let { phones.add(it) }
            }
        }
        return phones
    }
}
