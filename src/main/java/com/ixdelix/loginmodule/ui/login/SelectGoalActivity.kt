/*
 * Presents three goal checkboxes as a single-choice group: tapping one checks it and unchecks the
 * other two. onCreate must set the layout before initEvent runs, because findViewById only finds
 * these views once the content view exists.
 */
package com.ixdelix.loginmodule.ui.login

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.loginmodule.R

class SelectGoalActivity : BaseActivity(), View.OnClickListener {

    private fun initEvent() {
        // The activity itself handles all three clicks in onClick.
        findViewById<CheckBox>(R.id.select_reduce_fat_lose_weight_tv).setOnClickListener(this)
        findViewById<CheckBox>(R.id.select_anti_aging_tv).setOnClickListener(this)
        findViewById<CheckBox>(R.id.select_diabetes_management_tv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch, so nothing changes.
        val id = v?.id
        if(id == R.id.select_reduce_fat_lose_weight_tv){
            //减脂塑型
            findViewById<CheckBox>(R.id.select_reduce_fat_lose_weight_tv).isChecked = true
            findViewById<CheckBox>(R.id.select_anti_aging_tv).isChecked = false
            findViewById<CheckBox>(R.id.select_diabetes_management_tv).isChecked = false
        }else if(id == R.id.select_anti_aging_tv){
            // 抗糖抗衰老
            findViewById<CheckBox>(R.id.select_reduce_fat_lose_weight_tv).isChecked = false
            findViewById<CheckBox>(R.id.select_anti_aging_tv).isChecked = true
            findViewById<CheckBox>(R.id.select_diabetes_management_tv).isChecked = false
        }else if(id == R.id.select_diabetes_management_tv){
            // 糖尿病管理
            findViewById<CheckBox>(R.id.select_reduce_fat_lose_weight_tv).isChecked = false
            findViewById<CheckBox>(R.id.select_anti_aging_tv).isChecked = false
            findViewById<CheckBox>(R.id.select_diabetes_management_tv).isChecked = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity_select_goal)
        initEvent()
    }
}
