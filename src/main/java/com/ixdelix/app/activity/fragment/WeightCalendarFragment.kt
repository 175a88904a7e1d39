/*
 * Fragment that only inflates the weight no-data layout. Its view teardown just defers to the base
 * class.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.BLBaseFragment

class WeightCalendarFragment : BLBaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_weight_no_data
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
