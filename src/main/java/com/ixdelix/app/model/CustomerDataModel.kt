/*
 * Does the network work behind CustomerDataContract for one managed user: loading that user's
 * details page by page, saving a remark and group, and editing one profile field. Results of the
 * saves go back to the presenter passed in, along with toasts. A successful remark save also
 * updates the locally stored contact. Only the details load keeps its Call, so cancelRequest can
 * stop it.
 */
package com.ixdelix.app.model

import com.ixdelix.app.activity.fragment.CustomerDataFragment
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.presenter.CustomerDataPresenter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerDataBean
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.net.NetRequester
import com.ixdelix.dataserviceslibrary.net.RawHttpRequester
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback
import com.ixdelix.dataserviceslibrary.net.TaggedResultCallback
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class CustomerDataModel(private val mPersenter:CustomerDataPresenter) : CustomerDataContract {

    /**
     * Holds the Call from the most recent loadCustomerData. Each new load overwrites it, so
     * cancelRequest cancels only the latest one.
     */
    private var call: Call? = null

    override fun loadCustomerData(managedUserId:Int,page: Int, netCallBack: TaggedJsonCallback<CustomerDataBean>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("managed_userId",managedUserId)
        jsonObject.addProperty("tag_ld","3")
        jsonObject.addProperty("page",page)
        call = NetRequester.getInstance().postJson("https://api.example/api/dealers/get_user_details.action", jsonObject.toString(),netCallBack)
    }

    override fun saveRemarkGroup(managedUserId: Int, group: String, remark: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("managed_userId",managedUserId)
        jsonObject.addProperty("remark",remark)
        jsonObject.addProperty("dealer_group",group)
        // The callback is built with the request JSON. On success, its tag is posted on the
        // default EventBus for other listeners.
        RawHttpRequester.getInstance().postSignedCallback(App.getInstance(), "https://api.example/api/dealers/mark_user.action", jsonObject.toString(), object : TaggedResultCallback(jsonObject) {
            override fun onFailure(result: String, tag: Any) {
                ToastUtils.show(App.getInstance(), "修改失败")
            }

            override fun onSuccess(result: String, tag: Any) {
                EventBus.getDefault().post(tag)
                ToastUtils.show(App.getInstance(), "修改成功")
                mPersenter.showGroup(group)
                // The stored contact also gets the new remark, so readers of it, such as the
                // fallback in fetchContactRemark, see the change without a reload. A user with no
                // stored contact is skipped.
                val contact = DataServiceManager.getInstance().getContactByIxdelixId(managedUserId.toLong())
                if(contact!=null){
                    contact.remark = remark
                    DataServiceManager.getInstance().saveContact(contact)
                }
            }
        })
    }

    override fun cancelRequest() {
        call?.cancel()
    }

    override fun saveProfile(job: String, marriage: String, userTag: String,edu:String,trim:String,type:Int,managedUserId:Int) {
        var dealJoB = job
        var editMarriage= marriage
        var editEdu= edu
        var editUserTag = userTag
        // Only the field that type selects is replaced by trim. The other three are sent with the
        // values passed in, so the server gets all four every time. For example,
        // EDUCATION_BACKGROUND_TYPE with trim "X" sends edu "X" and leaves job, marriage and
        // userTag as passed. A type that matches none of these sends all four unchanged.
        if(type==CustomerDataFragment.MARITAL_STATUS_TYPE){
            editMarriage =trim
        }else if(type == CustomerDataFragment.EDUCATION_BACKGROUND_TYPE){
            editEdu =trim
        }else if(type == CustomerDataFragment.PROFESSION_TYPE){
            dealJoB = trim
        }else if(type == CustomerDataFragment.USER_TAG_TYPE){
            editUserTag = trim
        }
        val obj = JsonObject()
        obj.addProperty("managed_userId",managedUserId)
        obj.addProperty("job",dealJoB)
        obj.addProperty("marriage",editMarriage)
        obj.addProperty("edu",editEdu)
        obj.addProperty("userTag",editUserTag)
        IxdelixApi.NetApi.Factory.getApi().editMarkUser(RetrofitClient.toRequestBody(obj.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the presenter gets trim and type, the same pair that chose the
                    // field above. Otherwise the server's errormessage is toasted.
                    if (it.isSuccess){
                        ToastUtils.show(App.getInstance(),"修改成功")
                        mPersenter.showEditText(trim,type)
                    }else{
                        ToastUtils.show(App.getInstance(),it.errormessage)
                    }
                },{
                    ToastUtils.show(App.getInstance(),"请求失败请稍后重试")
                })

    }

}
