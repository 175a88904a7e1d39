/*
 * Builds the consult request JSON: dealerId comes from the pair's first value, regions from the
 * stored user address, and source from the step's source. Each subscription emits this JSON once
 * as a string.
 */
package com.ixdelix.app.js

import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.google.gson.JsonObject
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ImmediatelyConsultSubscribe(
    private val step: ImmediatelyConsultStep,
    private val data: Pair<Int, String?>
) : ObservableOnSubscribe<String> {

    override fun subscribe(it: ObservableEmitter<String>) {

        JsonObject().apply {
            addProperty(
                "dealerId",
                data.first
            )
            addProperty("regions", AppLocalData.userAddress)
            addProperty("source", step.source)
        }.run {
            // One value followed by completion makes this a single-item source; the pair's second
            // value is not used.
            it.onNext(this.toString())
            it.onComplete()
        }
    }
}
