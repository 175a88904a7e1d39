/*
 * Declares the app's HTTP endpoints as the Retrofit interface NetApi, whose methods return RxJava
 * Observable or Flowable streams (one is a suspend function), and wraps a few of them in helper
 * functions. getPersonalInfo and getCoachInfo post the same JSON shape, differing only in the
 * isCoach flag, and pass the network stream through an RxCache layer keyed by user id.
 * getHealthRecords pipes each server reply through RecordSaver before the caller sees it, and
 * reportScaleError posts an error report on the io scheduler and only logs the outcome.
 * Initialising the object reads the application context for the cache directory, so App must be
 * ready before IxdelixApi is first touched.
 */
package com.ixdelix.app.api

import android.annotation.SuppressLint

import com.ixdelix.app.activity.circumference.CircumferenceAddBean
import com.ixdelix.app.activity.circumference.CircumferenceDetailBean
import com.ixdelix.app.activity.circumference.CircumferenceMangerBean
import com.ixdelix.app.app.bean.LoadDoctorInfoBean
import com.ixdelix.app.app.bean.ModulesTypeBean
import com.ixdelix.app.app.bean.apiRequest.RequestHealthBean
import com.ixdelix.app.app.bean.apiRequest.RequestModulesEdit
import com.ixdelix.app.app.bean.apiResponse.ResConsult
import com.ixdelix.app.app.bean.apiResponse.ResDealerIdsBean
import com.ixdelix.app.app.bean.apiResponse.ResHotSearch
import com.ixdelix.app.app.bean.apiResponse.ResModulesForbidden
import com.ixdelix.app.app.bean.apiResponse.ResRecommendStar
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.api.ApiFactory
import com.ixdelix.dataserviceslibrary.bean.ScaleAdsBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AccountStatusBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.BindUserTagBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CanNoticeStatusBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachChangeStatusBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachHelpDataBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachUserInfoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CommodityListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ConsultToDealerBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerAuditBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerFatReducingBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerGuideBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerRecordBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DiaryHealthKetoneBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DiaryTopicBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.EditBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.EvaluateTagsBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.GroupInfoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogsBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthTestResultBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.InvitationInfoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.LastTopicDetailBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.LossWeightCoachPlanBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ManageBlackBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ManualInputBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MedicalReportBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MyOrderBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MyZoneInfoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.NewApplyNum
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.OrderListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PersonInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PopupBulletinBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PostDiarySuccessBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.QRcodeInfoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.QuickRespBean_
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ReducePlanBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SharePic3DataBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SingleUserInfoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.StoreGoodsListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.StudentsVerifyBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TagBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineKestoneWarningBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineLogBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UseHelpListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserAvatarBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserHasDoneHealthBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserTagsBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.VMsgAlertListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.VUserInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.YunChuangDealerBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bbs.UrlBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CandidateBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CheckDeviceBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CoachConsultCountBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.LoadCurrentStatusBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.StudentShowBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogDayRes
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthDataManualIntroduceRes
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthLogDetailRes
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.ShareHealthCompareRes
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyDataBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCustomerKetoneWarning
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResDietRecord
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResFatReduceBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeBanners
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeExclusiveCoach
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeSimillar
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeTaskModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeVCertification
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResRecommendVideo
import com.ixdelix.dataserviceslibrary.bean.communitymodule.PageBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResDefaultBlockBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResRecommendList
import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean
import com.ixdelix.dataserviceslibrary.domain.ADBean
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.BaseCodeBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.HasShowApplyPopBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.google.gson.JsonObject

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.rx_cache2.DynamicKey
import io.rx_cache2.EvictDynamicKey
import io.rx_cache2.internal.RxCache
import io.victoralbertos.jolyglot.GsonSpeaker

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * As a Kotlin object its initialiser, and so the cache service below, runs once, on first access
 * to a member of IxdelixApi; referring only to IxdelixApi.NetApi does not trigger it, since the
 * nested interface is a separate class.
 */
object IxdelixApi {

    /**
     * RxCache proxy for the InfoCache interface. Entries are persisted to disk under the app's
     * cache directory, serialised as JSON through GsonSpeaker, so they outlive the process until
     * they are evicted. The helpers hand it a cold network Observable plus eviction and key
     * objects, and RxCache chooses between the stored value and the network stream according to
     * the InfoCache declarations.
     */
    private val service: InfoCache = RxCache.Builder().persistence(App.getAppContext().cacheDir, GsonSpeaker()).using(InfoCache::class.java)

    /**
     * The Disposable returned by subscribe is not kept and nothing disposes it, so the report runs
     * until the request completes or fails, regardless of any screen's lifecycle.
     */
    @SuppressLint("CheckResult")
    fun reportScaleError(scalesCategory: Int, errorCode: Int){
        // Body example: reportScaleError(2, 105) sends {"errorCode":105,"scalesCategory":2};
        // JsonObject keeps insertion order, so errorCode comes first.
        val json = JsonObject().apply {
            addProperty("errorCode", errorCode)
            addProperty("scalesCategory", scalesCategory)
        }
        // subscribeOn(io) moves the HTTP call off the caller's thread, and with no observeOn the
        // loggers also run on that io thread. A failure goes to ErrorLogger rather than
        // propagating, so the caller is never told whether the report arrived.
        NetApi.Factory.getApi().healthRecordErrorLog(ApiFactory.toRequestBody(json.toString())).subscribeOn(Schedulers.io()).subscribe(SuccessLogger, ErrorLogger)
    }

    /**
     * Fetches a non-coach profile through the cache. With evict = true the entry stored under this
     * userId is discarded first, so the network reply replaces it; with false RxCache may answer
     * from its stored copy. DynamicKey(userId) gives each user a separate cache slot, so userId 42
     * and 43 never share data.
     */
    fun getPersonalInfo(userId: Int, evict: Boolean): Observable<PersonInfo> {
        // isCoach 0 is the only difference from getCoachInfo's body, and both go to the same
        // personalInfos path. Example: userId 42 yields {"searchUserId":42,"isCoach":0}.
        val jsonObject = JsonObject().apply {
            addProperty("searchUserId", userId)
            addProperty("isCoach", 0)
        }
        // Building the Retrofit Observable here does not send anything; the request is made only
        // if RxCache subscribes to it because it needs fresh data.
        return service.getPersonalInfo(
            NetApi.Factory.getApi().getPersonalInfo(ApiFactory.toRequestBody(jsonObject.toString())),
            EvictDynamicKey(evict),
            DynamicKey(userId)
        )
    }

