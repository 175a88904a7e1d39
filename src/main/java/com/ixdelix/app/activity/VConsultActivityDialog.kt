/*
 * A dialog-style screen that reads an order from JSON in its launching intent, saves it in the
 * local database, and offers to start a chat with the order's imId.
 */
package com.ixdelix.app.activity

import android.os.Bundle

import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.google.gson.Gson
import com.hyphenate.chat.EMMessage
import kotlinx.android.synthetic.main.activity_vconsult_dialog.*

class VConsultActivityDialog : BaseActivity() {
    private var orderTakingListBean: OrderTakingListBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vconsult_dialog)
        initData()
        initEvent()
    }

    private fun initData(){
        // If the extra is absent, Gson returns null, so nothing is saved and the confirm button
        // does nothing.
        orderTakingListBean = Gson().fromJson(intent.getStringExtra("VIE_FOR_ODD_DATA"),OrderTakingListBean::class.java)
        orderTakingListBean?.apply{
            DataServiceManager.getInstance().session.orderTakingListBeanDao.insertInTx(this)
        }
    }

    private fun initEvent(){
        //关闭
        iv_close.setOnClickListener {
            finish()
        }
        //开始对话
        confirm1.setOnClickListener {
            orderTakingListBean?.apply {
                val providerManager = ProviderManager.getIxdelixProvider()
                // The chat opens only when a provider is available; imId comes from the parsed
                // order.
                providerManager?.goChatActivity(EMMessage.ChatType.Chat, imId)

            }
        }
    }
}
