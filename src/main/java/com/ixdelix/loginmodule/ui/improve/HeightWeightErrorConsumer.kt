/*
 * Swallows every error from the height-and-weight submission, so a failed submit keeps the user on
 * this page and shows no message.
 */
package com.ixdelix.loginmodule.ui.improve

import io.reactivex.functions.Consumer

internal object HeightWeightErrorConsumer : Consumer<Throwable>{

    override fun accept(t: Throwable?) {
        // Errors are ignored.
    }


}
