/*
 * Fetches a theme's home data and publishes it through themeData. getHomeThemes unwraps the
 * repository response, passes it through a cache step keyed per theme, writes the data to the
 * LiveData and hands any error to a handler that only logs it. startWebActivity just forwards a
 * URL to the app provider.
 */
package com.ixdelix.communitymodule.ui.fragment.communityData

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.log
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.ixdelixError
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeThemesBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer

class CommunityThemeViewModel : BaseViewModel() {

    var themeData = MutableLiveData<HomeThemesBean>()


    fun getHomeThemes(themeId: Int) {
        // The cache key appends the theme id, so theme 5 uses KEY_GET_HOME_THEMES5 and different
        // themes never share a cache entry.
        RepositoryFactory.communityRepository
            .getThemes(themeId)
            .compose(BaseEntityTransformer())
            .compose(CacheTransformer(object :
                TypeToken<BaseEntity<HomeThemesBean>>() {}, "KEY_GET_HOME_THEMES" + themeId))
            .subscribe({
                themeData.value = it.first.data
            }, ThemeErrorHandler)
            .let { disposables.add(it) }
    }

    fun startWebActivity(url: String) {
        ProviderManager.getIxdelixProvider()?.setCurrentChat(url)
    }

    /**
     * Converts the throwable with ixdelixError and logs it, leaving themeData at its previous
     * value.
     */
    private object ThemeErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.ixdelixError().log()
        }
    }
}
