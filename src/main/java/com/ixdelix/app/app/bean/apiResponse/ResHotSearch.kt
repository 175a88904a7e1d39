/*
 * Wraps a hot search list in a Serializable response object.
 */
package com.ixdelix.app.app.bean.apiResponse

import com.ixdelix.app.app.bean.HotSearch
import java.io.Serializable

data class ResHotSearch(val hotSearchList: List<HotSearch>) : Serializable