    /**
     * Coach counterpart of getPersonalInfo: same eviction rule and per-userId keying, but the
     * reply is parsed as CoachInfo instead of PersonInfo.
     */
    fun getCoachInfo(userId: Int, evict: Boolean): Observable<CoachInfo> {
        // isCoach 1 is what separates this request from the personal-info one, since both post to
        // the same path; userId 42 gives {"searchUserId":42,"isCoach":1}.
        val jsonObject = JsonObject().apply {
            addProperty("searchUserId", userId)
            addProperty("isCoach", 1)
        }
        // service.getCoachInfo is its own InfoCache provider, and RxCache keys entries by provider
        // as well as by dynamic key, so coach and personal data cached for the same userId stay
        // apart.
        return service.getCoachInfo(
            NetApi.Factory.getApi().getCoachInfo(ApiFactory.toRequestBody(jsonObject.toString())),
            EvictDynamicKey(evict),
            DynamicKey(userId)
        )

    }

    /**
     * Not cached through RxCache. Instead each UserHealthRecords the request emits goes through
     * RecordSaver, which stores it via the user repository and re-emits the same object. If the
     * request fails, map is skipped and the error reaches the subscriber with nothing saved.
     */
    fun getHealthRecords(): Observable<UserHealthRecords> =
        NetApi.Factory.getApi().getHealthLog().map(
            RecordSaver
        )

    /**
     * Retrofit service interface: each annotation gives the HTTP verb and path. Most paths are
     * absolute URLs, which override the base URL of the Retrofit instance; checkStageNotice and
     * warningToPhysicalExamination are relative and resolve against that base. Observable and
     * Flowable return types need an RxJava call adapter on the instance, and those streams are
     * cold, so a request goes out only when subscribed to, and again on each new subscription.
     */
    interface NetApi {

        // The companion lets callers write NetApi.Factory.getApi() without creating a Factory.
        class Factory {
            companion object {
                /**
                 * Asks ApiFactory for its Retrofit instance and creates a NetApi proxy on every
                 * call; the helpers above call it once per request rather than keeping a proxy in
                 * a field.
                 */
                fun getApi(): NetApi = ApiFactory.getRetrofit().create(NetApi::class.java)
            }
        }

        /**
         * 校验阶段提示信息
         */
        @POST("api/healthscheme/checkStageNotice.action")
        fun checkStageNotice(@Body body: RequestBody): Observable<BaseEntity<Any>>


        /**
         * 查看学员的更新记录
         */
        @POST("https://api.healthapp.example/api/dealers/loadCases.action")
        @Multipart
        fun loadCase(@Part body: List<MultipartBody.Part>): Observable<BaseEntity<StudentShowBean>>



        // Multipart request: the caller builds each form field or file as its own
        // MultipartBody.Part; the reply is parsed as BaseCodeBean.
        @POST("https://api.healthapp.example/api/dealers/addCase.action")
        @Multipart
        fun addCaseData(@Part params: List<MultipartBody.Part>): Observable<BaseCodeBean>


        // Unlike addCaseData and modifyCase, this takes a single caller-built RequestBody rather
        // than multipart parts, so the caller decides the content type.
        @POST("https://api.healthapp.example/api/dealers/deleteCase.action")
        fun deleteCase(@Body body: RequestBody): Observable<BaseCodeBean>



        // Same multipart shape and reply type as addCaseData.
        @POST("https://api.healthapp.example/api/dealers/modifyCase.action")
        @Multipart
        fun modifyCase(@Part body: List<MultipartBody.Part>): Observable<BaseCodeBean>


        // Parameterless GET whose reply is typed Any, so callers get whatever untyped object the
        // converter produces and must cast it themselves.
        @GET("https://qayaws.healthapp.example/payaccount/wallet/save")
        fun payWalletSave(): Observable<Any>

        /**
         * 判断话题是否存在或者删除
         */
        @GET("https://apibbs.healthapp.example/api/topic/loadDiaryTopic.json")
        fun judgeTopicIsExist(@Query("topicId")id:String): Observable<BaseEntity<DiaryTopicBean>>

        /**
         * 校验账号状态
         */
        @GET("https://api.healthapp.example/api/closeAccount/loadCloseAccountStatus.action")
        fun loadCloseAccountStatus(): Observable<BaseEntity<AccountStatusBean>>

        /**
         * 申请注销账号
         */
        @POST("https://api.healthapp.example/api/closeAccount/closeAccount.action")
        @Multipart
        fun closeAccount(@Part paramets: List<MultipartBody.Part>): Observable<BaseEntity<JsonObject>>

        /**
         * 获取注销账号的验证码
         */
        @POST("https://api.healthapp.example/api/closeAccount/verificationCode.action")
        @Multipart
        fun getVerificationCode(@Part paramets: List<MultipartBody.Part>): Observable<BaseEntity<JsonObject>>


        /**
         * 最近一次的尿酮记录和人体成分记录
         */
        @GET("https://api.healthapp.example/api/health_logs/loadLastHLogAndKetone.action")
        fun getKetoneAndHealthLog(): Observable<BaseEntity<DiaryHealthKetoneBean>>

        // The String map is serialised by the converter into the request body. An overload further
        // down posts to the same path with a prebuilt RequestBody and the same reply type.
        @POST("https://api.healthapp.example/api/userJob/getAllJobs.action")
        fun getAllJobs(@Body params: HashMap<String, String>): Observable<BaseEntity<TaskCenterBean>>

        //获取所有模块数据
        @GET("https://api.healthapp.example/api/modules/allModules.action")
        fun getAllModules(): Observable<BaseEntity<ArrayList<ModulesTypeBean>>>

        //编辑常用模块
        @Deprecated("")
        @POST("https://api.healthapp.example/api/modules/editUserModules.action")
        fun editUserModules(@Body params: HashMap<String, List<RequestModulesEdit>>
        ): Observable<BaseEntity<Any>>


        //检查模块是否禁用
        @POST("https://api.healthapp.example/api/modules/moduleForbidden.action")
        fun getModuleForbidden(): Observable<BaseEntity<ResModulesForbidden>>


        /**
         * 上传用户注册时的基本信息
         */
        @POST("https://mp.healthapp.example/tang/healthRecord/addHealthBasicOfRegister")
        fun addHealthBasicOfRegister(@Body body: Map<String, String>): Observable<BaseEntity<Any>>


        /**
         * 增加用户或教练的维度信息
         */
        @POST("https://api.healthapp.example/api/userDimensions/add.action")
        fun addUserDimensions(@Body body: RequestBody): Observable<BaseEntity<CircumferenceAddBean>>

        /**
         * 删除用户或教练的维度信息
         */
        @POST("https://api.healthapp.example/api/userDimensions/del.action")
        fun delUserDimensions(@Body body: RequestBody): Observable<BaseCodeBean>

        /**
         * 获取分享体成对比的数据
         */
        @POST("https://api.healthapp.example/api/share/loadCoreData.action")
        fun getShareHealthCompareData(@Body params: HashMap<String,Any>): Observable<ShareHealthCompareRes>


