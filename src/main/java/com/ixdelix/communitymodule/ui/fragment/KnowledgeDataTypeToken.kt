/*
 * Gson TypeToken of BaseEntity<ResRecommendList> passed to the knowledge list's CacheTransformer.
 */
package com.ixdelix.communitymodule.ui.fragment

import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResRecommendList
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.google.gson.reflect.TypeToken

class KnowledgeDataTypeToken : TypeToken<BaseEntity<ResRecommendList>>()
