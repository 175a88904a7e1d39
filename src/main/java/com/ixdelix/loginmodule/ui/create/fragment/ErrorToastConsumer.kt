/*
 * RxJava error consumer that ignores the throwable it receives and only calls showToast.
 */
package com.ixdelix.loginmodule.ui.create.fragment

import com.ixdelix.commonlibrary.extension.showToast
import io.reactivex.functions.Consumer

object ErrorToastConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        showToast("")
    }
}
