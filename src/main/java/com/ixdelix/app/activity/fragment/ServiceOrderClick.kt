/*
 * On a service-order click, works out the user's manager type and passes a ServiceOrderAction
 * built from it to the fragment's limitDoctorVerify.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider


//服务订单
internal class ServiceOrderClick(val fragment: MineFragment) : Function1<MineItem, Unit> {
    override fun invoke(it: MineItem) {
        // The first match wins. Dealer type one gives 1 and dealer type two gives 2. A coach whose
        // dealerType is 0 gives 0, and anything else gives -1.
        val managerType = when {
            UserConfigProvider.getInstance().isDealerTypeOne() -> 1
            UserConfigProvider.getInstance().isDealerTypeTwo() -> 2
            UserConfigProvider.getInstance().isCoach() ->
                when (UserConfigProvider.getInstance().getUserInfo().dealerType) {
                    0 -> 0
                    else -> -1
                }
            else -> -1
        }
        fragment.limitDoctorVerify(ServiceOrderAction(this, managerType))
    }
}
