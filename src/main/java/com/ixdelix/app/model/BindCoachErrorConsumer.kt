package com.ixdelix.app.model

import android.view.View
import com.ixdelix.commonlibrary.util.ToastUtils
import com.dratavan.android.dialog.utils.a
import com.dratavan.android.lib.a.n_2
import io.reactivex.a0.f

internal class BindCoachErrorConsumer(private val view: View) : f<Throwable> {

    override fun accept(throwable: Throwable) {
        // dismiss the loading dialog
        n_2.a(view)?.let {
            a.a(it)
        }

        ToastUtils.showToast(throwable.message)
    }
}
