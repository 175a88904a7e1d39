/*
 * Debug launcher screen for the coach module that shows its main layout with a translucent,
 * dark-mode status bar.
 */
package com.ixdelix.coachmodule.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixdelix.coachmodule.R
import com.ixdelix.commonlibrary.CommonUtils

class CoachMainActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coach_activity_main)
        CommonUtils.setTranslucent(this)
        CommonUtils.setStatusBarDarkMode(this)
    }
}
