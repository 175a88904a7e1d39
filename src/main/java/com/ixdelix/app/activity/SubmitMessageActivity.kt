/*
 * Edits a short text value for one user, opened through its route path with "type", "userId" and
 * "message" extras. initView picks the mode and pre-fills the field, then initEvent wires the
 * buttons. In remark mode, confirm sends the trimmed input to the memo-name endpoint. On success
 * it updates the stored contact and order-taking record, returns the remark as the result, posts
 * event-bus notifications and closes. An unchanged remark just closes without a request.
 */
package com.ixdelix.app.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.band.CustomerRemarkNotificationBean
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.common_activity_submit_message.*
import org.greenrobot.eventbus.EventBus

/**
 * 功能 : 提交信息
 **/
@Route(path = "/ixdelix/common/activity/submitMessageActivity")
class SubmitMessageActivity : BaseLifeActivity() {

    /**
     * Set once in initView from the intent extras; null before that.
     */
    private var mType: Int? = null
    private var mUserID: Int? = null
    private var mMessage: String? = null

    companion object {
        /**
         * Used both as the result code and, as the string "200", as the result extra key.
         */
        const val TYPE_IS_PHONE = 100
        const val TYPE_IS_REMARK = 200
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_activity_submit_message)
        CommonUtils.setLightMode(this)
        // initView must run first so mType and mMessage are set before any click is handled.
        initView()
        initEvent()
    }

    private fun initEvent() {
        btn_back.setOnClickListener { finish() }

        //点击确认按钮时
        rtb_right.setOnClickListener {
            if (mType == TYPE_IS_PHONE) {

            } else if (mType == TYPE_IS_REMARK) {
                // The trimmed input is compared with the original message as passed. A match
                // finishes without a request or a result.
                if (input_msg_et.text.toString().trim() == mMessage) {
                    finish()
                    return@setOnClickListener
                }
                showLoading()
                val jsonObj = JsonObject()
                jsonObj.addProperty("editUserId", mUserID)
                jsonObj.addProperty("memoName", getInput())
                // The device info JSON is nested as a string property, not as an object.
                jsonObj.addProperty("deviceInfo", RequestJsonBuilder.buildDeviceInfoJson(App.getAppContext(), "").toString())
                // Only subscribeOn(io) is applied, so both callbacks run off the main thread; that
                // is why UI calls are wrapped in runOnMainThread. The subscription is dropped when
                // the activity is destroyed.
                IxdelixApi.NetApi.Factory.getApi().editMemoName(RetrofitClient.toRequestBody(jsonObj.toString()))
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(Consumer<BaseEntity<JsonObject>> { result ->
                            App.runOnMainThread(Runnable { hideLoading() })
                            if (result.code == 1) { //修改成功
                                // The local records are updated on the callback thread before the
                                // result is set.
                                updateDB(mUserID, getInput())
                                intent.putExtra(TYPE_IS_REMARK.toString(), getInput())
                                intent.putExtra("userId", mUserID)
                                setResult(TYPE_IS_REMARK, intent)
                                // StudentsVerifyFragment's onEvent receives this bean and shows
                                // the new remark.
                                EventBus.getDefault().post(mUserID?.toInt()?.let { it1 -> CustomerRemarkNotificationBean(it1, getInput()) })
                                // Also posts a generic message with code 4 and tag "POSTSTORY" for
                                // any other subscribers.
                                EventBus.getDefault().post(EventMessage(4, "POSTSTORY"))
                                finish()
                            } else {
                                App.runOnMainThread(Runnable { showToast(result.alertMsg) })
                            }
                        }, Consumer<Throwable> {
                            // On network or parsing failure the screen stays open so the user can
                            // retry.
                            App.runOnMainThread(Runnable {
                                hideLoading()
                                showToast("修改失败，请稍后再试")
                            })
                        })
            }
        }//点击确认按钮时
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        mType = intent.getIntExtra("type", 0)
        // Missing extras give 0; a type of 0 matches neither mode, so confirm then does nothing.
        mUserID = intent.getIntExtra("userId", 0)
        mMessage = intent.getStringExtra("message")
        // A null message leaves the field empty.
        input_msg_et.setText(mMessage ?: "")
        if (mType == TYPE_IS_PHONE) {
            tv_tittle.setText("输入手机号码")
            input_msg_et.hint = ("请输入手机号码")
        } else if (mType == TYPE_IS_REMARK) {
            tv_tittle.setText("备注")
            input_msg_et.hint = ("添加备注名")
        }
    }

    /**
     * 获取输入的数据
     */
    private fun getInput(): String {
        return input_msg_et.text.trim().toString()
    }

    /**
     * 更新数据库
     */
    private fun updateDB(userId: Int?, remark: String) {
        // A null userId is looked up as 0; the contact is saved only if one is found.
        val contactsInfo = DataServiceManager.getInstance().getContactByIxdelixId((userId
                ?: 0).toLong())
        if (contactsInfo != null) {
            contactsInfo.remark = remark
            DataServiceManager.getInstance().saveContact(contactsInfo)
        }
        // unique() returns null when no row matches, and then nothing is written.
        val orderTakingListBean = DataServiceManager.getInstance().session.orderTakingListBeanDao.queryBuilder()
                .where(OrderTakingListBeanDao.Properties.UserId.eq(userId
                        ?: 0))
                .unique()
        if (orderTakingListBean != null) {
            orderTakingListBean.remark = remark
            DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplace(orderTakingListBean)
        }
    }
}
