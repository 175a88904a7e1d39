package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.util.ToastUtils

/* Closes the loading dialog and tells the user the picture could not be loaded. */
class LoadFailRunnable(private val activity: CustomerUserShareActivity) : Runnable {

    override fun run() {
        activity.mDialog!!.dismiss()
        ToastUtils.show(App.getApplicationInstance(), "加载图片出错,请重试!")
    }
}
