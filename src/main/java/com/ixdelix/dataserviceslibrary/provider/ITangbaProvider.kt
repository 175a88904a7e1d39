/*
 * Base ARouter service contract with a JvmField begin constant that is always true.
 */
package com.ixdelix.dataserviceslibrary.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface ITangbaProvider : IProvider {
    companion object {
        @JvmField
        val begin = true
    }
}
