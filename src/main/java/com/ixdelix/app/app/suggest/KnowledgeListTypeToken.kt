/*
 * Keeps MicroBaseEntity<List<knowledgeClass>> as a full generic type for Gson, since a class
 * literal erases it.
 */
package com.ixdelix.app.app.suggest

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.knowledgeClass
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.google.gson.reflect.TypeToken

class KnowledgeListTypeToken: TypeToken<MicroBaseEntity<List<knowledgeClass>>>()
