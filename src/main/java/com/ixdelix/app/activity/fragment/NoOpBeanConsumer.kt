/*
 * Consumer that discards each CustomerGuideBean it receives, for subscriptions needing a success
 * callback.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerGuideBean
import io.reactivex.functions.Consumer

internal object NoOpBeanConsumer : Consumer<CustomerGuideBean> {
    override fun accept(bean: CustomerGuideBean) = Unit
}
