/*
 * Formats a bean's read count as a viewed label; counts of 10000 or more become tens-of-thousands
 * with a w suffix.
 */
@file:JvmName("CommunitySlimMethodsViewModelKt")

package com.ixdelix.communitymodule.ui.fragment.slimMethods

import com.ixdelix.commonlibrary.formatFloat
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SlimMethodBean

val SlimMethodBean.countClickStr
    get() = ((if (readCount < 10000) "$readCount" else {
        "${(formatFloat(readCount / 10000f, 1))}w"
    }) + "人看过")
