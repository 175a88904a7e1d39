package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.commonlibrary.config.BRouters

import kotlin.jvm.functions.Function1

internal object ReservationManageAction : Function1<MineItem, Unit> {
    override fun invoke(it: MineItem) {
        BRouters.navigationWrapActivity(BRouters.DoctorReservationManageFragment)
    }
}
