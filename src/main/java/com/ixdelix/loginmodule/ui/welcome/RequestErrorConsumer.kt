/*
 * Shows one fixed failure toast for any request error, ignoring the Throwable's details.
 */
package com.ixdelix.loginmodule.ui.welcome

import com.ixdelix.commonlibrary.util.ToastUtils
import io.reactivex.functions.Consumer

internal object RequestErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ToastUtils.show("请求失败请稍后再试")
    }
}
