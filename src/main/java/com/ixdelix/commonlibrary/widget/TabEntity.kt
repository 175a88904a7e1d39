/*
 * Tab item that supplies a fixed title and 0 for both selected and unselected icons.
 */
package com.ixdelix.commonlibrary.widget

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(private val title: String) : CustomTabEntity{
    override fun getTabTitle(): String = title
    override fun getTabUnselectedIcon() = 0
    override fun getTabSelectedIcon() = 0

}
