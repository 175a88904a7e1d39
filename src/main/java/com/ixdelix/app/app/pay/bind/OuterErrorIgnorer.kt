/*
 * RxJava error consumer that discards any throwable passed to it silently.
 */
package com.ixdelix.app.app.pay.bind

import io.reactivex.functions.Consumer

internal object OuterErrorIgnorer : Consumer<Throwable>{
    override fun accept(t: Throwable?) {
    }
}
