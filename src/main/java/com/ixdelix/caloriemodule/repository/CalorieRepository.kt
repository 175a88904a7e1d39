/*
 * Declares the calorie module's Retrofit endpoints and a singleton repository that puts an RxCache
 * disk cache in front of the food class request. Every endpoint uses an absolute URL, which
 * Retrofit uses in place of the base URL of the ApiFactory instance, and the Rx return types need
 * an RxJava2 call adapter on that instance. fetchFoodClass is the only cached path: it passes the
 * network Observable to FoodClassCache, which serves a per-user entry from the external cache
 * directory for up to 10 hours unless eviction is requested.
 */
package com.ixdelix.caloriemodule.repository

import com.ixdelix.caloriemodule.bean.CalorieClassBean
import com.ixdelix.caloriemodule.bean.CalorieDetailIdBean
import com.ixdelix.caloriemodule.bean.CalorieFoodBean
import com.ixdelix.caloriemodule.bean.CalorieRecordDetailBean
import com.ixdelix.caloriemodule.bean.CalorieRecordListBean
import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.caloriemodule.bean.CalorieSearchBean
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.bean.CustomFoodListBean
import com.ixdelix.caloriemodule.bean.FoodItemListBean
import com.ixdelix.caloriemodule.bean.FoodTypeBean
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.api.ApiFactory
import com.ixdelix.dataserviceslibrary.api.LoginResult
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.rx_cache2.DynamicKey
import io.rx_cache2.EvictDynamicKey
import io.rx_cache2.LifeCache
import io.rx_cache2.internal.RxCache
import io.victoralbertos.jolyglot.GsonSpeaker
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 数据仓库
 */
object CalorieRepository {

    /**
     * Mutable food list shared through the singleton. Nothing in this object fills or clears it,
     * so its contents last as long as the process unless callers change them.
     */
    val foodList: MutableList<CalorieFoodBean> = mutableListOf<CalorieFoodBean>()

    /**
     * 接口列表
     */
    interface CalorieNetApi {

        /**
         * 登录接口
         */
        @POST("https://api.healthapp.example/api/users/login.action")
        fun login(@Body requestBody: RequestBody): Flowable<LoginResult>

        // Takes no parameters, so the request goes out as a POST with an empty body.
        @POST("https://api.healthapp.example/api/calorie/getRecentlyAdd.action")
        fun getRecentlyAdd(): Flowable<BaseEntity<CalorieRecordNewlyAddBean>>

        // Same path as getFoodClass below, but parsed into FoodTypeBean and emitted as a Flowable
        // rather than an Observable of CalorieClassBean.
        @POST("https://api.healthapp.example/api/calorie/getFoodClass.action")
        fun getFoodTypes(): Flowable<BaseEntity<FoodTypeBean>>

        @POST("https://api.healthapp.example/api/calorie/getCalorieMaster.action")
        fun getCalorieMaster(@Body requestBody: RequestBody): Flowable<BaseEntity<CalorieRecordListBean>>

        @POST("https://api.healthapp.example/api/calorie/getFoodItemList.action")
        fun getFoodItemList(@Body requestBody: RequestBody): Flowable<BaseEntity<FoodItemListBean>>

        @POST("https://api.healthapp.example/api/calorie/getCalorieDetail.action")
        fun getCalorieDetail(@Body requestBody: RequestBody): Flowable<BaseEntity<CalorieRecordDetailBean>>

        // Returns CalorySearchBean directly instead of wrapping it in BaseEntity, since that bean
        // extends BaseCodeBean and holds its own data field.
        @POST("https://api.healthapp.example/api/calorie/searchFood.action")
        fun searchFood(@Body requestBody: RequestBody): Flowable<CalorySearchBean>

        @POST("https://api.healthapp.example/api/calorie/addCalorieDetails.action")
        fun addCalorieDetails(@Body requestBody: RequestBody): Flowable<BaseEntity<CalorieDetailIdBean>>

        @GET("https://api.healthapp.example/api/calorie/searchFoodLogs.action")
        fun searchFoodLogs(): Observable<BaseEntity<CalorieSearchBean>>

