/*
 * Error counterpart of ReduceFatConsultConsumer: it ignores the Throwable and calls consult for
 * targetId, passing a callback that hides the home page loading.
 */
package com.ixdelix.app.activity

import com.ixdelix.app.network.ConsultRequest
import io.reactivex.functions.Consumer

internal class ReduceFatConsultErrorConsumer(private val page: HomePage, private val targetId: String) : Consumer<Throwable> {
    // Consult anyway when the count request fails
    override fun accept(throwable: Throwable?) {
        ConsultRequest.getInstance().consult(targetId) { page.hideLoading() }
    }
}
