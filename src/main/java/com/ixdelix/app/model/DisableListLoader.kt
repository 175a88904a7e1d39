/*
 * Fetches the disable list on the IO scheduler and delivers it on the main thread.
 * DisableListSuccessCallback checks the response code, and DisableListErrorCallback handles any
 * stream error.
 */
package com.ixdelix.app.model

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ManageBlackBean
import io.reactivex.android.schedulers.AndroidSchedulers

class DisableListLoader {
    fun loadDisableList(
        onSuccess: ((ArrayList<ManageBlackBean.BlackBean>) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        IxdelixApi.NetApi.Factory.getApi().disableList()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DisableListSuccessCallback(onSuccess, onError),
                DisableListErrorCallback(onError)
            )
    }
}
