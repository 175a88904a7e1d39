/*
 * Debug launcher screen for the chat module that shows its main layout with a translucent,
 * dark-mode status bar.
 */
package com.ixdelix.chatmodule.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixdelix.chatmodule.R
import com.ixdelix.commonlibrary.CommonUtils

class ChatMainActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_activity_main)
        CommonUtils.setTranslucent(this)
        CommonUtils.setStatusBarDarkMode(this)

    }
}
