/*
 * Lets the user edit a remark for a managed user, sends it to the server and, on success, writes
 * it into the local database before returning it to the caller. initView reads managed_userId,
 * remark and dealer_group from the launching intent and prefills the input; initEvent wires the
 * save button to a signed POST whose success path posts the callback tag to EventBus, updates
 * stored rows through updateDB, hides the keyboard and finishes with result code 300.
 */
package com.ixdelix.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.net.RawHttpRequester
import com.ixdelix.dataserviceslibrary.net.TaggedResultCallback
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.activity_input_msg.*
import org.greenrobot.eventbus.EventBus

class SetGroupRemarkActivity : BaseLifeActivity() {
    private var mType: Int? = null
    /**
     * These three values come from intent extras in initView and are read again when the save
     * button is tapped, so initView must run before initEvent.
     */
    var mManaged_userId: String? = null
    var mDealer_group: String? = null
    var mRemark: String? = null
    /**
     * Reads the field afresh on every call, so the request body, the database update and the
     * returned extra each use the text as it is at that moment.
     */
    fun getInput(): String {
        return input_msg_et.text.trim().toString()
    }

    private fun initEvent() {
        btn_back.setOnClickListener { finish() }
        // Shows a loading indicator first; both network callbacks hide it again.
        rtb_right.setOnClickListener {
            showLoading()
            val gson = JsonObject()
            // Gson's addProperty stores a null string as JSON null, so a missing extra is still
            // sent as a key.
            gson.addProperty("managed_userId", mManaged_userId)
            gson.addProperty("remark", getInput())
            gson.addProperty("dealer_group", mDealer_group)

            RawHttpRequester.getInstance().postSignedCallback(
                    App.getApplicationInstance(), "https://api.shop.example/api/dealers/mark_user.action", gson.toString(), object : TaggedResultCallback(gson) {
                // Runs the local updates only after the server accepts the change, so a failed
                // request leaves the database untouched.
                override fun onSuccess(result: String, tag: Any) {
                    EventBus.getDefault().post(tag)
                    ToastUtils.show(App.getApplicationInstance(), "修改成功")
                    hideLoading()
                    // The string id is parsed to an Int here; when it is null, updateDB looks up
                    // id 0 instead.
                    updateDB(mManaged_userId?.toInt(), getInput())
                    // 隐藏软键盘
                    val view = this@SetGroupRemarkActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    view.hideSoftInputFromWindow(input_msg_et.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    val intent = Intent()
                    intent.putExtra("name", getInput())
                    // The caller receives the new remark under the "name" extra with result code
                    // 300.
                    setResult(300, intent)
                    finish()
                }

                // Keeps the screen open with the typed text so the user can retry.
                override fun onFailure(result: String, tag: Any) {
                    hideLoading()
                    ToastUtils.show(App.getApplicationInstance(), "修改失败")
                }
            })


        }
    }

    private fun initView() {

        mManaged_userId = intent.getStringExtra("managed_userId")
        mRemark = intent.getStringExtra("remark")
        mDealer_group = intent.getStringExtra("dealer_group")
        tv_tittle.text = "备注"
        input_msg_et.hint = "添加备注名"
        // Prefills only a non-empty remark, leaving the hint visible otherwise.
        if (mRemark != null && !mRemark!!.isEmpty()) {
            input_msg_et.setText(mRemark)
            // Places the cursor after the last character, for example at position 3 for a
            // three-letter remark.
            input_msg_et.setSelection(mRemark?.length ?: 0)
        }

    }

    /**
     * Writes the remark into two local stores, the contact record and the order-taker row, each
     * only when a matching row exists.
     */
    fun updateDB(integer: Int?, remark: String) {
        var contact = DataServiceManager.getInstance().getContactByIxdelixId((integer
                ?: 0).toLong())
        if (contact != null) {
            contact.remark = remark
            DataServiceManager.getInstance().saveContact(contact);
        }

        var queryBuilder = DataServiceManager.getInstance().session.getOrderTakingListBeanDao().queryBuilder();
        // greenDAO's unique() gives null when no row has this UserId and throws when more than one
        // does.
        var orderTakers = queryBuilder.where(OrderTakingListBeanDao.Properties.UserId.eq(integer
                ?: 0)).unique();
        // 保存到本地数据库
        if (orderTakers != null) {
            orderTakers.remark = remark;
            // insertOrReplace overwrites the existing row that has the same key.
            DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplace(orderTakers);
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_msg)
        CommonUtils.setLightMode(this)

        initView()
        initEvent()
    }
}
