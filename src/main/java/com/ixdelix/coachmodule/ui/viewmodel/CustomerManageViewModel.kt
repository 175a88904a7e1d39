/*
 * Fetches the number of new applications and publishes it, capped at 99, to newApplyNumLiveData.
 * The network call runs on the io scheduler and is observed on the main thread. A hand-written
 * Observer keeps the Disposable it receives in onSubscribe and disposes it once the stream
 * completes or fails. Only a response whose code is 1 updates the LiveData. Other codes and errors
 * leave the previous value in place and nothing reports them.
 */
package com.ixdelix.coachmodule.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ixdelix.coachmodule.api.CoachApiHolder
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.NewApplyNum
import com.ixdelix.dataserviceslibrary.domain.BaseEntity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CustomerManageViewModel :BaseViewModel(){

    val newApplyNumLiveData = MutableLiveData<Int>()

    /**
     * 获取新的申请数目（最多显示99）
     */
    fun loadNewApplyNum() {

        CoachApiHolder.microNetApi.getNewApplyNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object : Observer<BaseEntity<NewApplyNum>> {

                            // Set in onSubscribe so that onComplete and onError can dispose the
                            // same subscription.
                            private var disposable: Disposable? = null
                            override fun onComplete() {

                                if (disposable != null && !disposable!!.isDisposed) {

                                    disposable!!.dispose()
                                }
                            }
                            override fun onSubscribe(d: Disposable) {
                                disposable = d
                            }

                            override fun onNext(jsonObjectBaseEntity: BaseEntity<NewApplyNum>) {
                                if (jsonObjectBaseEntity.code == 1) {

                                    // coerceAtMost keeps the badge at two digits, so 150 becomes
                                    // 99 while 7 stays 7.
                                    newApplyNumLiveData.value =  jsonObjectBaseEntity.data.newApplyNum.coerceAtMost(99)
                                }
                            }

                            // The error is not forwarded to any LiveData, so observers see no
                            // change.
                            override fun onError(e: Throwable) {

                                if (disposable != null && !disposable!!.isDisposed) {

                                    disposable!!.dispose()
                                }
                            }
                        }
                )
    }
}
