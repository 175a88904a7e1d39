package com.ixdelix.app.model

import android.view.View
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.dratavan.android.dialog.utils.a
import com.dratavan.android.lib.a.n_2
import io.reactivex.a0.f

internal class BindCoachSuccessConsumer(private val view: View) : f<MicroBaseEntity<Any>> {
    override fun accept(baseBean: MicroBaseEntity<Any>) {
        // dismiss the loading dialog
        n_2.a(view)?.let {
            a.a(it)
        }

        ProviderManager.getIxdelixProvider()?.loginIM(true)
        ToastUtils2.showToast("")
        n_2.a(view)?.finish()
    }

}
