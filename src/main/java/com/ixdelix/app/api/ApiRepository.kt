/*
 * Wraps the app's HTTP endpoints as RxJava Observables that do their work on the IO scheduler and
 * deliver results on the Android main thread. Every request function passes its Observable through
 * applySchedulers. Most calls go to netApi, some to apiService, one to UserApi's holder, and
 * uploadHealthLog goes to a NetApi service created from ApiFactory's Retrofit. Arguments are
 * packed into string-keyed maps, a JSON RequestBody, multipart parts or a RequestHealthBean before
 * the call. The object keeps no state of its own, and both services are looked up again on each
 * access.
 */
package com.ixdelix.app.api

import com.ixdelix.app.app.bean.ModulesTypeBean
import com.ixdelix.app.app.bean.apiRequest.RequestHealthBean
import com.ixdelix.app.app.bean.apiRequest.RequestHealthData
import com.ixdelix.app.app.bean.apiResponse.ResDealerIdsBean
import com.ixdelix.app.app.bean.apiResponse.ResModulesForbidden
import com.ixdelix.app.app.bean.apiResponse.ResRecommendStar
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean
import com.ixdelix.commonlibrary.extension.formatDecimal
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.ApiFactory
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.ScaleAdsBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCustomerKetoneWarning
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResDietRecord
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeBanners
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeExclusiveCoach
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeSimillar
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeVCertification
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResDefaultBlockBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.loginmodule.net.UserApi
import com.ixdelix.scalelibrary.Scale

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import okhttp3.RequestBody

object ApiRepository {


    /**
     * Custom getter, so IxdelixApi.NetApi.Factory.getApi() is called on every access rather than
     * stored once. Whether each call returns a shared instance depends on that factory.
     */
    val netApi
        get() = IxdelixApi.NetApi.Factory.getApi()


    /**
     * Also re-read from MicroApi on each access. The home video, phone-number change, address-book
     * and fat-loss detail calls use this service.
     */
    val apiService
        get() = MicroApi.getMicroNetApi()


/**
     * 首页
     */

    fun fetchScaleAds(): Observable<BaseEntity<ScaleAdsBean>> = applySchedulers(netApi.getScaleAds())

    /**
     * The homepage fetches here take no arguments and only forward netApi's Observable with the
     * schedulers applied. The declared type is the BaseEntity wrapper around each module bean.
     */
    fun fetchHomepageBanners(): Observable<BaseEntity<ResHomeBanners>> = applySchedulers(netApi.getNewHomepageBanners())

    fun fetchUserInfoModule(): Observable<BaseEntity<ResHomeUserModule>> = applySchedulers(netApi.getUserInfoModule())

    fun fetchCoachModule(): Observable<BaseEntity<ResHomeExclusiveCoach>> = applySchedulers(netApi.getCoachModule())

    fun fetchHomeVCertification(): Observable<BaseEntity<ResHomeVCertification>> = applySchedulers(netApi.getAuthModule())

    fun fetchKetoneWarnings(): Observable<BaseEntity<List<HomeCustomerKetoneWarning>>> = applySchedulers(netApi.getHomeCustomManageKetoneWarning())

    fun fetchRecommendStar(): Observable<BaseEntity<ResRecommendStar>> = applySchedulers(netApi.getRecommendStar())

    fun fetchSimilarModule(): Observable<BaseEntity<ResHomeSimillar>> = applySchedulers(netApi.getSimilarModule())


fun fetchHomeDietRecords(): Observable<BaseEntity<ResDietRecord>> = applySchedulers(netApi.getHomeDietRecords())

    /*获取经销商id*/
    fun fetchDealerIds(): Observable<BaseEntity<ResDealerIdsBean>> = applySchedulers(netApi.getDealerIds())

    /*最新首页模块*/
    fun fetchLatestHomepageModule(): Observable<BaseEntity<ModulesTypeBean>> = applySchedulers(netApi.getLatestHomepageModule())

    fun fetchDefaultBlock(): Observable<BaseEntity<ResDefaultBlockBean>> = applySchedulers(netApi.getDefaultBlock())


/*禁用模块*/
    fun fetchModuleForbidden(): Observable<BaseEntity<ResModulesForbidden>> = applySchedulers(netApi.getModuleForbidden())


/*获取常用模块*/
    fun fetchUsuallyModules(): Observable<BaseEntity<ArrayList<ModulesTypeBean>>> = applySchedulers(netApi.getUsuallyModules())

