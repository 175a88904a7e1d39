package com.ixdelix.dataserviceslibrary.api

import com.dratavan.android.lib.extension.e

internal object ErrorLogger : io.reactivex.a0.f<Throwable> {
    override fun accept(t: Throwable) {
        t.e()
    }
}
