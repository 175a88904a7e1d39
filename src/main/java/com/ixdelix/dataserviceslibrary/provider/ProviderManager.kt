/*
 * On first access, each module's service implementation is fetched from ARouter by its interface
 * type, and that instance is cached from then on. Every property is nullable, so callers have to
 * allow for a module that resolves to no implementation. The JvmName annotations rename the
 * generated getters so they do not clash with the explicit get functions, and those functions
 * return the same cached values.
 */
package com.ixdelix.dataserviceslibrary.provider

import com.alibaba.android.arouter.launcher.ARouter

object ProviderManager {
    @get:JvmName("ixdelixProviderOrNull")
    val ixdelixProvider: IIxdelixDataProvider? by lazy { ARouter.getInstance().navigation(IIxdelixDataProvider::class.java) }
    val stepProvider: IStepDataProvider? by lazy { ARouter.getInstance().navigation(IStepDataProvider::class.java) }
    @get:JvmName("loginDataProviderOrNull")
    val loginDataProvider: ILoginDataProvider? by lazy { ARouter.getInstance().navigation(ILoginDataProvider::class.java) }
    /**
     * This property is private, so only code inside this object can reach the chat provider.
     */
    private val chatDataProvider: IChatDataProvider? by lazy { ARouter.getInstance().navigation(IChatDataProvider::class.java) }
    val coachDataProvider: ICoachDataProvider? by lazy { ARouter.getInstance().navigation(ICoachDataProvider::class.java) }
    val calorieDataProvider: ICalorieDataProvider? by lazy { ARouter.getInstance().navigation(ICalorieDataProvider::class.java) }
    @get:JvmName("communityDataProviderOrNull")
    val communityDataProvider: ICommunityDataProvider? by lazy { ARouter.getInstance().navigation(ICommunityDataProvider::class.java) }

    // The getter form the modules call
    fun getIxdelixProvider() = ixdelixProvider
    fun getLoginDataProvider() = loginDataProvider
    fun getCommunityDataProvider() = communityDataProvider
}
