/*
 * Carries the full generic type of the banner response so Gson can deserialise the cached copy.
 */
package com.ixdelix.communitymodule.ui.fragment.bannerfragment

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EncyclopediaBannerBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.google.gson.reflect.TypeToken

internal class WikiBannerTypeToken : TypeToken<MicroBaseEntity<List<EncyclopediaBannerBean>>>()