        @POST("https://api.healthapp.example/api/calorie/getFoodClass.action")
        fun getFoodClass(): Observable<BaseEntity<CalorieClassBean>>

        @POST("https://api.healthapp.example/api/calorie/getCommonFood.action")
        fun getCommonFood(@Body requestBody: RequestBody): Flowable<BaseEntity<CalorieRecordNewlyAddBean>>

        /**
         * 删除指定餐次
         */
        @POST("https://api.healthapp.example/api/calorie/delCalorieMaster.action")
        fun deleteCalorieMaster(@Body requestBody: RequestBody): Single<BaseBean>

        // The result data stays a raw Gson JsonObject, as in the other delete and edit calls.
        @POST("https://api.healthapp.example/api/calorie/delCalorieDetail.action")
        fun deleteCalorieDetail(@Body requestBody: RequestBody): Flowable<BaseEntity<JsonObject>>

        @POST("https://api.healthapp.example/api/calorie/delSearchFoodLogAll.action")
        fun deleteAllSearchFoodLogs(): Observable<BaseEntity<JsonObject>>

        @POST("https://api.healthapp.example/api/calorie/delSearchFoodLogSingle.action")
        fun deleteSearchFoodLog(@Body requestBody: RequestBody): Observable<BaseEntity<JsonObject>>

        // Each MultipartBody.Part in the list becomes one part of the form, so callers must build
        // every field, including any file, before calling.
        @Multipart
        @POST("https://api.healthapp.example/api/calorie/editCustomFood.action")
        fun editCustomFood(@Part multiParts: List<MultipartBody.Part>): Observable<BaseEntity<JsonObject>>

        @POST("https://api.healthapp.example/api/calorie/delCustomFood.action")
        fun deleteCustomFood(@Body requestBody: RequestBody): Observable<BaseEntity<JsonObject>>

        @Multipart
        @POST("https://api.healthapp.example/api/calorie/addCustomFood.action")
        fun addCustomFood(@Part multiParts: List<MultipartBody.Part>): Observable<BaseEntity<JsonObject>>

        @POST("https://api.healthapp.example/api/calorie/customFoodList.action")
        fun getCustomFoodList(@Body requestBody: RequestBody): Observable<BaseEntity<CustomFoodListBean>>

        /**
         * 创建网络接口实例
         */
        class NetApiHolder {
            companion object {
                /**
                 * Each call asks ApiFactory for its Retrofit instance and builds a fresh proxy, so
                 * nothing is held between calls.
                 */
                fun createNetApi() =
                    ApiFactory.getRetrofit().create(CalorieNetApi::class.java)
            }
        }

    }

    /***
     * 食物类别数据缓存, 统计时间为 10 个小时, 仅在cacheKey、userId不变的情况下有效 ;
     */
    private val cacheService =
            RxCache.Builder()
                    .persistence(App.getAppContext().externalCacheDir, GsonSpeaker())
                    .using<FoodClassCache>(FoodClassCache::class.java)

    /**
     * With flash true, the cached entry for the current user is evicted and the request runs
     * again. With flash false, a stored entry younger than 10 hours is returned, and RxCache only
     * subscribes to the passed request when it needs fresh data.
     */
    fun fetchFoodClass(flash: Boolean): Observable<BaseEntity<CalorieClassBean>> {
        // Keying by user id keeps users apart. An entry stored at 8:00 for one user is still
        // served at 15:00 with flash false, but is refetched at 19:00 once 10 hours have passed,
        // and another user's id never reads it.
        return cacheService.getFoodClass(CalorieNetApi.NetApiHolder.createNetApi().getFoodClass(),
                EvictDynamicKey(flash),
                DynamicKey(UserConfigProvider.getInstance().userId))
    }

    /**
     * 负责缓存支持
     */
    interface FoodClassCache {
        @LifeCache(duration = 10, timeUnit = TimeUnit.HOURS)
        fun getFoodClass(foodClass: Observable<BaseEntity<CalorieClassBean>>, evictDynamicKey: EvictDynamicKey, dynamicKey: DynamicKey):
                Observable<BaseEntity<CalorieClassBean>>
    }


}
