/*
 * Routes the share-zero BaseBean: isSuccess calls onSuccess with no argument, and anything else
 * calls onFail.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.domain.BaseBean
import io.reactivex.functions.Consumer

internal class ShareZeroResultConsumer(
        private val onSuccess: () -> Unit,
        private val onFail: (String) -> Unit
) : Consumer<BaseBean> {
    override fun accept(baseBean: BaseBean) {
        if (baseBean.isSuccess())
            onSuccess()
        else
            onFail("")
    }
}
