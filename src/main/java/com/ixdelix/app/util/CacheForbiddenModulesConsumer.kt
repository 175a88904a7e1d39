/*
 * Copies the weight-forbidden and weight-limited flags from a ResModulesForbidden response into
 * AppLocalData; when data is null, neither flag is written and earlier values stay.
 */
package com.ixdelix.app.util

import com.ixdelix.app.app.bean.apiResponse.ResModulesForbidden
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal object CacheForbiddenModulesConsumer : Consumer<BaseEntity<ResModulesForbidden>> {
    override fun accept(t: BaseEntity<ResModulesForbidden>) {
        t.data?.run {
            AppLocalData.isWeightForbidden = weightIsForbidden
        }

        t.data?.run {
            AppLocalData.isWeightIsLimited = weightIsLimited
        }
    }
}
