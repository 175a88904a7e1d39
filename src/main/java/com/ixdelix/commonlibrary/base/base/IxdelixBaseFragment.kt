/*
 * Base fragment that runs an empty, overridable property-change-callback hook right after the
 * parent's initView.
 */
package com.ixdelix.commonlibrary.base.base

import androidx.annotation.CallSuper
import com.ixdelix.commonlibrary.base.BLBaseFragment

abstract class IxdelixBaseFragment : BLBaseFragment() {
    @CallSuper
    override fun initView() {
        super.initView()
        initPropertyChangedCallback()
    }


    open fun initPropertyChangedCallback(){}

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
