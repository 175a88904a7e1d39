/*
 * Fragment screen that inflates the fragment_water_log layout and sets its title in initView;
 * onDestroyView only defers to the base class.
 */
package com.ixdelix.app.app.water

import com.hyphenate.easeui.R
import com.ixdelix.commonlibrary.base.BLBaseFragment

class WaterLogFragment: BLBaseFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_water_log
    }

    override fun initView() {
        super.initView()
        setTitle("饮水记录")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
