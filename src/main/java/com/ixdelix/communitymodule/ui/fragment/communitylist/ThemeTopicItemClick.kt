package com.ixdelix.communitymodule.ui.fragment.communitylist

import com.ixdelix.dataserviceslibrary.bean.communitymodule.Themes

class ThemeTopicItemClick : (Themes) -> Unit {

    override fun invoke(themes: Themes) {
        // Default click handler: does nothing
    }

}
