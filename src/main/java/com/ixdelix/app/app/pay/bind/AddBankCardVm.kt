/*
 * Keeps the add-card form fields as LiveData and resolves a card number into bank details with two
 * chained requests. First the pay account is loaded, then its data is sent with the card number to
 * the card query. Results land on the main thread in queryNameByCardBean and bankName, and
 * failures or an empty bank name surface only as toasts.
 */
package com.ixdelix.app.app.pay.bind

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.PayApiHolder
import com.ixdelix.dataserviceslibrary.bean.QueryNameByCardBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddBankCardVm : BaseViewModel() {

    val nav = MutableLiveData<Any>()

    val cardNumber = MutableLiveData<String>()

    val bankName = MutableLiveData<String>()
    val cardholder = MutableLiveData<String>()
    val idCardNumber = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    /**
     * 根据银行卡卡号查询到了信息才会有值
     * 临时的查询结果
     */
    val queryNameByCardBean = MutableLiveData<QueryNameByCardBean>()

    fun queryNameByCard(cardNo: String) {
        // Cleared before the requests so the submit check treats the card as unresolved until the
        // new answer arrives, and a result for an earlier number cannot be used.
        queryNameByCardBean.value = null

        MicroApi.getApi().loadPayAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    PayApiHolder.getPayApi().queryNameByCard(it.data, cardNo).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // An empty bank name counts as a failed lookup: nothing is stored
                                // and the response message is toasted.
                                if (it.bank.isNotEmpty()) {
                                    queryNameByCardBean.value = it
                                    bankName.value = it.bank
                                } else {
                                    it.message.showToast()
                                }
                            }, { it.message.showToast() }).isDisposed

                }, { it.message.showToast() }).isDisposed
    }
}
