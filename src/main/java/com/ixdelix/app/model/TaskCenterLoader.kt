/*
 * Fetches the task center job list and routes the result to optional callbacks. Code 1 goes to
 * success with the data, and any other code or an error goes to failure.
 */
package com.ixdelix.app.model

import com.ixdelix.app.api.ApiRepository
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject

class TaskCenterLoader {

    fun loadTaskList(onSuccessListener: ((TaskCenterBean) -> Unit)?, onFailListener: ((String) -> Unit)?) {

        val parameter = JsonObject()
        parameter.addProperty("to_user_id", UserConfigProvider.getInstance().userId)
        parameter.addProperty("device_version", "4.3.2")
        val disposable = ApiRepository.fetchAllJobs()
                .subscribe({
                    // Both listeners are nullable, so a null one silently drops that outcome.
                    if (it.code != 1) {
                        onFailListener?.invoke(it.alertMsg)
                    } else {
                        onSuccessListener?.invoke(it.data)
                    }
                }
                ) { onFailListener?.invoke("获取失败，请稍后再试") }
        disposable.isDisposed

    }
}
