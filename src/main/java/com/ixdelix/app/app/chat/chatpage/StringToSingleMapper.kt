/*
 * Wraps a string in an Observable built from NonEmptyStringSource. An empty string therefore ends
 * in an error. Both subscription and delivery run on the Android main thread.
 */
package com.ixdelix.app.app.chat.chatpage

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

internal object StringToSingleMapper : Function<String, Observable<String>> {
    override fun apply(str: String): Observable<String> {
        return Observable.create(NonEmptyStringSource(str))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
