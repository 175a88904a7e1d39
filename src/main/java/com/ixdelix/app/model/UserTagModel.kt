/*
 * Makes three requests that return without waiting: loading user tags, submitting a weight-goal
 * plan and binding one tag. Each subscribes on the io scheduler, delivers on the main thread and
 * routes replies through its own pair of success and error consumers. Every call therefore returns
 * before any callback runs.
 */
package com.ixdelix.app.model

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.BindUserTagBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserTagsBean
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class UserTagModel {

    fun getUserTags(
        onSuccessListener: (UserTagsBean) -> Unit,
        onFailListener: (String) -> Unit
    ) {
        val disposable = IxdelixApi.NetApi.Factory.getApi()
            .userTagsByGender()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                UserTagsConsumer(onSuccessListener, onFailListener),
                UserTagsErrorConsumer(onFailListener)
            )
        disposable.isDisposed
    }

    fun submitReducePlan(
        weight: String,
        onSuccess: ((data:UserHealthRecords?) -> Unit)?,
        onFail: ((String) -> Unit)?
    ) {
        // The body sent is {"type":"plan","data":{"weight_goal":weight,"days_to_complete":"30"}};
        // weight is passed through as text without checks, and the 30-day span is constant.
        val jsonObject = JSONObject()
        jsonObject.put("type", "plan")
        val dataObject = JSONObject()
        dataObject.put("weight_goal", weight)
        dataObject.put("days_to_complete", "30")
        jsonObject.put("data", dataObject)
        // RetrofitClient.toRequestBody wraps the JSON string before the call is made.
        val disposable = IxdelixApi.NetApi.Factory.getApi()
            .makeReducePlan(RetrofitClient.toRequestBody(jsonObject.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ReducePlanSubmitConsumer(onSuccess, onFail),
                ReducePlanSubmitErrorConsumer(onFail)
            )
        disposable.isDisposed
    }

    /**
     * tagId goes to the API as given; with code 1 the bound tag bean reaches onSuccessListener,
     * and otherwise alertMsg reaches onFailListener.
     */
    fun bindUserTag(
        tagId: String,
        onSuccessListener: (BindUserTagBean) -> Unit,
        onFailListener: (String) -> Unit
    ) {
        val disposable = IxdelixApi.NetApi.Factory.getApi()
            .bindingUserTag(tagId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                BindUserTagConsumer(onSuccessListener, onFailListener),
                BindUserTagErrorConsumer(onFailListener)
            )
        disposable.isDisposed
    }

}
