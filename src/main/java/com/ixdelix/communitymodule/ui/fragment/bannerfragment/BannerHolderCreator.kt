/*
 * Supplies the banner widget with a new ToolHeaderBannerHolderView each time it asks for a page
 * holder.
 */
package com.ixdelix.communitymodule.ui.fragment.bannerfragment

import com.ixdelix.commonlibrary.widget.convenientbanner.holder.HolderCreator

internal object BannerHolderCreator : HolderCreator<ToolHeaderBannerHolderView> {
    override fun createHolder(): ToolHeaderBannerHolderView {
        return ToolHeaderBannerHolderView()
    }


}
