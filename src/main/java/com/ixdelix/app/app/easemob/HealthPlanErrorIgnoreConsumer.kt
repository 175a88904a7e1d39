/*
 * Swallows checkStageNotice errors, so a failed check opens nothing.
 */
package com.ixdelix.app.app.easemob

import io.reactivex.functions.Consumer

internal object HealthPlanErrorIgnoreConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
