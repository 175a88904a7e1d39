/*
 * Unwraps the banned-words list from its BaseEntity response envelope, so an RxJava map step
 * passes only the payload downstream.
 */
package com.ixdelix.dataserviceslibrary.repositories.user

import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Function

internal object BannedWordsMapper : Function<BaseEntity<List<BannedWordsBean>>, List<BannedWordsBean>> {
    override fun apply(it: BaseEntity<List<BannedWordsBean>>): List<BannedWordsBean> {
        return it.data
    }
}