        /**
         * 获取分享体成对比的对比数据
         */
        @POST("https://api.healthapp.example/api/share/loadCompareDatas.action")
        fun getUserCompareData(@Body params: Map<String,String>): Observable<SharePic3DataBean>


        /**
         * 获取分享减脂进度的数据
         */
        @POST("https://api.healthapp.example/api/share/loadReduceFatProgress.action")
        fun loadReduceFatProgress(@Body params: HashMap<String,Any>): Observable<ResFatReduceBean>

        /**
         * 点赞
         */
        @GET("https://apibbs.healthapp.example/api/community/praise.action")
        fun changeLike(@Query("topicId")topicId: Int, @Query("currentStatus")currentStatus: String): Observable<BaseEntity<JsonObject>>

        /**
         * 关注好友
         */
        @GET("https://apibbs.healthapp.example/api/community/follow.action")
        fun changeFollow(@Query("toUserId")toUserId: Int, @Query("currentStatus")currentStatus: String): Observable<BaseEntity<JsonObject>>

        /**
         * 获取个人首页所有模块权限
         */
        @GET("https://api.healthapp.example/api/homepage/userInfoModule.action")
        fun getUserInfoModule(): Observable<BaseEntity<ResHomeUserModule>>

        /**
         * 获取健康指数等内容
         */
        @GET("https://api.healthapp.example/api/health_logs/get.action")
        fun getHealthLog(): Observable<UserHealthRecords>

        /**
         * 删除体重记录
         */
        @GET("https://api.healthapp.example/api/health_logs/del_healthlogs.action")
        fun deleteWeightRecordData(@Query("log_id") log_id: String): Observable<BaseBean>


        /**
         * 获取我的页面的数据
         */
        @GET("https://apibbs.healthapp.example/api/community/myZoneInfo.json")
        fun getMyZoneInfo(): Flowable<BaseEntity<MyZoneInfoBean>>

        /**
         * 获取所有尺寸
         */
        @POST("https://api.healthapp.example/api/userDimensions/getDetail.action")
        fun getUserDimensionsDetail(@Body parameter: Map<String,String>): Observable<BaseEntity<CircumferenceDetailBean>>

        /**
         * 获取所有尺寸
         */
        @POST("https://api.healthapp.example/api/dealers/user_dimensionslogs.action")
        fun getAllUserDimensions(@Body params: RequestBody): Observable<BaseEntity<CircumferenceMangerBean>>
        /**
         * 获取用户的记录尺寸
         */
        @POST("https://api.healthapp.example/api/dealers/user_dimensionslogs.action")
        fun getCircumference(@Body params: HashMap<String,String>): Observable<BaseEntity<CircumferenceMangerBean>>

        /**
         * 全部编辑维度信息
         */
        @POST("https://api.healthapp.example/api/userDimensions/edit.action")
        fun editAllUserDimensions(@Body params: RequestBody): Observable<BaseEntity<CircumferenceAddBean>>

        /**
         * 批量删除维度数据
         */
        @POST("https://api.healthapp.example/api/userDimensions/batchDelDimensions.action")
        fun batchDelCircumference(@Body params: HashMap<String,String>): Observable<BaseBean>

        /**
         * 获取是否显示申请加入学员的浮层
         */
        @POST("https://api.healthapp.example/api/users/post_dealer_code.action")
        fun postDealerCode(@Body body: RequestBody): Observable<HasShowApplyPopBean>

        /**
         * 获取隐藏模块的权限
         */
        @POST("https://api.healthapp.example/api/modules/latestHomepageModule.action")
        fun getLatestHomepageModule(): Observable<BaseEntity<ModulesTypeBean>>

        // POST with no body and no parameters; the reply is wrapped in
        // BaseEntity<ResDealerIdsBean>.
        @POST("https://api.healthapp.example/api/dealers/getDealerIds.action")
        fun getDealerIds(): Observable<BaseEntity<ResDealerIdsBean>>

        /**
         * 获取教练信息
         */
        @POST("https://api.healthapp.example/api/users/personalInfos.action")
        fun getCoachInfo(@Body body: RequestBody): Observable<CoachInfo>

        /**
         * 获取个人信息
         */
        @POST("https://api.healthapp.example/api/users/personalInfos.action")
        fun getPersonalInfo(@Body body: RequestBody): Observable<PersonInfo>

        // The body is a prebuilt RequestBody, so the caller fixes serialisation and content type,
        // for example through ApiFactory.toRequestBody as the helpers do. The reply is parsed
        // straight into SignUpBean as an Observable, whereas register yields
        // BaseEntity<SignUpBean> as a Flowable.
        @POST("https://api.healthapp.example/api/users/login.action")
        fun postLogin(@Body body: RequestBody): Observable<SignUpBean>

        /**
         * 获取用户标签
         */
        @FormUrlEncoded
        @POST("https://apibbs.healthapp.example/api/userTags/addEntity.json")
        fun getUserTag(@Field("gender") gender: String, @Field("birthDay") birthday: String): Observable<BaseEntity<TagBean>>

        /**
         * 区分用户和教练常用模块
         */
        @GET("https://mp.healthapp.example/tang/module/loadModules")
        fun getUsuallyModules(): Observable<BaseEntity<ArrayList<ModulesTypeBean>>>

        // Same path and reply type as getUsuallyModules; this variant adds userTag, which Retrofit
        // appends to the URL as a query parameter.
        @GET("https://mp.healthapp.example/tang/module/loadModules")
        fun getUsuallyModulesByBeauty(@Query("userTag") userTag: String): Observable<BaseEntity<ArrayList<ModulesTypeBean>>>

