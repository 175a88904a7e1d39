/*
 * Handles a banner item click by printing the tapped page index to standard output.
 */
package com.ixdelix.communitymodule.ui.fragment.bannerfragment

import com.ixdelix.commonlibrary.widget.convenientbanner.listener.OnItemClickListener

internal object BannerClickLogger : OnItemClickListener {
    override fun onItemClick(i: Int) {
        println(i)
    }
}
