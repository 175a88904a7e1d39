/*
 * Displays a points value taken from the launching intent's "integral" string extra, passed
 * through orDefault with "0", on a light-mode screen whose back icon finishes the activity.
 */
package com.ixdelix.app.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.extension.orDefault

class MineIntegralActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.setLightMode(this)
        setContentView(R.layout.activity_mine_integral)
        // The value is shown as the raw string, with no number parsing or formatting.
        val integral = intent.getStringExtra("integral").orDefault("0")
        findViewById<TextView>(R.id.integral_value_tv).text = integral
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

}