        /**
         * 区分用户和教练常用模块
         */
        @POST("https://mp.healthapp.example/tang/module/editModules")
        fun editUsuallyModules(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

        /**
         * 编辑个人信息
         */
        @POST("https://api.healthapp.example/api/users/edit_users.action")
        fun postUserInfo(@Body body: RequestBody): Observable<EditBean>

        /**
         * 更新头像
         */
        @Multipart
        @POST("https://api.healthapp.example/api/users/upload_image.action")
        fun updateUserAvatar(@Part avatar: MultipartBody.Part): Observable<UserAvatarBean>

        /**
         * 轻咨询权限
         */
        @GET("https://api.healthapp.example/api/vclient/loadVqualifyInfo.action")
        fun loadVQualifyInfo(): Observable<BaseEntity<VUserInfo>>

        /**
         * 获取轻咨询次数
         */
        @GET("https://api.healthapp.example/api/vclient/loadNumOfLeftConsult.action")
        fun getConsultCount(): Flowable<BaseEntity<CoachConsultCountBean>>

        /**
         * 用户是否做过体质测评
         */
        @POST("https://api.healthapp.example/api/healthassessment/gainUserHasDoneHealthTest.action")
        fun getUserHasDoneHealth(@Body body: RequestBody): Observable<BaseEntity<UserHasDoneHealthBean>>

        /**
         * 获取健康测试结果
         */
        @GET("https://api.healthapp.example/api/healthassessment/gainUserHealthAssessmentResult.action")
        fun getHealthTestResult(@Query("commonUserId") commonUserId: Int): Observable<BaseEntity<HealthTestResultBean>>

        /**
         * 用户协议
         */
        @POST("https://api.healthapp.example/api/users/agreement.action")
        fun usersAgreement(@Query("category") category: Int): Observable<BaseEntity<Any>>

        /**
         * 根据性别推荐标签
         */
        @GET("https://apibbs.healthapp.example/api/userTags/userTagsByGender.json")
    fun userTagsByGender(): Observable<BaseEntity<UserTagsBean>>

        /**
         * 绑定用户标签
         */
        @GET("https://apibbs.healthapp.example/api/userTags/bindingUserTag.json")
        fun bindingUserTag(@Query("tag_id") tagId: String): Observable<BaseEntity<BindUserTagBean>>

        // POST with a caller-built RequestBody; the reply arrives as BaseEntity<ADBean>.
        @POST("https://apibbs.healthapp.example/api/appad/findOne.json")
        fun findOneAd(@Body body: RequestBody): Observable<BaseEntity<ADBean>>

        /**
         * 按日取得体重记录数据
         */
        @GET("https://api.healthapp.example/api/health_logs/day_healthlogs.action")
        fun getHealthRecordByDay(
            @Query("date") date: String,
            @Query("bianUserId") bianUserId: String
        ): Observable<HealthLogDayRes>

        /**
         * 取得体重记录列表
         */
        @GET("https://api.healthapp.example/api/health_logs/healthlog_list.action")
        fun getHealthLogList(@Query("page") page: Int): Observable<HealthLogListBean>

        /**
         * 体重记录的详细
         */
        @GET("https://api.healthapp.example/api/health_logs/healthlog_details.action")
        fun getHealthDataDetail(@Query("log_id") log_id: String, @Query("bianUserId") bianUserId: String): Observable<HealthLogDetailRes>


        /**
         * 医学原因申请暂停打点
         */
        @POST("https://api.healthapp.example/api/ketonelogs/warningStopReduceWeight.action")
        fun warningStopReduceWeight(@Body params: Map<String, String>): Observable<BaseEntity<Any>>


        /**
         * 展示健康报告首页使用说明
         */
        @GET("https://api.healthapp.example/api/health_logs/manualPageIntroduce.action")
        fun getManualPageIntroduce(): Observable<BaseEntity<HealthDataManualIntroduceRes>>


        /**
         * 体测预警提醒
         */
        @POST("https://api.healthapp.example/api/ketonelogs/warningUploadKetoneLog.action")
        fun warningUploadKetoneLog(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>


        // RequestBody POST whose payload is a raw JsonObject, so callers read fields by name
        // rather than through a bean.
        @POST("https://api.healthapp.example/api/vclient/readOrder.action")
        fun postReadConsultState(@Body body: RequestBody): Observable<BaseEntity<JsonObject>>


        /**
         * 获取弹窗公告
         */
        @GET("https://api.healthapp.example/api/popupbulletin/getPopupBulletin.action")
        fun getPopupBulletin(): Observable<BaseEntity<PopupBulletinBean>>


        /**
         * 获取云创弹窗绑定教练信息
         */
        @GET("https://api.healthapp.example/api/popupbulletin/detectDealer.action")
        fun getYunChuangDetectDealer(): Observable<BaseEntity<YunChuangDealerBean>>


        /**
         * 获取公众号二维码
         */
        @POST("https://api.healthapp.example/api/qrcode/getQrcodeInfo.action")
        fun getQRcodeInfo(@Body body: RequestBody): Observable<BaseEntity<QRcodeInfoBean>>


        /**
         * 获取学员审核列表 （最新的一条数据）
         */
        @POST("https://api.healthapp.example/api/userVerify/getUserInfo.action")
        fun getStudentVerifyInfo(@Body body: RequestBody): Observable<BaseEntity<StudentsVerifyBean>>

    /**
         * 获取学员审核列表
         */
        @GET("https://api.healthapp.example/api/userVerify/getDealerUserList.action")
        fun getDealerUserList(): Observable<CustomerAuditBean>
        /**
         * 处理申请验证日志
         */
        @POST("https://api.healthapp.example/api/userVerify/dealVerifyLogs.action")
        fun putDealVerifyLogs(@Body body: RequestBody): Observable<BaseEntity<JsonObject>>
        /**
         * 每周汇报——查看被指导学员
         */
        @POST("https://api.healthapp.example/api/dealers/loadHelpedDatas.action")
        fun getHelpedData(@Body body: RequestBody): Observable<CoachHelpDataBean>

    /**
         * 获取尿酮同步记录页面数据
         */
        @POST("https://api.healthapp.example/api/ketonelogs/getPageList.action")
        fun getUrineKetoneLog(@Body params: Map<String,String>): Observable<UrineLogBean>


        /**
         * 查询用户近期是否有打点
         */
        @GET("https://api.healthapp.example/api/ketonelogs/alert_info.action")
        fun getUrineKetoneWarning(): Observable<UrineKestoneWarningBean>


        /**
         * 编辑日记
         */
        @Multipart
        @POST("https://apibbs.healthapp.example/api/topic/editDiary.json")
        fun editDiary(@Part body: List<MultipartBody.Part>): Observable<BaseEntity<PostDiarySuccessBean>>

        /**
         * 获取群信息
         */
        @POST("https://api.healthapp.example/api/im/loadChatInfoByGroupId.action")
        fun loadGroupInfoByImId(@Body params: Map<String, String>): Observable<GroupInfoBean>

        /**
         * 根据IM ID获取用户信息
         */
        @POST("https://api.healthapp.example/api/im/loadProfileByImId.action")
        fun loadProfileByImId(@Body params: Map<String, String>): Observable<SingleUserInfoBean>


        /**
         * 添加教练或学员
         * */
        @POST("https://api.healthapp.example/api/dealers/loadCandidateTrainees.action")
        fun loadCandidateTrainees(@Body body: RequestBody): Observable<BaseEntity<ArrayList<CandidateBean>>>


        /**
         * 加载我的预约申请数据
         */
        @POST("https://api.healthapp.example/api/vclient/getDealRegister.action")
        fun getOrderList(@Body body: RequestBody):  Flowable<BaseEntity<OrderListBean>>


        /**
         * 我的积分页面
         */
        @POST("https://api.healthapp.example/api/member/changeLevel.action")
        fun changeLevel(@Body body: RequestBody):  Observable<BaseEntity<JsonObject>>


        // Paged GET: page and pageSize go in the query string, so page 2 with pageSize 20 appends
        // page=2&pageSize=20. It shares the ResRecommendList reply type with getRecommendList.
        @GET("https://apibbs.healthapp.example/api/topic/selectedList.json")
        fun getSelectedList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<BaseEntity<ResRecommendList>>

        // Returns the same ResHomeBanners type as getNewHomepageBanners, which uses a different
        // path.
        @GET("https://apibbs.healthapp.example/api/community/homepageBanners.json")
        fun getHomepageBanners(): Observable<BaseEntity<ResHomeBanners>>

        // POST without a body or parameters; the reply is parsed into ResDefaultBlockBean.
        @POST("https://apibbs.healthapp.example/api/community/defaultBlock.json")
        fun getDefaultBlock(): Observable<BaseEntity<ResDefaultBlockBean>>

        // Same reply type as getHomepageBanners, so one parser can handle both.
        @GET("https://apibbs.healthapp.example/api/community/newHomepageBanners.json")
        fun getNewHomepageBanners(): Observable<BaseEntity<ResHomeBanners>>

        // The RequestHealthBean object is serialised by the converter. makeReducePlan posts to
        // this same path with a raw RequestBody and gets the same UserHealthRecords reply. Unlike
        // getHealthRecords, the result here does not pass through RecordSaver.
        @POST("https://api.healthapp.example/api/health_logs/add.action")
        fun addHealthLog(@Body body: RequestHealthBean): Observable<UserHealthRecords>

        // The reply is UserHealthRecords wrapped in BaseEntity, whereas addHealthLog receives it
        // unwrapped, so callers unwrap it differently.
        @POST("https://api.healthapp.example/api/health_logs/manualAdd.action")
        fun addManualHealthRecordInfo(@Body body: RequestBody): Observable<BaseEntity<UserHealthRecords>>

        // The batch calls from here through batchDelPhysicalReport share one shape: a caller-built
        // RequestBody in, a plain BaseBean out.
        @POST("https://api.healthapp.example/api/users/batchDelChild.action")
        fun batchDealChild(@Body body: RequestBody): Observable<BaseBean>

        @POST("https://api.healthapp.example/api/health_logs/batchDelHealthLog.action")
        fun batchDelHealthLog(@Body body: RequestBody): Observable<BaseBean>

        @POST("https://api.healthapp.example/api/ketonelogs/batchDelKetoneLog.action")
        fun batchDelKetoneLog(@Body body: RequestBody): Observable<BaseBean>

        @POST("https://api.healthapp.example/api/physical/batchDelPhysicalReport.action")
        fun batchDelPhysicalReport(@Body body: RequestBody): Observable<BaseBean>

        // Multipart parts built by the caller; the reply is a BaseCodeBean.
        @Multipart
        @POST("https://api.healthapp.example/api/warespage/orderCancel.action")
        fun cancelMyOrder(@Part params: List<MultipartBody.Part>): Observable<BaseCodeBean>

        // RequestBody POST with a plain BaseBean reply.
        @POST("https://api.healthapp.example/api/health_logs/confirm.action")
        fun confirmHealthLogs(@Body body: RequestBody): Observable<BaseBean>

        // Both values travel in the query string; confirm is an Int and dealerUserId a String,
        // passed as given.
        @GET("https://api.healthapp.example/api/popupbulletin/confirmDealer.action")
        fun confirmYunChuangDealer(
            @Query("confirm") confirm: Int,
            @Query("dealerUserId") dealerUserId: String
        ): Observable<BaseEntity<JsonObject>>

        // POST with neither body nor parameters; the reply is BaseEntity<ResConsult>.
        @POST("https://api.healthapp.example/api/lightConsult/consult.action")
        fun consult(): Observable<BaseEntity<ResConsult>>

        // A map of Strings serialised by the converter as the body; the payload is typed Any.
        @POST("https://api.healthapp.example/api/dealers/dealKetoneException.action")
        fun dealKetoneException(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

        // Parameterless GET; the reply is BaseEntity<CoachChangeStatusBean>.
        @GET("https://api.healthapp.example/api/users/dealerPhoneChangeStatus.action")
        fun dealerPhoneChangeStatus(): Observable<BaseEntity<CoachChangeStatusBean>>

        // The only input is the numberCode query parameter. No @Body is declared, so the POST is
        // sent with an empty body.
        @POST("https://api.healthapp.example/api/warespage/orderDelete.action")
        fun delMyOrder(@Query("numberCode") numberCode: String): Observable<BaseCodeBean>

        // Parameterless GET; the reply is BaseEntity<ManageBlackBean>.
        @GET("https://apibbs.healthapp.example/api/community/disabledList.json")
        fun disableList(): Observable<BaseEntity<ManageBlackBean>>

        // orderNo is sent as a query parameter of a GET request, and the payload is a raw
        // JsonObject.
        @GET("https://api.healthapp.example/api/warespage/rebackPay.action")
        fun drawbackPay(@Query("orderNo") orderNo: String): Observable<BaseEntity<JsonObject>>

        // Multipart parts built by the caller; BaseCodeBean reply.
        @Multipart
        @POST("https://api.healthapp.example/api/users/editDealerPhone.action")
        fun editDealerPhone(@Part params: List<MultipartBody.Part>): Observable<BaseCodeBean>

        // RequestBody POST with a plain BaseBean reply.
        @POST("https://api.healthapp.example/api/dealers/mark_user.action")
        fun editMarkUser(@Body body: RequestBody): Observable<BaseBean>

        // RequestBody POST with a raw JsonObject payload inside BaseEntity.
        @POST("https://api.healthapp.example/api/users/editMemoName.action")
        fun editMemoName(@Body body: RequestBody): Observable<BaseEntity<JsonObject>>

        // The reply payload is parsed into QuickRespBean_.
        @POST("https://api.healthapp.example/api/dealers/updateQuickReply.action")
        fun editQuickResp(@Body body: RequestBody): Observable<BaseEntity<QuickRespBean_>>

        // RequestBody POST returning a raw JsonObject payload.
        @POST("https://api.healthapp.example/api/dealers/editVMsgAlert.action")
        fun editVMsgAlert(@Body body: RequestBody): Observable<BaseEntity<JsonObject>>

        // Overload of getAllJobs above: same path and reply type, but it takes a prebuilt
        // RequestBody instead of a String map. Kotlin chooses between them by the argument's
        // static type.
        @POST("https://api.healthapp.example/api/userJob/getAllJobs.action")
        fun getAllJobs(@Body body: RequestBody): Observable<BaseEntity<TaskCenterBean>>

        // Parameterless GET; the reply is BaseEntity<ResHomeVCertification>.
        @GET("https://api.healthapp.example/api/homepage/vAuthModule.action")
        fun getAuthModule(): Observable<BaseEntity<ResHomeVCertification>>

        // Both Ints go in the query string, so studentId 7 with type 1 appends studentId=7&type=1.
        @GET("https://api.healthapp.example/api/dealers/canNoticeStudent.action")
        fun getCanNoticeStudent(@Query("studentId") studentId: Int, @Query("type") type: Int): Observable<BaseEntity<CanNoticeStatusBean>>

        // Parameterless GET; the reply is BaseEntity<ResHomeExclusiveCoach>.
        @GET("https://api.healthapp.example/api/homepage/coachModule.action")
        fun getCoachModule(): Observable<BaseEntity<ResHomeExclusiveCoach>>

        // chatUserId is nullable, and Retrofit leaves a null query parameter out of the URL
        // entirely, so only sellerId is sent in that case. The result is a Flowable rather than an
        // Observable.
        @GET("https://api.healthapp.example/api/warespage/collocationList.action")
        fun getCommodityList(
            @Query("sellerId") sellerId: Int,
            @Query("chatUserId") chatUserId: String?
        ): Flowable<BaseEntity<CommodityListBean>>

        // Parameterless GET; the payload is a UrlBean.
        @GET("https://apibbs.healthapp.example/api/community/courseUrl.json")
        fun getCourseUrl(): Observable<BaseEntity<UrlBean>>

        // RequestBody POST whose reply is BaseEntity<CustomerFatReducingBean>.
        @POST("https://api.healthapp.example/api/healthscheme/getCustomerFatReducingProcess.action")
        fun getCustomerFatReducingProcess(@Body body: RequestBody): Observable<BaseEntity<CustomerFatReducingBean>>

        // Same reply type, HealthLogDetailRes, as getHealthDataDetail, but this path takes
        // managed_user_id where that one takes bianUserId.
        @GET("https://api.healthapp.example/api/dealers/log_details.action")
        fun getDealerHealthDataDetail(
            @Query("log_id") log_id: String,
            @Query("managed_user_id") managedUserId: String
        ): Observable<HealthLogDetailRes>

        // POST with no parameters, delivered as a Flowable.
        @POST("https://api.healthapp.example/api/vclient/loadBasicInfosByUserId.action")
        fun getDealerInfoByUserId(): Flowable<BaseEntity<CoachUserInfoBean>>

        // POST with no parameters, delivered as a Flowable of BaseEntity<EvaluateTagsBean>.
        @POST("https://api.healthapp.example/api/dealers/getEvaluateTags.action")
        fun getEvaluateTags(): Flowable<BaseEntity<EvaluateTagsBean>>

        // Parameterless GET; the reply is BaseEntity<ResKnowledge>.
        @GET("https://api.healthapp.example/api/home/knowledges.json")
        fun getHealthKnowledge(): Observable<BaseEntity<ResKnowledge>>

        // Parameterless GET; the reply is BaseEntity<HealthLogBean>.
        @GET("https://api.healthapp.example/api/healthlogBasic/loadHealthBasic.action")
        fun getHealthLogBasic(): Observable<BaseEntity<HealthLogBean>>

        // Parameterless GET; the reply is BaseEntity<ReducePlanBean>.
        @GET("https://api.healthapp.example/api/health_logs/get_health_log_plan.action")
        fun getHealthPlan(): Observable<BaseEntity<ReducePlanBean>>

        // The payload is a List of HomeCustomerKetoneWarning inside BaseEntity.
        @GET("https://api.healthapp.example/api/dealers/customerManagement.action")
        fun getHomeCustomManageKetoneWarning(): Observable<BaseEntity<List<HomeCustomerKetoneWarning>>>

        // Parameterless GET; the reply is BaseEntity<ResDietRecord>.
        @GET("https://api.healthapp.example/api/calorie/homepageDietRecords.action")
        fun getHomeDietRecords(): Observable<BaseEntity<ResDietRecord>>

        // Same ModulesTypeBean payload type as getLatestHomepageModule, but fetched with GET from
        // a different path.
        @GET("https://api.healthapp.example/api/modules/newHomepageModule.action")
        fun getHomePageModules(): Observable<BaseEntity<ModulesTypeBean>>

        // Parameterless GET; the reply is BaseEntity<ResHotSearch>.
        @GET("https://apibbs.healthapp.example/api/hotsearch/getHotSearch.json")
        fun getHotSearch(): Observable<BaseEntity<ResHotSearch>>

        // The payload is a bare Int inside BaseEntity.
        @POST("https://api.healthapp.example/api/event/loadUserIdentity.action")
        fun getIndentityFromNet(): Observable<BaseEntity<Int>>

        // Parsed directly into InvitationInfoBean, with no BaseEntity wrapper.
        @GET("https://api.healthapp.example/api/invite/invite_qrcode.action")
        fun getInviteGrcode(): Observable<InvitationInfoBean>

        // Parameterless GET; the reply is BaseEntity<LastTopicDetailBean>.
        @GET("https://apibbs.healthapp.example/api/topic/lastTopicDetail.json")
        fun getLastTopicDetail(): Observable<BaseEntity<LastTopicDetailBean>>

        // Same path as getManagedUserDetailForTag2 and getUserDetail. The three differ only in the
        // type the reply is parsed into: CustomerRecordBean here, CustomerGuideBean for the other
        // two.
        @POST("https://api.healthapp.example/api/dealers/get_user_details.action")
        fun getManagedUserDetail(@Body body: RequestBody): Observable<CustomerRecordBean>

        // Same signature and reply type as getUserDetail below.
        @POST("https://api.healthapp.example/api/dealers/get_user_details.action")
        fun getManagedUserDetailForTag2(@Body body: RequestBody): Observable<CustomerGuideBean>

        // The payload type is the nested class ManualInputBean.ManualInfo.
        @POST("https://api.healthapp.example/api/health_logs/manualGet.action")
        fun getManualBasicInfo(): Observable<BaseEntity<ManualInputBean.ManualInfo>>

        // pageNo and pageSize are query parameters on a POST with no body.
        @POST("https://api.healthapp.example/api/warespage/myOrders.action")
        fun getMyOrder(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BaseEntity<MyOrderBean>>

        // A Flowable carrying a raw JsonObject payload.
        @GET("https://apibbs.healthapp.example/api/community/sign.json")
        fun getMyZoneSignIn(): Flowable<BaseEntity<JsonObject>>

        // POST with no parameters; the reply is BaseEntity<NewApplyNum>.
        @POST("https://api.healthapp.example/api/userVerify/getNewApplyNum.action")
        fun getNewApplyNum(): Observable<BaseEntity<NewApplyNum>>

        // Same paging parameters and reply type as getSelectedList, on a different path.
        @GET("https://apibbs.healthapp.example/api/topic/recommendList.json")
        fun getRecommendList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<BaseEntity<ResRecommendList>>

        // Parameterless GET; the reply is BaseEntity<ResRecommendStar>.
        @GET("https://apibbs.healthapp.example/api/reduceStar/recommendStar.json")
        fun getRecommendStar(): Observable<BaseEntity<ResRecommendStar>>

        // Parameterless GET; the reply is BaseEntity<ResRecommendVideo>.
        @GET("https://apibbs.healthapp.example/api/home/videos.json")
        fun getRecommendVideos(): Observable<BaseEntity<ResRecommendVideo>>

        // Parameterless GET; the reply is BaseEntity<ScaleAdsBean>.
        @GET("https://api.healthapp.example/api/warespage/getScaleAds.action")
        fun getScaleAds(): Observable<BaseEntity<ScaleAdsBean>>

        // Parameterless GET; the reply is BaseEntity<ResHomeSimillar>.
        @GET("https://api.healthapp.example/api/homepage/similarModule.action")
        fun getSimilarModule(): Observable<BaseEntity<ResHomeSimillar>>

        // RequestBody POST whose reply is BaseEntity<StoreGoodsListBean>.
        @POST("https://api.healthapp.example/api/warespage/loadCollocations.action")
        fun getStoreList(@Body body: RequestBody): Observable<BaseEntity<StoreGoodsListBean>>

        // The reply is wrapped in MicroBaseEntity, not BaseEntity, so callers unwrap it through
        // that type's fields. date is sent exactly as the caller formats it, and studentUserId as
        // an Int.
        @GET("https://mp.healthapp.example/tang/homepage/tangDaily")
        fun getTangDaily(
            @Query("date") date: String,
            @Query("studentUserId") studentUserId: Int
        ): Observable<MicroBaseEntity<DailyDataBean>>

        // Parameterless GET; the reply is BaseEntity<ResHomeTaskModule>.
        @GET("https://api.healthapp.example/api/homepage/taskModule.action")
        fun getTaskModule(): Observable<BaseEntity<ResHomeTaskModule>>

        // Shares its path with getManagedUserDetail and parses the reply as CustomerGuideBean.
        @POST("https://api.healthapp.example/api/dealers/get_user_details.action")
        fun getUserDetail(@Body body: RequestBody): Observable<CustomerGuideBean>

        // RequestBody POST with a raw JsonObject payload.
        @POST("https://api.healthapp.example/api/vclient/giveUpOrder.action")
        fun giveUpOrderStatistics(@Body body: RequestBody): Observable<BaseEntity<JsonObject>>

        // Called by reportScaleError. The payload is typed Any and that helper only logs it.
        @POST("https://api.healthapp.example/api/health_logs/add_error.action")
        fun healthRecordErrorLog(@Body body: RequestBody): Observable<BaseEntity<Any>>

        // A map with Any values, so numbers and strings keep their JSON types once serialised.
        // launchConsultSus posts the same kind of map to the same path.
        @POST("https://api.healthapp.example/api/vclient/launchConsult.action")
        fun launchConsult(@Body params: HashMap<String, Any>): Observable<BaseEntity<OrderTakingListBean>>

        // Suspend variant: there is no Rx wrapper, and Retrofit performs the call when the
        // coroutine reaches it and returns the parsed BaseEntity directly. A non-2xx status or a
        // network failure is thrown as an exception, so callers need try/catch instead of an
        // onError handler.
        @POST("https://api.healthapp.example/api/vclient/launchConsult.action")
        suspend fun launchConsultSus(@Body params: HashMap<String, Any>): BaseEntity<OrderTakingListBean>

        // One of two overloads on this path. This one takes a map of Any values serialised by the
        // converter, the next a prebuilt RequestBody, and both yield
        // BaseEntity<ConsultToDealerBean>.
        @POST("https://api.healthapp.example/api/vclient/launchConsultToDealer.action")
        fun launchConsultToDealer(@Body params: HashMap<String, Any>): Observable<BaseEntity<ConsultToDealerBean>>

        // RequestBody overload of the method above; Kotlin chooses by argument type.
        @POST("https://api.healthapp.example/api/vclient/launchConsultToDealer.action")
        fun launchConsultToDealer(@Body body: RequestBody): Observable<BaseEntity<ConsultToDealerBean>>

        // Parameterless GET; the reply is BaseEntity<LoadDoctorInfoBean>.
        @GET("https://mp.healthapp.example/tang/userInfo/loadDoctorInfo")
        fun loadDoctorInfo(): Observable<BaseEntity<LoadDoctorInfoBean>>

        // The reply is parsed straight into MedicalReportBean, without BaseEntity.
        @POST("https://api.healthapp.example/api/physical/loadPhysicalReports.action")
        fun loadPhysicalReports(@Body body: RequestBody): Observable<MedicalReportBean>

        // Only pageNo is sent; the client passes no page size.
        @GET("https://api.healthapp.example/api/use_help/loadUseHelp.action")
        fun loadUseHelp(@Query("pageNo") pageNo: Int): Observable<BaseEntity<UseHelpListBean>>

        // Parameterless GET parsed directly into VMsgAlertListBean.
        @GET("https://api.healthapp.example/api/dealers/loadVMsgAlert.action")
        fun loadVMsgAlert(): Observable<VMsgAlertListBean>

        // Same path and UserHealthRecords reply as addHealthLog, but with a caller-built
        // RequestBody instead of a RequestHealthBean.
        @POST("https://api.healthapp.example/api/health_logs/add.action")
        fun makeReducePlan(@Body body: RequestBody): Observable<UserHealthRecords>

        /**
         * 埋点统计
         */
        @GET("https://apibbs.healthapp.example/api/topic/buriedPoint.json")
        fun mokUserStory(@Query("toUserId") toUserId: Int, @Query("source") source: Int): Observable<BaseEntity<JsonObject>>

        // Multipart request with a raw JsonObject payload.
        @Multipart
        @POST("https://apibbs.healthapp.example/api/community/newCollect.action")
        fun newCollect(@Part params: List<MultipartBody.Part>): Observable<BaseEntity<JsonObject>>

        // page is a query parameter on a POST with no body; the payload is a generic PageBean of
        // FavoriteBean.
        @POST("https://apibbs.healthapp.example/api/community/newMyCollect.json")
        fun newMyCollect(@Query("page") page: Int): Observable<BaseEntity<PageBean<FavoriteBean>>>

        // Multipart parts built by the caller; plain BaseBean reply.
        @Multipart
        @POST("https://api.healthapp.example/api/ketonelogs/save.action")
        fun postAddKetone(@Part params: List<MultipartBody.Part>): Observable<BaseBean>

        // RequestBody POST delivered as a Flowable of BaseEntity<CheckDeviceBean>.
        @POST("https://api.healthapp.example/api/users/checkDevice.action")
        fun postCheckDevice(@Body body: RequestBody): Flowable<BaseEntity<CheckDeviceBean>>

        // RequestBody POST delivered as a Flowable with a raw JsonObject payload.
        @POST("https://api.healthapp.example/api/vclient/deleteFromConsultList.action")
        fun postDeleteFromConsult(@Body body: RequestBody): Flowable<BaseEntity<JsonObject>>

        // Multipart request sharing its reply type, PostDiarySuccessBean, with editDiary.
        @Multipart
        @POST("https://apibbs.healthapp.example/api/topic/addDiary.json")
        fun postDiary(@Part params: List<MultipartBody.Part>): Observable<BaseEntity<PostDiarySuccessBean>>

        // RequestBody POST delivered as a Flowable with a raw JsonObject payload.
        @POST("https://api.healthapp.example/api/vclient/easemobPushCallBack.action")
        fun postEaseMobPushCallback(@Body body: RequestBody): Flowable<BaseEntity<JsonObject>>

        // RequestBody POST delivered as a Flowable; compare setEvaluateDealer, which returns an
        // Observable of BaseCodeBean from another path.
        @POST("https://api.healthapp.example/api/dealers/evaluateDealer.action")
        fun postEvaluateDealer(@Body body: RequestBody): Flowable<BaseEntity<JsonObject>>

        // RequestBody POST returning an Observable, unlike the Flowable endpoints around it.
        @POST("https://api.healthapp.example/api/health_logs/healthlogGraph.action")
        fun postHealthLogs(@Body body: RequestBody): Observable<BaseEntity<HealthLogsBean>>

        // The payload is LoadCurrentStatusBean, delivered as a Flowable.
        @POST("https://api.healthapp.example/api/vclient/loadCurrentStatus.action")
        fun postLoadCurrentStatus(@Body body: RequestBody): Flowable<BaseEntity<LoadCurrentStatusBean>>

        // Multipart request delivered as a Flowable with a raw JsonObject payload.
        @Multipart
        @POST("https://api.healthapp.example/api/vclient/dealRegister.action")
        fun postOrderDealDetail(@Part params: List<MultipartBody.Part>): Flowable<BaseEntity<JsonObject>>

        // RequestBody POST delivered as a Flowable with a raw JsonObject payload.
        @POST("https://api.healthapp.example/api/vclient/consultPushCallBack.action")
        fun postPostOrderCallBack(@Body body: RequestBody): Flowable<BaseEntity<JsonObject>>

        // RequestBody POST delivered as a Flowable with a raw JsonObject payload.
        @POST("https://api.healthapp.example/api/vclient/replyConsult.action")
        fun postReplyConsult(@Body body: RequestBody): Flowable<BaseEntity<JsonObject>>

        // RequestBody POST delivered as a Flowable with a raw JsonObject payload.
        @POST("https://api.healthapp.example/api/vclient/switchDealer.action")
        fun postSwitchDealer(@Body body: RequestBody): Flowable<BaseEntity<JsonObject>>

        // POST with no body or parameters, delivered as a Flowable.
        @POST("https://api.healthapp.example/api/vclient/updatePushLog.action")
        fun postUpdatePushLog(): Flowable<BaseEntity<JsonObject>>

        // type is a String and status an Int, both sent in the query string; the reply is
        // BaseCodeBean.
        @GET("https://apibbs.healthapp.example/api/community/privacySetting.json")
        fun privacySetting(@Query("type") type: String, @Query("status") status: Int): Observable<BaseCodeBean>

        // No input; the reply type matches launchConsult's BaseEntity<OrderTakingListBean>.
        @POST("https://api.healthapp.example/api/vclient/relaunchConsult.action")
        fun reLaunchConsult(): Observable<BaseEntity<OrderTakingListBean>>

        // A Flowable of BaseEntity<SignUpBean>, whereas postLogin returns SignUpBean unwrapped as
        // an Observable.
        @POST("https://api.healthapp.example/api/register/signUp.action")
        fun register(@Body body: RequestBody): Flowable<BaseEntity<SignUpBean>>

        // page and keyword are query parameters on a POST with no body. Retrofit URL-encodes the
        // keyword, so spaces and non-ASCII text are escaped before sending.
        @POST("https://apibbs.healthapp.example/api/community/searchCollect.json")
        fun searchCollect(
            @Query("page") page: Int,
            @Query("keyword") keyword: String
        ): Observable<BaseEntity<PageBean<FavoriteBean>>>

        // The calls from here through setEvaluateDoctor share one shape: a caller-built
        // RequestBody in, BaseCodeBean out.
        @POST("https://api.healthapp.example/api/complain/add.action")
        fun setComplain(@Body body: RequestBody): Observable<BaseCodeBean>

        @POST("https://api.healthapp.example/api/evaluation/detentionUser.action")
        fun setDetentionUser(@Body body: RequestBody): Observable<BaseCodeBean>

        @POST("https://api.healthapp.example/api/evaluation/evaluateCommonDealer.action")
        fun setEvaluateCommonDealer(@Body body: RequestBody): Observable<BaseCodeBean>

        @POST("https://api.healthapp.example/api/evaluation/evaluateDealer.action")
        fun setEvaluateDealer(@Body body: RequestBody): Observable<BaseCodeBean>

        @POST("https://mp.healthapp.example//tang/serverOrder/comment")
        fun setEvaluateDoctor(@Body body: RequestBody): Observable<BaseCodeBean>

        // Multipart parts built by the caller; BaseCodeBean reply.
        @Multipart
        @POST("https://apibbs.healthapp.example/api/topic/setMyStory.json")
        fun setMyStory(@Part params: List<MultipartBody.Part>): Observable<BaseCodeBean>

        // Multipart upload; the caller builds the file part, and the reply is a plain BaseBean.
        @Multipart
        @POST("https://api.healthapp.example/api/qrcode/uploadWechatQRcode.action")
        fun uploadWechatQRcode(@Part params: List<MultipartBody.Part>): Observable<BaseBean>

        // Parameterless GET; the reply is BaseEntity<LossWeightCoachPlanBean>.
        @GET("https://api.healthapp.example/api/healthscheme/viewUserSheme.action")
        fun viewUserScheme(): Observable<BaseEntity<LossWeightCoachPlanBean>>

        // A relative path, like checkStageNotice, so the request goes to the Retrofit base URL
        // plus this path. The body is a map of Strings.
        @POST("api/healthscheme/warningPhysical.action")
        fun warningToPhysicalExamination(@Body params: Map<String, String>): Observable<BaseEntity<Any>>

    }

}
