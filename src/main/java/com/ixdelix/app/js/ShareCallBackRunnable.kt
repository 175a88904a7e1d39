/*
 * Holds the share title, content, URL and topic id; when run, Glide loads the topic icon into a
 * ShareCallBackTarget, which reads these fields back.
 */
package com.ixdelix.app.js

import android.app.Activity

import com.bumptech.glide.Glide

/**
 * 加载话题图标后弹出分享面板
 */
class ShareCallBackRunnable(
    val outer: JS2Android,
    val topicIconUrl: String,
    val titleStr: String?,
    val contentStr: String?,
    val urlStr: String?,
    val topicId: Int?
) : Runnable {

    override fun run() {
        Glide.with(outer.mActivity as Activity)
            .load(topicIconUrl)
            .into(ShareCallBackTarget(this))
    }
}
