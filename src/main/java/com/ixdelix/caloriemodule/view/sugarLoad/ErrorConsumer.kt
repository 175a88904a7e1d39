package com.ixdelix.caloriemodule.view.sugarLoad

import io.reactivex.functions.Consumer

// Errors while recording a search are ignored.
internal object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
