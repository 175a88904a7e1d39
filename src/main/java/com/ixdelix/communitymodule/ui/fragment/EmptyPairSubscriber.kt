/*
 * No-op onNext for getSecondEntryData, whose doOnNext already publishes each result to
 * communityDataList.
 */
package com.ixdelix.communitymodule.ui.fragment

import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResRecommendList
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal object EmptyPairSubscriber : Consumer<Pair<BaseEntity<ResRecommendList>, Boolean>> {
    override fun accept(t: Pair<BaseEntity<ResRecommendList>, Boolean>) {
    }
}
