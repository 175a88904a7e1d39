/*
 * Shows a single CalorieRecordFragment for one user under a title bar with a back button. The user
 * id travels as an intent extra that Launcher.start writes and onCreate reads before creating the
 * fragment.
 */
package com.ixdelix.caloriemodule.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.view.fragment.CalorieRecordFragment
import com.ixdelix.commonlibrary.CommonUtils

@Route(path = "/CalorieModule/view/activity/CalorieRecordActivity")
class CalorieRecordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calorie_record)
        CommonUtils.setLightMode(this@CalorieRecordActivity)
        // Null when the activity is opened without the extra, for example through the route path
        // rather than Launcher.start.
        var userId = intent.getStringExtra("CALORIE_USER_ID")
        supportFragmentManager.beginTransaction()
            .add(R.id.customer_fragment, CalorieRecordFragment.newInstance(userId)).commit()

        findViewById<View>(R.id.tittle_bar_left_image).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tittle_bar_text_tittle).text = "历史记录"
    }

    /**
     * Writes the id under the same extra key that onCreate reads.
     */
    companion object Launcher {
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, CalorieRecordActivity::class.java)
            intent.putExtra("CALORIE_USER_ID", id)
            activity.startActivity(intent)
        }
    }

}