    /*获取美容常用模块*/
    fun fetchUsuallyModulesByBeauty(): Observable<BaseEntity<ArrayList<ModulesTypeBean>>> = applySchedulers(netApi.getUsuallyModulesByBeauty("6"))

    /*编辑常用模块*/
    fun editUsuallyModules(moduleIds: String) = applySchedulers(netApi.editUsuallyModules(hashMapOf("moduleIds" to moduleIds)))


/**
     * 微服务接口
     */

    fun fetchHomeVideos(): Observable<MicroBaseEntity<List<HomeVideoBean>>> = applySchedulers(apiService.loadHomepageVideo())


/**
     * 在io线程订阅，主线程观察
     */

    fun <T> applySchedulers(api: Observable<T>): Observable<T> {
        // subscribeOn puts the upstream request on the IO pool wherever it sits in the chain.
        // observeOn moves only later emissions to the main thread, so subscriber callbacks and any
        // operators a caller appends also run on the main thread.
        return api.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The default userId is read from UserConfigProvider on each call, not once. device_version is
     * sent with it as a fixed string.
     */
    fun fetchAllJobs(userId: String = UserConfigProvider.getInstance().userId) = applySchedulers(netApi.getAllJobs(
            hashMapOf("to_user_id" to userId, "device_version" to "4.3.2")))

    /**
     * From here on the return types are inferred from the service methods. Changing a service
     * signature therefore silently changes these signatures and their callers' types.
     */
    fun fetchMyCollect(page: Int) = applySchedulers(netApi.newMyCollect(page))

    fun searchCollect(collectType: Int, keyword: String) = applySchedulers(netApi.searchCollect(collectType, keyword))


    fun loadReduceFatProgress(userId: String) = applySchedulers(netApi.loadReduceFatProgress(hashMapOf("user_id" to userId)))


    /**
     * The values are a Boolean and two Ints. toPartList sends each as its toString() text, so
     * currentStatus true becomes the form field "true" and a tableId of 42 becomes "42".
     */
    fun updateCollect(currentStatus: Boolean, collectType: Int, tableId: Int) = applySchedulers(netApi.newCollect(hashMapOf<String, Any>("currentStatus" to currentStatus, "collectType" to collectType, "tableId" to tableId).toPartList()))	//新加入收藏

    fun fetchCourseUrl() = applySchedulers(netApi.getCourseUrl())


    fun dealKetoneException(studentUserId: String) = applySchedulers(netApi.dealKetoneException(hashMapOf("studentUserId" to studentUserId)))


    /*开始咨询请求*/
    fun launchConsult(source: String) = applySchedulers(netApi.launchConsult(hashMapOf("regions" to AppLocalData.userAddress, "source" to source)))

    /*预警 提醒学员体检*/
    fun warningToPhysicalExamination(toUserId: String) = applySchedulers(netApi.warningToPhysicalExamination(hashMapOf("studentUserId" to toUserId)))

    /*预警 停止减重*/
    fun warningStopReduceWeight(toUserId: String, alertGrade: String, continuously: String) =
            applySchedulers(
                    netApi.warningStopReduceWeight(
                            mapOf(
                                    "toUserId" to toUserId,
                                    "alertGrade" to alertGrade,
                                    "continuously" to continuously
                            )
                    )
            )

    /*预警 上传血酮记录*/
    fun warningUploadKetoneLog(toUserId: String) = applySchedulers(netApi.warningUploadKetoneLog(hashMapOf("toUserId" to toUserId)))

    /*手册页面introduce*/
    fun fetchManualPageIntroduce() = applySchedulers(netApi.getManualPageIntroduce())

    /*shareHealthCompareData*/
    fun fetchShareHealthCompare(user_id: String, share_type: String, first_id: String, sec_id: String) = applySchedulers(netApi.getShareHealthCompareData(hashMapOf("user_id" to user_id, "share_type" to share_type, "first_id" to first_id, "sec_id" to sec_id)))

    /**
     * 健康数据详情
     */

    fun fetchHealthDataDetail(logId: String, userId: String) = applySchedulers(netApi.getHealthDataDetail(logId, userId))

    /**
     * Mirrors fetchHealthDataDetail on the dealer endpoint, passing manageUserId where that call
     * passes userId.
     */
    fun fetchDealerHealthDataDetail(logId: String, manageUserId: String) = applySchedulers(netApi.getDealerHealthDataDetail(logId, manageUserId))


/* 换绑定新手机号*/

    fun fetchSuccess(userId: String, phoneNumber: String) = applySchedulers(apiService.changePhoneNumber(hashMapOf<String, Any>("userId" to userId, "phoneNumber" to phoneNumber)))

    /**
     * Sends the same userId and phoneNumber map as fetchSuccess, but to the prompt endpoint on
     * apiService.
     */
    fun fetchPrompt(userId: String, phoneNumber: String) = applySchedulers(apiService.changePhoneNumberPrompt(hashMapOf<String, Any>("userId" to userId, "phoneNumber" to phoneNumber)))

    //校验验证码
    fun verifyPhoneCode(phoneNumber: String, code: String) = applySchedulers(UserApi.NetApi.ApiHolder.getApi().checkVerificationCode(hashMapOf("phone_number" to phoneNumber, "verification_code" to code)))

    /**
     * The caller must supply an already built body; it is passed through unchanged.
     */
    fun fetchQRcodeInfo(jsonReqBody: RequestBody) = applySchedulers(netApi.getQRcodeInfo(jsonReqBody))

    /**
     * date and userId go through as given, with no formatting or checks here.
     */
    fun fetchHealthRecordByDay(date: String, userId: String) = applySchedulers(netApi.getHealthRecordByDay(date, userId))

    /**
     * Unlike the other netApi calls, this one creates a new NetApi service from ApiFactory's
     * Retrofit on every upload instead of reading netApi.
     */
    fun uploadHealthLog(user: Scale.ScaleUser, bean: EvaluationResultBean, type: String, scalesCategory: Int, scale_mac: String) = applySchedulers(ApiFactory.getRetrofit().create(IxdelixApi.NetApi::class.java).addHealthLog(
            RequestHealthBean().apply {
                // type, scale_mac, scalesCategory and resistance are copied as is; only the data
                // field is derived.
                this.type = type
                this.scale_mac = scale_mac
                this.scalesCategory = scalesCategory
                this.resistance = bean.resistance
                // The fat percentage is multiplied by 100 before formatDecimal and then gets " %"
                // appended, so 0.25 becomes 25.0 before formatting. Weight is sent as its plain
                // toString(). initDetails runs after construction and fills in the rest from user
                // and bean.
                this.data = RequestHealthData((bean.getFatPercentage() * 100).formatDecimal() + " %", bean.getWeight().toString()).apply {
                    initDetails(
                            user,
                            bean
                    )
                }
            }
    ))

    /*检查阶段通知*/
    fun checkStageNotice(json: String) = applySchedulers(netApi.checkStageNotice(RetrofitClient.createRequestBody(json)))

    /**
     * The whole contact list goes as one phoneNumberList entry, and an empty list is still sent.
     */
    fun fetchSlimFriends(contacts: List<String>) = applySchedulers(apiService.uploadAddressBook(hashMapOf("phoneNumberList" to contacts)))

    fun fetchSlimDetail(viewUserId: Int) = applySchedulers(apiService.getFatLossDetail(hashMapOf("viewUserId" to viewUserId)))

    /**
     * Paging ints are sent as strings, so pageNo 1 and pageSize 20 become "1" and "20".
     */
    fun fetchUrineKetoneLog(pageNo:Int,pageSize:Int)=applySchedulers(netApi.getUrineKetoneLog(hashMapOf("pageNo" to pageNo.toString(),"pageSize" to pageSize.toString())))

    /**
     * Same string paging as fetchUrineKetoneLog, with the target user under managed_userId.
     */
    fun fetchCircumference(userId:String,pageNo: Int, pageSize: Int)=applySchedulers(netApi.getCircumference(hashMapOf("managed_userId" to userId,"pageNo" to pageNo.toString(),"pageSize" to pageSize.toString())))

    /**
     * All ids travel in the single logIds string the caller builds; no splitting happens here.
     */
    fun batchDeleteCircumference(logIds: String)=applySchedulers(netApi.batchDelCircumference(hashMapOf("logIds" to logIds)))

    /**
     * The user id goes under the snake_case key user_id, unlike the camelCase keys of the newer
     * calls.
     */
    fun fetchUserCompareData(userId:String)=applySchedulers(netApi.getUserCompareData(hashMapOf("user_id" to userId)))

}
