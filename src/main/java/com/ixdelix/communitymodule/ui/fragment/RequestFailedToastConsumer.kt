/*
 * Error consumer used by changeFollow that reports any failure with a generic request-failed
 * toast.
 */
package com.ixdelix.communitymodule.ui.fragment

import com.ixdelix.commonlibrary.extension.showToast
import io.reactivex.functions.Consumer

internal object RequestFailedToastConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        showToast("请求失败请稍后再试")
    }
}
