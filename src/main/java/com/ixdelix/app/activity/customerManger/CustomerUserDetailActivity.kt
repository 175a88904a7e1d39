/*
 * Hosts a CustomerDataFragment for the customer id taken from the intent extras, with a back
 * button that finishes the activity.
 */
package com.ixdelix.app.activity.customerManger

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.activity.fragment.CustomerDataFragment
import com.ixdelix.commonlibrary.CommonUtils

@Route(path = "/ixdelix/customer/userInfoEdit")
class CustomerUserDetailActivity : AppCompatActivity() {
    /**
     * Stays 0 when there are no extras or no "user_id" key, and is passed unchanged to the
     * fragment factory.
     */
    private var mUser_id = 0

    private fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun initView() {
        intent.extras?.let {
            mUser_id = it.getInt("user_id")
        }
        // The fragment is added only when the container is empty, so after recreation the fragment
        // restored by the fragment manager is not added a second time.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_container, CustomerDataFragment.getInstance(mUser_id)).commit()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.setLightMode(this)
        setContentView(R.layout.activity_customer_user_detail)
        initView()
        initEvent()
    }
}
