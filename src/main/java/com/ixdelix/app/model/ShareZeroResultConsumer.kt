package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.domain.BaseBean
import io.reactivex.a0.f

internal class ShareZeroResultConsumer(
        private val onSuccess: () -> Unit,
        private val onFail: (String) -> Unit
) : f<BaseBean> {
    override fun accept(baseBean: BaseBean) {
        if (baseBean.isSuccess())
            onSuccess()
        else
            onFail("")
    }
}
