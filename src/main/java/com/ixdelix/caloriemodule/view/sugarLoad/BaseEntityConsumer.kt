package com.ixdelix.caloriemodule.view.sugarLoad

import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

// The result of recording a search is ignored.
internal object BaseEntityConsumer : Consumer<BaseEntity<Any>> {
    override fun accept(t: BaseEntity<Any>) {
    }
}
