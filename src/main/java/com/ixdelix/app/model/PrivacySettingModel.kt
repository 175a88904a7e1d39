/*
 * Sends a single privacy setting change and reports back through PrivacySettingConsumer and
 * PrivacySettingErrorConsumer.
 */
package com.ixdelix.app.model

import com.ixdelix.app.api.IxdelixApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrivacySettingModel {

    /**
     * type and value go to the API unchanged; the call returns at once, with the request on the io
     * scheduler and the callbacks on the main thread.
     */
    fun updatePrivacySetting(
        type: String,
        value: Int,
        onSuccess: ((String) -> Unit)?,
        onFail: ((String) -> Unit)?
    ) {
        IxdelixApi.NetApi.Factory.getApi()
            .privacySetting(type, value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PrivacySettingConsumer(onSuccess, onFail),
                PrivacySettingErrorConsumer(onFail)
            )

    }
}
