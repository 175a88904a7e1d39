/*
 * Loads one page of managed customers from the network into a LiveData and edits remark fields
 * inside that loaded page. loadCustomers posts a JSON body sorted by creation time, newest first.
 * The request is bound to the given fragment's lifecycle. Its result reaches userListLiveData on
 * the main thread, and failures go to the inherited isError. updateRemark then changes entries of
 * the same bean in place and refreshes the adapter, so it has no effect until a page has been
 * loaded.
 */
package com.ixdelix.coachmodule.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ixdelix.coachmodule.api.CoachApiHolder
import com.ixdelix.coachmodule.ui.view.manage.CustomerManagementFragmentItemAdapter
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerManagerUserListBean
import com.google.gson.JsonObject
import com.dratavan.android.lib.app.LBaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CustomerListViewModel :BaseViewModel(){

    val userListLiveData = MutableLiveData<CustomerManagerUserListBean>()

    fun loadCustomers(page:Int,dealerGroup:Int,fragment: LBaseFragment){
        val jsonObject = JsonObject().apply {
            addProperty("dealer_group",dealerGroup)
            addProperty("order_field","created")
            addProperty("order_type","desc")
            addProperty("page",page)
        }
        // Work runs on the io scheduler and results come back on the main thread, which is why the
        // callbacks can assign LiveData values directly.
        CoachApiHolder.microNetApi.getManagedUsers(RetrofitClient.toRequestBody(jsonObject.toString())).compose(fragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // Each response replaces the previous bean rather than appending to it, so
                    // only the latest page is held.
                    userListLiveData.value = it
                },
                {
                    isError.value = it
                }
        ).isDisposed
    }


    fun updateRemark(
        userId:Int,
        remark:String,
        adapter: CustomerManagementFragmentItemAdapter) {
        // If no page has loaded yet the value is null and the call does nothing.
        userListLiveData.value?.let {
            for (customer in it.managedUsers){
                // Only the first customer with a matching userId is changed, because the loop
                // breaks after it.
                if (userId == customer.userId){
                    if (remark.isNotEmpty()){
                        customer.remark = remark
                        customer.hasRemark = true
                        adapter.notifyDataSetChanged()
                    }else{
                        // An empty remark falls back to the user id as text, for example userId 42
                        // gives remark "42", and clears hasRemark.
                        customer.remark = "$userId"
                        customer.hasRemark = false
                        adapter.notifyDataSetChanged()
                    }
                    break
                }
            }
        }
    }
}
