/*
 * Error path for the user-tags request: it ignores the Throwable and adds only the given tag to
 * push.
 */
package com.ixdelix.app.activity

import com.ixdelix.dataserviceslibrary.manager.PushManager
import io.reactivex.functions.Consumer

internal class UserTagsFallbackConsumer(private val tag: String) : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        PushManager.getInstance().addTags(tag)
    }
}
