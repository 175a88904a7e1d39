/*
 * Routes any item click to a wrapper activity that hosts the doctor reservation management
 * fragment. The item is ignored.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.commonlibrary.config.BRouters


internal object ReservationManageAction : Function1<MineItem, Unit> {
    override fun invoke(it: MineItem) {
        BRouters.navigationWrapActivity(BRouters.DoctorReservationManageFragment)
    }
}
