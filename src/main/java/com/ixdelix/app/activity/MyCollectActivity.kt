/*
 * Title-bar screen that inflates its layout, hides the base class's function view when one exists
 * and sets a fixed title.
 */
package com.ixdelix.app.activity

import android.os.Bundle
import android.view.View
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.BaseTitleActivity

class MyCollectActivity : BaseTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_collect)
        getFunctionView()?.visibility = View.GONE
        setTitle("我的收藏")
    }

}
