/*
 * A base for in-app web screens that answers a page's file request from the gallery. Whoever
 * handles the request stores the page's ValueCallback in filesCallback, and shangchuan then picks
 * one image and hands it over.
 */
package com.ixdelix.app.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import com.cytaro.rxresult.RxResultHelper
import com.ixdelix.commonlibrary.web.BaseAgentWebActivity

/**
 * 应用内网页界面的基类：页面选文件时由 [shangchuan] 从图库选图交给 [filesCallback]
 */
abstract class BaseWebActivity : BaseAgentWebActivity() {

    var filesCallback: ValueCallback<Array<Uri>>? = null

    /** 上传：打开图库，选中的图片交给网页 */
    fun shangchuan() {
        RxResultHelper(this).request(Intent(Intent.ACTION_PICK).setType("image/*")).subscribe {
            val uri = if (it.resultCode == Activity.RESULT_OK) it.intent?.data else null
            // A cancel, or a pick with no data, delivers null. The callback is cleared after each
            // answer, so it is answered only once.
            filesCallback?.onReceiveValue(uri?.let { picked -> arrayOf(picked) })
            filesCallback = null
        }
    }
}
