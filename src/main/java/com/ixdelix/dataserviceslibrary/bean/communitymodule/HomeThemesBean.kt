/*
 * Serializable wrapper whose var list of Themes can be reassigned after construction.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class HomeThemesBean(
    var list: List<Themes>
)
 :Serializable
