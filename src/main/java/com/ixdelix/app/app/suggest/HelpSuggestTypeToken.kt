/*
 * Keeps the full generic type MicroBaseEntity<HelpSuggestBean> for Gson, which a class literal
 * would erase.
 */
package com.ixdelix.app.app.suggest

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.HelpSuggestBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.google.gson.reflect.TypeToken

class HelpSuggestTypeToken : TypeToken<MicroBaseEntity<HelpSuggestBean>>()
