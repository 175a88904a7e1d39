/*
 * Declares the Retrofit service for the health backends and hands out proxies of it. MicroApi asks
 * ApiFactory for its Retrofit instance and calls create on the nested MicroNetApi interface.
 * getApi, getInstance and the microNetApi property all route through getMicroNetApi, so each
 * accessor yields an equivalent proxy. Each endpoint carries an absolute URL, which Retrofit uses
 * in place of the base URL, so one Retrofit instance reaches several hosts. Methods return RxJava
 * Observables, coroutine Deferreds or plain values from suspend functions, so the Retrofit
 * instance needs call adapters for the first two, and its converters turn map and bean bodies and
 * responses into objects.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.bean.BloodPressureDetailBean
import com.ixdelix.dataserviceslibrary.bean.BloodPressureListBean
import com.ixdelix.dataserviceslibrary.bean.BloodPressureSnBean
import com.ixdelix.dataserviceslibrary.bean.GlucometerInfoBean
import com.ixdelix.dataserviceslibrary.bean.LoadBloodDataBean
import com.ixdelix.dataserviceslibrary.bean.PhotoRecognitionBean
import com.ixdelix.dataserviceslibrary.bean.SymptomBean
import com.ixdelix.dataserviceslibrary.bean.UserRemindBean
import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.bean.band.BandRealtimeSynBean
import com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean
import com.ixdelix.dataserviceslibrary.bean.band.RealTimeAlarmBean
import com.ixdelix.dataserviceslibrary.bean.band.ResBandCaloriesBean
import com.ixdelix.dataserviceslibrary.bean.band.ResBandHeartRateBeam
import com.ixdelix.dataserviceslibrary.bean.band.ResBandSleepBean
import com.ixdelix.dataserviceslibrary.bean.band.ResBandSportBean
import com.ixdelix.dataserviceslibrary.bean.band.StressRatioBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CanUserShareActivityBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerManagerUserListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DifferentiateUserBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DoctorsAvatarBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.NewApplyNum
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ReduceNoteBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ServeStepStatusBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.AntiAgingCustomerRecordsItem
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CustomerManagePageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesCustomerRecordItem
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.dealerHealthBeanInfoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor.DoctorVerifyBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor.ImStudentInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor.ResInquiryStatus
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor.ResInspectReportInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BodyFeelRecordListItemBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyDataBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesCoachListItemBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesDoctorListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFoodRecommendBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesKnowledgeRecommendBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordItemBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordListItemBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MoodRecordListItemBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepQualityRecordListItemBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TangbaFunctionModuleBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TimeSoltStepRecordListItemBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TransmittedLiveListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.DoctorOrderBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineDoctorAdvice
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineRecordBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.ResHeavyChangeBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.ResUserSlimDetail
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.HelpSuggestBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.knowledgeClass
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.userinfo.DoctorInfoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.userinfo.ResPrompt
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.userinfo.ResSuccess
import com.ixdelix.dataserviceslibrary.bean.caloria.ResNewPhotoRecognitionBean
import com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean
import com.ixdelix.dataserviceslibrary.bean.chat.VerbalTrickWordBean
import com.ixdelix.dataserviceslibrary.bean.coach.DiabetesCustomerSchemeStepTagRes
import com.ixdelix.dataserviceslibrary.bean.doctor.ReqDoctorAcceptTalking
import com.ixdelix.dataserviceslibrary.bean.doctor.ReqDoctorServiceComment
import com.ixdelix.dataserviceslibrary.bean.doctor.ResDoctorAcceptTalking
import com.ixdelix.dataserviceslibrary.bean.doctor.ResDoctorChangeInfo
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.DoctorReservationUntreated
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ImReservationRecord
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.MangeResReservationList
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReqReservationLaunch
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReqReservationServiceEvaluate
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ResReservationLaunch
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ResReservationList
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ResReservationTimes
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ResReservationUntreated
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationConsultationBeanList
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationConsultationSwitchSta
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord
import com.ixdelix.dataserviceslibrary.bean.global.GetLoadNoPopup
import com.ixdelix.dataserviceslibrary.bean.global.GoadPopupEvent
import com.ixdelix.dataserviceslibrary.bean.pay.CommissionWithDrawalList
import com.ixdelix.dataserviceslibrary.bean.pay.OrderInfoBean
import com.ixdelix.dataserviceslibrary.bean.shop.ReqComment
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity

import io.reactivex.Observable

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Holds no fields, so nothing is cached here. Every accessor goes back to ApiFactory and builds a
 * proxy again, and callers that use the API often can keep the returned MicroNetApi.
 */
object MicroApi {

    /**
     * Retrofit's create returns a new dynamic proxy on each call. Whether ApiFactory hands back
     * the same Retrofit instance each time is decided inside ApiFactory.
     */
    fun getMicroNetApi(): MicroNetApi {
        return ApiFactory.getMicroRetrofit().create(MicroNetApi::class.java)
    }

    // The names the modules reach the API by
    fun getApi(): MicroNetApi = getMicroNetApi()

    /**
     * Behaves the same as getApi. Both delegate to getMicroNetApi, so two calls give two proxy
     * objects for the same interface.
     */
    fun getInstance(): MicroNetApi = getMicroNetApi()

    val microNetApi: MicroNetApi
        @JvmName("microNetApi") get() = getMicroNetApi()

    /**
     * Endpoint contract that Retrofit implements at runtime. Query values are turned into strings
     * and URL-encoded, and a null query value drops that parameter from the URL. RequestBody
     * arguments are sent as given, while maps and beans go through the registered converter. Most
     * responses wrap the payload in BaseEntity or MicroBaseEntity, but a few map the body straight
     * onto a bean.
     */
    interface MicroNetApi {

        // Posts a string-to-string map and gets back a map of Long values keyed by string.
        // uploadCalorieRecord, uploadSleepRecord and uploadHeartRateRecord use the same body and
        // reply shape on their own paths, and callers await the Deferred for the result.
        @POST("https://apiyk.backend.example/serviceApi/bracelet_sports/userUpRecord")
        fun uploadSportRecord(@Body body: HashMap<String, String>): Deferred<BaseEntity<HashMap<String, Long>>>

        // Observables from the RxJava adapter are cold: nothing is sent until subscription, and
        // each subscriber triggers its own POST. Subscribing twice therefore records the request
        // twice.
        @POST("https://mp.backend.example/rule/showPopup")
        fun showPopup(
            @Body req: HashMap<String, Any>
        ): Observable<MicroBaseEntity<Any>>

        // Body values are typed Any, so the converter decides how each value is written.
        // loadUserSymptoms reads these records back page by page, and deleteUserSymptoms removes
        // one by its Int logId.
        @POST("https://mp.backend.example/tang/symptoms/addUserSymptoms")
        fun addUserSymptoms(@Body body: HashMap<String, Any>): Observable<MicroBaseEntity<Any>>

        // Pairs with getUserPrivacy, which reads the setting back as a Boolean payload from the
        // neighbouring getPrivacy path.
        @POST("https://mp.backend.example/rule/setPrivacy")
        fun setPrivacy(@Body map: HashMap<String, Any>): Observable<MicroBaseEntity<Any>>

        // Free-form map body with an Any payload, so the caller only learns success or failure
        // from the MicroBaseEntity envelope.
        @POST("https://mp.backend.example/rule/addHelpTimesRecord")
        fun addHelpTimesRecord(
            @Body req: HashMap<String, Any>
        ): Observable<MicroBaseEntity<Any>>

        // Shares its path with modifyDoctorInfo. The HTTP verb decides the action: GET here reads
        // DoctorInfoBean, and PUT there writes a prepared RequestBody.
        @GET("https://mp.backend.example/tang/doctor/info")
        fun getDoctorInfo(): Observable<MicroBaseEntity<DoctorInfoBean>>

        // A @DELETE with only a query parameter sends no body. The Int logId names the record, and
        // it is the same key modifyBloodData takes.
        @DELETE("https://mp.backend.example/tang/bloodData/deleteBloodData")
        fun deleteBloodData(@Query("logId") logId: Int): Observable<MicroBaseEntity<Any>>

        // Shares its URL with getStudentBloodPressureHistory, which also sends student_id. Here
        // only paging is sent, so calling (2, 10) produces ?pageNo=2&pageSize=10.
        @GET("https://apiyk.backend.example/serviceApi/blood/getHistoryRecord")
        fun getBloodPressureHistory(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int
        ): Observable<MicroBaseEntity<BloodPressureListBean>>

        // Both values travel in the query string of a GET. Retrofit URL-encodes name, so names
        // with spaces or non-ASCII characters reach the server intact.
        @GET("https://mp.backend.example/tang/medicine/modifyMedicine")
        fun modifyMedicine(@Query("logId") logId: Int, @Query("name") name: String): Observable<MicroBaseEntity<Any>>

        // recordId goes into the URL and the changed fields go into the PATCH body.
        // addMedicineRecord, deleteMedicineRecord and loadMedicineRecord work on the same record
        // family.
        @PATCH("https://mp.backend.example/tang/medicine/modifyMedicineRecord")
        fun modifyMedicineRecord(
            @Query("recordId") recordId: Int,
            @Body body: HashMap<String, Any>
        ): Observable<MicroBaseEntity<Any>>

        // Takes a ready-made RequestBody, so the caller picks the content type and encoding.
        // Retrofit sends that body without running the converter, and logId stays in the query.
        @PATCH("https://mp.backend.example/tang/bloodData/modifyBloodData")
        fun modifyBloodData(@Query("logId") logId: Int, @Body body: RequestBody): Observable<MicroBaseEntity<Any>>

        // Reminder ids are Long here and in modifyUserRemind and openOrCloseRemind. The blood and
        // medicine calls use Int logIds instead.
        @GET("https://mp.backend.example/tang/remind/deleteUserRemind")
        fun deleteUserRemind(@Query("logId") logId: Long): Observable<MicroBaseEntity<Any>>

        // Returns the updated UserRemindBean, the same payload type that addUserRemind returns
        // when a reminder is created.
        @POST("https://mp.backend.example/tang/remind/modifyUserRemind")
        fun modifyUserRemind(
            @Query("logId") logId: Long,
            @Body body: HashMap<String, Any>
        ): Observable<MicroBaseEntity<UserRemindBean>>

        // student_user_id is nullable: passing null leaves the parameter out of the URL, and a
        // value adds it. getBraceletIndex, getSleepDetail, getCalorieDetail, getSportDetail and
        // getHeartRateDetail use the same pattern of a date plus an optional student id.
        @GET("https://apiyk.backend.example/serviceApi/bracelet_emotion/getEmotionDetail")
        fun getEmotionDetail(
            @Query("date") date: String,
            @Query("student_user_id") studentUserId: String?
        ): Observable<BaseEntity<StressRatioBean>>

        // The empty-map default lets Kotlin callers omit the argument. A POST with @Body still
        // sends a body, serialized from that empty map.
        @POST("https://mp.backend.example/rule/loadHomepageVideo")
        fun loadHomepageVideo(
            @Body req: Map<String, String> = emptyMap()
        ): Observable<MicroBaseEntity<List<HomeVideoBean>>>

        // A MultipartBody.Part parameter takes no part name in @Part, because the part carries its
        // own headers. The caller builds the part around the photo file before calling.
        @Multipart
        @POST("https://mp.backend.example/tang/food/newFoodIdentify")
        fun newFoodIdentify(
            @Part file: MultipartBody.Part
        ): Observable<MicroBaseEntity<ResNewPhotoRecognitionBean>>

        // The declared response is the bean itself, not BaseEntity or MicroBaseEntity. The
        // converter maps the whole response body onto CustomerManagerUserListBean, and callers
        // read any status from that bean.
        @POST("https://api.backend.example/api/dealers/get_managed_users.action")
        fun getManagedUsers(@Body body: RequestBody): Observable<CustomerManagerUserListBean>

        // studentUserId is a non-null Int, so it is always appended to the URL. The filter
        // criteria travel in the prepared RequestBody.
        @POST("https://mp.backend.example/tang/bloodData/loadBloodData")
        fun loadBloodData(
            @Body body: RequestBody,
            @Query("studentUserId") studentUserId: Int
        ): Observable<MicroBaseEntity<LoadBloodDataBean>>

        // A suspend method: Retrofit awaits the call and returns the parsed body. It throws on
        // non-2xx responses or network failure, so callers need a try/catch or a coroutine
        // exception handler. Calling getHomepageDoctorList(3) sends pageNo=3&pageSize=15.
        @GET("https://mp.backend.example/tang/doctor/doctors")
        suspend fun getHomepageDoctorList(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int = 15
        ): MicroBaseEntity<DiabetesDoctorListBean>

        // Returns the same list element type as loadTangHomePageModule and
        // loadBeautyHomePageModule, so one list-handling path serves all three. The Int parentId
        // is sent as a query value.
        @GET("https://mp.backend.example/tang/homepage/loadTangSecondLevelModule")
        suspend fun loadTangSecondLevelModule(
            @Query("parentId") parentId: Int
        ): MicroBaseEntity<List<DiabetesFunctionsDomainBean>>

        // The request bean is serialized as the JSON body. getAcceptTalkingStatus reads the state
        // back as ResDoctorAcceptTalking.
        @POST("https://mp.backend.example/tang/changeLogin/editAcceptTalking")
        suspend fun editAcceptTalking(@Body req: ReqDoctorAcceptTalking): MicroBaseEntity<Any>

        // complete defaults to 0, so orderGet("A1") sends numberCode=A1&complete=0. Any other
        // value of complete is sent as given.
        @POST("https://api.backend.example/api/warespage/orderGet.action")
        suspend fun orderGet(
            @Query("numberCode") numberCode: String,
            @Query("complete") complete: Int = 0
        ): MicroBaseEntity<OrderInfoBean>

        /**
         * 验证码校验
         */
        @GET("https://mp.backend.example/tang/common/validCheckCode")
        suspend fun validCheckCode(
            @Query("phoneNumber") phoneNumber: String, @Query("code") code: String
        ): BaseEntity<Any>

        // Deletes by a String id over GET. delSleep, delStep, delEmotion and delMedicalReport
        // follow the same shape, and each is matched by a load call that POSTs a filter map.
        @GET("https://mp.backend.example/tang/homepageExtra/delBodyFeeling")
        suspend fun delBodyFeeling(@Query("id") id: String): MicroBaseEntity<Any>

        // The filter map goes in the body while studentUserId rides in the query. A null
        // studentUserId leaves the parameter out of the URL; loadEmotion, loadSleep and loadStep
        // behave the same way.
        @POST("https://mp.backend.example/tang/homepageExtra/loadBodyFeeling")
        suspend fun loadBodyFeeling(
            @Body body: HashMap<String, Any>,
            @Query("studentUserId") studentUserId: String?
        ): MicroBaseEntity<List<BodyFeelRecordListItemBean>>

        // Stores a report built from a free-form map. loadMedicalReport returns a single
        // MedicalCareReportRecordListItemBean rather than a list, and loadMedicalReportDetail
        // fetches one report by id.
        @POST("https://mp.backend.example/tang/homepageExtra/addMedicalReport")
        suspend fun addMedicalReport(@Body body: HashMap<String, Any>): MicroBaseEntity<Any>

        // Each list element becomes its own part of the multipart body, and the payload is a list
        // of strings. An empty list leaves the multipart builder with no parts, which OkHttp
        // refuses to build, so callers pass at least one part.
        @Multipart
        @POST("https://mp.backend.example/tang/common/image/uploadImageBatch")
        suspend fun uploadImageBatch(@Part parts: List<MultipartBody.Part>): MicroBaseEntity<List<String>>

        // The response maps straight onto SignUpBean with no envelope. A non-2xx status still
        // throws out of the suspend call.
        @GET("https://api.backend.example/api/users/changeUserInfo.action")
        suspend fun changeUserInfo(): SignUpBean

        // A Deferred return type needs a coroutine call adapter on the Retrofit instance, and
        // callers await the result. pageSize defaults to 20 here and in the other reservation
        // lists, so (type = 1, pageNo = 2) sends type=1&pageNo=2&pageSize=20.
        @GET("https://mp.backend.example/tang/appointment/dealer/list")
        fun getCoachServiceGroupReservationList(
            @Query("type") type: Int,
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int = 20
        ): Deferred<BaseEntity<MangeResReservationList>>

        // POSTs to the path that getDoctorServiceComment reads with GET. The request type here is
        // the type that GET returns, so a comment read back has the shape this call sends.
        @POST("https://mp.backend.example//tang/serverOrder/comment")
        fun doctorServiceComment(@Body req: ReqDoctorServiceComment): Deferred<MicroBaseEntity<Any>>

        // Uses the same request and response types as launchReservation and modifyReservation, but
        // on its own path.
        @POST("https://mp.backend.example/tang/appointment/recordForParlor")
        fun launchParlorReservation(@Body req: ReqReservationLaunch): Deferred<BaseEntity<ResReservationLaunch>>

        // Returns the updated ImReservationRecord, the same type that getReservationInfo loads by
        // chatGroupId.
        @POST("https://mp.backend.example/tang/appointment/comment")
        fun evaluateReservationService(@Body req: ReqReservationServiceEvaluate): Deferred<BaseEntity<ImReservationRecord>>

        @POST("https://mp.backend.example/tang/comment")
        fun submitComment(@Body req: ReqComment): Deferred<MicroBaseEntity<Any>>

        // studentUserId is a non-null String here, so it is always sent. The homepageExtra loads,
        // by contrast, take a nullable id.
        @GET("https://mp.backend.example/tang/userInfo/loadSchemeStatue")
        fun loadSchemeStatue(
            @Query("studentUserId") studentUserId: String
        ): Deferred<MicroBaseEntity<DiabetesCustomerSchemeStepTagRes>>

        // Paired with remindServerNotice on the serverNotice paths. Both post a free-form map and
        // declare the payload as Any.
        @POST("https://mp.backend.example/tang/serverNotice/affirm")
        fun affirmServerNotice(@Body body: HashMap<String, Any>): Deferred<MicroBaseEntity<Any>>

        // The vararg parts arrive as an array, and Retrofit adds each element as its own part, so
        // one call can carry several files. The reply is still a single DoctorsAvatarBean.
        @Multipart
        @POST("https://mp.backend.example/tang/common/image/upload")
        fun uploadImage(@Part vararg parts: MultipartBody.Part): Deferred<MicroBaseEntity<DoctorsAvatarBean>>

        // Shares its URL with getBloodPressureDetail but adds student_id. Both Int ids are
        // non-null and always sent.
        @GET("https://apiyk.backend.example/serviceApi/blood/getBloodDetail")
        fun getStudentBloodPressureDetail(
            @Query("id") id: Int,
            @Query("student_id") studentId: Int
        ): Observable<MicroBaseEntity<BloodPressureDetailBean>>

        // Only the reminder's logId is passed, with no on or off value.
        @GET("https://mp.backend.example/tang/remind/openOrClose")
        fun openOrCloseRemind(@Query("logId") logId: Long): Observable<MicroBaseEntity<Any>>

        // Returns a BaseEntity Observable, while the other bracelet detail reads with the same
        // parameters return Deferreds.
        @GET("https://apiyk.backend.example/serviceApi/bracelet_index/index")
        fun getBraceletIndex(
            @Query("date") date: String,
            @Query("student_user_id") studentUserId: String?
        ): Observable<BaseEntity<BraceletIndexBean>>

        // changePhoneNumberPrompt posts to a neighbouring path and returns ResPrompt, while this
        // call returns ResSuccess.
        @POST("https://mp.backend.example/rule/changePhoneNumber")
        fun changePhoneNumber(@Body body: HashMap<String, Any>): Observable<MicroBaseEntity<ResSuccess>>

        // The payload maps string keys to WebUrlBean, so one call can return several URLs. A key
        // the server leaves out is simply absent from the map.
        @POST("https://mp.backend.example/rule/getAppH5Url")
        fun getH5Url(
            @Body obj: RequestBody
        ): Observable<MicroBaseEntity<Map<String, WebUrlBean>>>

        // getHomepageDoctorList wraps its payload in a list bean, but this call returns a bare
        // list of DiabetesCoachListItemBean. It uses the same page-size default of 15.
        @GET("https://mp.backend.example/tang/homepage/loadHomepageDealer")
        suspend fun getHomepageDealerList(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int = 15
        ): MicroBaseEntity<List<DiabetesCoachListItemBean>>

        // Only pageNo is sent, so the page size comes from the server.
        @GET("https://mp.backend.example/tang/doctor/commission/getCommissionWithdrawal")
        suspend fun getCommissionWithdrawal(@Query("pageNo") pageNo: Int): MicroBaseEntity<CommissionWithDrawalList>

        // The data string goes in the query of a GET and is URL-encoded by Retrofit. The encrypted
        // result comes back as a String payload.
        @GET("https://mp.backend.example/tang/payProxy/encryptDatas")
        suspend fun encryptDatas(@Query("datas") datas: String): MicroBaseEntity<String>

        @POST("https://mp.backend.example/tang/homepageExtra/loadEmotion")
        suspend fun loadEmotion(
            @Body body: HashMap<String, Any>,
            @Query("studentUserId") studentUserId: String?
        ): MicroBaseEntity<List<MoodRecordListItemBean>>

        // The body is String-to-String, as in addBodyFeeling. addSleep and addStep take Any values
        // instead, so callers here turn each field into text first.
        @POST("https://mp.backend.example/tang/homepageExtra/addEmotion")
        suspend fun addEmotion(@Body body: HashMap<String, String>): MicroBaseEntity<Any>

        // Shares HomeCoachAndDoctorRes with getDealerAndDoctorForParlor, so one handler can show
        // either result.
        @GET("https://mp.backend.example/tang/homepage/loadDealerAndDoctor")
        suspend fun loadDealerAndDoctor(): MicroBaseEntity<HomeCoachAndDoctorRes>

        // The payload maps string keys to TangbaFunctionModuleBean. A key missing from the reply
        // means the server sent no module under that key.
        @GET("https://mp.backend.example/tang/homepage/loadHomePageModule")
        fun loadHomePageModule(): Deferred<MicroBaseEntity<HashMap<String, TangbaFunctionModuleBean>>>

        // onOff goes as an Int query on a PUT. getReservationSwitch GETs the same path to read the
        // state back.
        @PUT("https://mp.backend.example/tang/appointment/dealer/switch")
        fun setReservationSwitch(@Query("onOff") onOff: Int): Deferred<BaseEntity<Any>>

        // Mirrors getCoachServiceGroupReservationList on the doctor path, with the same
        // MangeResReservationList payload and a page-size default of 20.
        @GET("https://mp.backend.example/tang/appointment/doctor/list")
        fun getDoctorServiceGroupReservationList(
            @Query("type") type: Int,
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int = 20
        ): Deferred<BaseEntity<MangeResReservationList>>

        // launchReservation, modifyReservation (PUT) and getReservationRecord (GET) all use this
        // path, and the verb decides which one runs.
        @POST("https://mp.backend.example/tang/appointment/record")
        fun launchReservation(@Body req: ReqReservationLaunch): Deferred<BaseEntity<ResReservationLaunch>>

        // chatGroupId is a query parameter on a POST with no @Body, so Retrofit sends an empty
        // body. endReservation uses the same shape.
        @POST("https://mp.backend.example/tang/appointment/start")
        fun startReservation(@Query("chatGroupId") chatGroupId: String): Deferred<BaseEntity<Any>>

        // Hits the same endpoint as dealerHealthBeanInfo, and only the adapter differs. Coroutine
        // callers use this Deferred form and RxJava callers use the Observable one.
        @POST("https://mp.backend.example/rule/dealerHealthBeanInfo")
        fun dealerHealthBeanInfoDeferred(@Body req: Map<String, String> = emptyMap()): Deferred<MicroBaseEntity<dealerHealthBeanInfoBean>>

        @POST("https://mp.backend.example/rule/dealerHealthBeanInfo")
        fun dealerHealthBeanInfo(@Body req: Map<String, String> = emptyMap()): Observable<MicroBaseEntity<dealerHealthBeanInfoBean>>

        // A POST with no parameters, so Retrofit sends an empty body. bindBloodDevice posts a
        // prepared body and unbindBloodDevice again sends none.
        @POST("https://apiyk.backend.example/serviceApi/blood/getUserBindBloodDevice")
        fun getUserBindBloodDevice(): Observable<MicroBaseEntity<BloodPressureSnBean>>

        @GET("https://mp.backend.example/tang/symptoms/deleteUserSymptoms")
        fun deleteUserSymptoms(@Query("logId") logId: Int): Observable<MicroBaseEntity<Any>>

        // Both Ints go out as query values on a GET.
        @GET("https://mp.backend.example/tang/userTags/bindUserTag")
        fun bindUserTag(@Query("userId") userId: Int, @Query("userTag") userTag: Int): Observable<MicroBaseEntity<Any>>

        // Has the same parameter and payload types as queryMedicine but uses a different path.
        @GET("https://mp.backend.example/tang/medicine/loadMedicine")
        fun loadMedicine(@Query("name") name: String): Observable<MicroBaseEntity<List<MedicineBean>>>

        // The body type is the read-only Map, so callers can pass mapOf(...). Most other body
        // parameters require a HashMap.
        @POST("https://mp.backend.example/tang/medicine/executeDoctorMedicineAdvice")
        fun executeDoctorMedicineAdvice(@Body body: Map<String, String>): Observable<MicroBaseEntity<Any>>

        @POST("https://mp.backend.example/rule/getBeforeReduceNoteImg")
        fun getBeforeReduceNoteImg(
            @Body obj: RequestBody
        ): Observable<MicroBaseEntity<ReduceNoteBean>>

        // The Kotlin parameter is named studentId, but the query key sent is studentUserId.
        @GET("https://mp.backend.example/tang/userInfo/loadUserInfo")
        suspend fun loadStudentInfo(@Query("studentUserId") studentId: Int): MicroBaseEntity<ImStudentInfo>

        @GET("https://mp.backend.example/tang/homepageExtra/loadMedicalReportDetail")
        suspend fun loadMedicalReportDetail(@Query("id") id: String): MicroBaseEntity<MedicalCareReportRecordItemBean>

        @POST("https://mp.backend.example/tang/homepageExtra/loadSleep")
        suspend fun loadSleep(
            @Body body: HashMap<String, Any>,
            @Query("studentUserId") studentUserId: String?
        ): MicroBaseEntity<List<SleepQualityRecordListItemBean>>

        @POST("https://mp.backend.example/tang/changeLogin/bindChangeDoctor")
        suspend fun bindChangeDoctor(@Body body: HashMap<String, String>): MicroBaseEntity<Any>

        @GET("https://mp.backend.example/tang/changeLogin/getAcceptTalkingStatus")
        suspend fun getAcceptTalkingStatus(): MicroBaseEntity<ResDoctorAcceptTalking>

        // User-side reservation list with a page-size default of 20. Its payload is
        // ResReservationList, not the MangeResReservationList of the staff lists.
        @GET("https://mp.backend.example/tang/appointment/user/list")
        fun reservationList(
            @Query("type") type: Int,
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int = 20
        ): Deferred<BaseEntity<ResReservationList>>

        @PUT("https://mp.backend.example/tang/appointment/record")
        fun modifyReservation(@Body req: ReqReservationLaunch): Deferred<BaseEntity<ResReservationLaunch>>

        @GET("https://apiyk.backend.example/serviceApi/bracelet_sleep/getSleepDetail")
        fun getSleepDetail(
            @Query("date") date: String,
            @Query("student_user_id") studentUserId: String?
        ): Deferred<BaseEntity<ResBandSleepBean>>

        // Posts a free-form map with an Any payload, awaited as a Deferred.
        @POST("https://mp.backend.example/tang/imInfo/clickToRemind")
        fun clickToRemind(@Body body: HashMap<String, Any>): Deferred<MicroBaseEntity<Any>>

        @DELETE("https://mp.backend.example/tang/medicine/deleteMedicine")
        fun deleteMedicine(@Query("logId") logId: Int): Observable<MicroBaseEntity<Any>>

        // Both paging values are required here, because neither has a default.
        @GET("https://mp.backend.example/tang/remind/loadUserRemindList")
        fun loadUserRemindList(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int
        ): Observable<MicroBaseEntity<List<UserRemindBean>>>

        // Sends student_id in addition to paging. All three Ints are non-null, so every one
        // appears in the URL.
        @GET("https://apiyk.backend.example/serviceApi/blood/getHistoryRecord")
        fun getStudentBloodPressureHistory(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Query("student_id") studentId: Int
        ): Observable<MicroBaseEntity<BloodPressureListBean>>

        // Kotlin callers may omit the argument, and the empty-map default still goes out as the
        // POST body. addClickHumanRecord works the same way.
        @POST("https://mp.backend.example/rule/addClickOnlineRecord")
        fun addClickOnlineRecord(
            @Body req: Map<String, String> = emptyMap()
        ): Observable<MicroBaseEntity<Any>>

        @POST("https://mp.backend.example/rule/loadActivityPageUrl")
        fun loadActivityPageUrl(@Body reqData: RequestBody): Observable<MicroBaseEntity<CanUserShareActivityBean>>

        @GET("https://mp.backend.example/tang/homepageExtra/delSleep")
        suspend fun delSleep(@Query("id") id: String): MicroBaseEntity<Any>

        @POST("https://mp.backend.example/tang/homepageExtra/loadStep")
        suspend fun loadStep(
            @Body body: HashMap<String, Any>,
            @Query("studentUserId") studentUserId: String?
        ): MicroBaseEntity<List<TimeSoltStepRecordListItemBean>>

        // Returns TransmittedLiveListBean directly with no envelope, so a non-2xx reply surfaces
        // only as a thrown exception.
        @POST("https://mp.backend.example/tang/homepage/loadLiveList")
        suspend fun loadLiveList(@Body body: HashMap<String, Any>): TransmittedLiveListBean

        @GET("https://mp.backend.example/tang/homepage/loadHomepageRecipe")
        suspend fun loadHomepageRecipe(): MicroBaseEntity<DiabetesFoodRecommendBean>

        @GET("https://mp.backend.example/tang/common/loadWords")
        fun loadWords(): Deferred<MicroBaseEntity<List<VerbalTrickWordBean>>>

        // Takes only a date, with no student id, unlike the other bracelet reads.
        @GET("https://apiyk.backend.example/serviceApi/bracelet_sports/sportAlarm")
        fun getSportAlarm(@Query("date") date: String): Deferred<BaseEntity<RealTimeAlarmBean>>

        @GET("https://apiyk.backend.example/serviceApi/bracelet_calorie/getCalorieDetail")
        fun getCalorieDetail(
            @Query("date") date: String,
            @Query("student_user_id") studentUserId: String?
        ): Deferred<BaseEntity<ResBandCaloriesBean>>

        // CustomerManagePageBean is generic over the record type. This call yields
        // AntiAgingCustomerRecordsItem pages, while loadKeepTangUsersList and
        // loadParlorKeepTangUsersList yield DiabetesCustomerRecordItem pages.
        @POST("https://mp.backend.example/tang/userInfo/loadKeepYoungUsersList")
        fun loadKeepYoungUsersList(
                @Body req: HashMap<String, Any>
        ): Deferred<MicroBaseEntity<CustomerManagePageBean<AntiAgingCustomerRecordsItem>>>

        @DELETE("https://mp.backend.example/tang/medicine/deleteMedicineRecord")
        fun deleteMedicineRecord(@Query("recordId") recordId: Int): Observable<MicroBaseEntity<Any>>

        // Only pageNo and the Int studentUserId are sent, so the page size comes from the server.
        @GET("https://mp.backend.example/tang/medicine/loadMedicineRecord")
        fun loadMedicineRecord(
            @Query("pageNo") pageNo: Int,
            @Query("studentUserId") studentUserId: Int
        ): Observable<MicroBaseEntity<MedicineRecordBean>>

        @GET("https://mp.backend.example/tang/symptoms/loadUserSymptoms")
        fun loadUserSymptoms(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Query("studentUserId") studentUserId: Int
        ): Observable<MicroBaseEntity<List<SymptomBean>>>

        @POST("https://mp.backend.example/rule/addClickHumanRecord")
        fun addClickHumanRecord(@Body body: Map<String, String> = emptyMap()): Observable<MicroBaseEntity<Any>>

        @POST("https://mp.backend.example/rule/differentiateUser")
        fun differentiateUser(
            @Body obj: RequestBody
        ): Observable<MicroBaseEntity<DifferentiateUserBean>>

        // The date is passed as a caller-formatted string. tangDaily takes a date the same way but
        // returns a Deferred.
        @GET("https://mp.backend.example/tang/homepage/loadHomepageMonitor")
        suspend fun loadHomepageMonitor(@Query("date") date: String): MicroBaseEntity<DailyMonitorBean>

        // Returns BaseEntity, as sendCheckCode and validCheckCode do, while most calls on this
        // host use MicroBaseEntity.
        @POST("https://mp.backend.example/tang/common/appSendSms")
        suspend fun appSendSms(@Body body: HashMap<String, Any>): BaseEntity<Any>

        @GET("https://mp.backend.example/tang/homepage/loadBeautyHomePageModule")
        suspend fun loadBeautyHomePageModule(): MicroBaseEntity<List<DiabetesFunctionsDomainBean>>

        @GET("https://mp.backend.example/tang/bloodData/loadBloodDataNow")
        fun loadBloodDataNow(): Deferred<MicroBaseEntity<List<DateBloodInfo>>>

        // GET on the path that doctorServiceComment POSTs to, keyed by the order's numberCode.
        @GET("https://mp.backend.example//tang/serverOrder/comment")
        fun getDoctorServiceComment(@Query("numberCode") numberCode: String): Deferred<MicroBaseEntity<ReqDoctorServiceComment>>

        @GET("https://apiyk.backend.example/serviceApi/bracelet_sports/getSportDetail")
        fun getSportDetail(
            @Query("date") date: String,
            @Query("student_user_id") studentUserId: String?
        ): Deferred<BaseEntity<ResBandSportBean>>

        @POST("https://apiyk.backend.example/serviceApi/bracelet_calorie/userUpRecord")
        fun uploadCalorieRecord(@Body body: HashMap<String, String>): Deferred<BaseEntity<HashMap<String, Long>>>

        // bindUserGlucometer returns the same GlucometerInfoBean, and unbindUserGlucometer takes
        // no arguments.
        @GET("https://mp.backend.example/tang/glucometer/loadUserGlucometer")
        fun loadUserGlucometer(): Observable<MicroBaseEntity<GlucometerInfoBean>>

        // The Kotlin name is popupType, but the query key is type. addNoPopup and loadNoPopup send
        // their value under the same key.
        @GET("https://mp.backend.example/tang/event/loadPopupEvent")
        fun loadPopupEvent(@Query("type") popupType: Int): Observable<BaseEntity<GoadPopupEvent>>

        @POST("https://mp.backend.example/rule/savehealthBeanClickRecord")
        fun saveHealthBeanClickRecord(@Body body: HashMap<String, Any>): Observable<MicroBaseEntity<Any>>

        // The caller supplies a prepared RequestBody. The reply is wrapped in BaseEntity rather
        // than MicroBaseEntity.
        @POST("https://mp.backend.example/tang/food/calculateTangGl")
        fun calculateTangGl(
            @Body reqData: RequestBody
        ): Observable<BaseEntity<CalculateTangGlBean>>

        // Sends only the phone number. validCheckCode later sends the same phone number together
        // with the code.
        @GET("https://mp.backend.example/tang/common/sendCheckCode")
        suspend fun sendCheckCode(@Query("phoneNumber") phoneNumber: String): BaseEntity<Any>

        @POST("https://mp.backend.example/tang/homepageExtra/addSleep")
        suspend fun addSleep(@Body body: HashMap<String, Any>): MicroBaseEntity<Any>

        @GET("https://mp.backend.example/tang/homepage/getDealerAndDoctorForPlor")
        suspend fun getDealerAndDoctorForParlor(): MicroBaseEntity<HomeCoachAndDoctorRes>

        // Returns the same payload type as getReservationConsultation, which reads the future list
        // instead of the history list.
        @GET("https://mp.backend.example/tang/appointment/dealer/history/list")
        fun getReservationConsultationHistory(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int = 20
        ): Deferred<BaseEntity<ReservationConsultationBeanList>>

        @GET("https://mp.backend.example/tang/homepage/tangDaily")
        fun tangDaily(@Query("date") date: String): Deferred<MicroBaseEntity<DailyDataBean>>

        @GET("https://apiyk.backend.example/serviceApi/bracelet_heart_rate/getHeartRateDetail")
        fun getHeartRateDetail(
            @Query("date") date: String,
            @Query("student_user_id") studentUserId: String?
        ): Deferred<BaseEntity<ResBandHeartRateBeam>>

        @GET("https://mp.backend.example/tang/glucometer/unbindUserGlucometer")
        fun unbindUserGlucometer(): Observable<MicroBaseEntity<Any>>

        @GET("https://mp.backend.example/tang/medicine/loadDoctorMedicineAdviceDetail")
        fun loadDoctorMedicineAdviceDetail(
            @Query("studentUserId") studentUserId: Int
        ): Observable<MicroBaseEntity<List<MedicineDoctorAdvice>>>

        @GET("https://mp.backend.example/tang/medicine/queryMedicine")
        fun queryMedicine(@Query("name") name: String): Observable<MicroBaseEntity<List<MedicineBean>>>

        // The hashMapOf() default creates a fresh empty map on each call that omits the argument.
        @POST("https://mp.backend.example/rule/getPrivacy")
        fun getUserPrivacy(@Body map: HashMap<String, Any> = hashMapOf()): Observable<MicroBaseEntity<Boolean>>

        @POST("https://mp.backend.example/rule/getServer6Step")
        fun getServer6Step(
            @Body obj: RequestBody
        ): Observable<MicroBaseEntity<ServeStepStatusBean>>

        @GET("https://mp.backend.example/tang/homepageExtra/delMedicalReport")
        suspend fun delMedicalReport(@Query("id") id: String): MicroBaseEntity<Any>

        @POST("https://mp.backend.example/tang/homepageExtra/addBodyFeeling")
        suspend fun addBodyFeeling(@Body body: HashMap<String, String>): MicroBaseEntity<Any>

        @GET("https://mp.backend.example/tang/changeLogin/getChangeInfo")
        suspend fun getChangeInfo(): MicroBaseEntity<ResDoctorChangeInfo>

        // Page-size default of 20, as in getReservationConsultationHistory.
        @GET("https://mp.backend.example/tang/appointment/dealer/future/list")
        fun getReservationConsultation(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int = 20
        ): Deferred<BaseEntity<ReservationConsultationBeanList>>

        // A POST with no parameters, so Retrofit sends an empty body. The reply is wrapped in
        // BaseEntity.
        @POST("https://api.backend.example/api/userVerify/getNewApplyNum.action")
        fun getNewApplyNum(): Observable<BaseEntity<NewApplyNum>>

        // Reads the assistant entries. searchIntelligentAssistant posts a query map and returns
        // SuggestItem lists.
        @GET("https://mp.backend.example/tang/homepage/loadIntelligentAssistant")
        fun loadIntelligentAssistant(): Observable<MicroBaseEntity<List<knowledgeClass>>>

        @GET("https://apiyk.backend.example/serviceApi/blood/getBloodDetail")
        fun getBloodPressureDetail(@Query("id") id: Int): Observable<MicroBaseEntity<BloodPressureDetailBean>>

        @POST("https://mp.backend.example/rule/differentiateUserBindCoach")
        fun differentiateUserBindCoach(
            @Body obj: RequestBody
        ): Observable<MicroBaseEntity<Any>>

        @GET("https://mp.backend.example/tang/homepageExtra/delStep")
        suspend fun delStep(@Query("id") id: String): MicroBaseEntity<Any>

        @POST("https://mp.backend.example/tang/homepageExtra/loadMedicalReport")
        suspend fun loadMedicalReport(@Body body: HashMap<String, Any>): MicroBaseEntity<MedicalCareReportRecordListItemBean>

        @GET("https://mp.backend.example/tang/homepage/loadHomepageMustSee")
        suspend fun loadHomepageMustSee(): MicroBaseEntity<List<DiabetesKnowledgeRecommendBean>>

        // loadEvaluationProcess takes the same non-null String studentUserId and returns
        // ResInquiryStatus instead.
        @GET("https://mp.backend.example/tang/healthRecord/loadHealthRecord")
        fun loadHealthRecord(@Query("studentUserId") studentUserId: String): Deferred<MicroBaseEntity<ResInspectReportInfo>>

        @POST("https://mp.backend.example/tang/userInfo/loadParlorKeepTangUsersList")
        fun loadParlorKeepTangUsersList(
                @Body req: HashMap<String, Any>
        ): Deferred<MicroBaseEntity<CustomerManagePageBean<DiabetesCustomerRecordItem>>>

        @POST("https://apiyk.backend.example/serviceApi/blood/userEntryBlood")
        fun userEntryBlood(@Body body: HashMap<String, Any>): Observable<MicroBaseEntity<Any>>

        // Uses the PUT verb on the path that getDoctorInfo reads. The body is a prepared
        // RequestBody, so the caller chooses its encoding.
        @PUT("https://mp.backend.example/tang/doctor/info")
        fun modifyDoctorInfo(@Body body: RequestBody): Observable<MicroBaseEntity<Any>>

        @GET("https://mp.backend.example/tang/homepageExtra/delEmotion")
        suspend fun delEmotion(@Query("id") id: String): MicroBaseEntity<Any>

        @POST("https://mp.backend.example/tang/homepageExtra/addStep")
        suspend fun addStep(@Body body: HashMap<String, Any>): MicroBaseEntity<Any>

        // Shares its path with loadPayAccount. This one is a suspend call using MicroBaseEntity,
        // while loadPayAccount decodes with BaseEntity through an Observable.
        @GET("https://mp.backend.example/tang/userInfo/loadPayAccount")
        suspend fun getPayAccount(): MicroBaseEntity<String>

        @GET("https://mp.backend.example/tang/doctor/qualify")
        fun getDoctorQualify(): Deferred<MicroBaseEntity<DoctorVerifyBean>>

        // GET on the path that launchReservation POSTs to and modifyReservation PUTs to, keyed by
        // an Int id.
        @GET("https://mp.backend.example/tang/appointment/record")
        fun getReservationRecord(@Query("id") id: Int): Deferred<BaseEntity<ReservationRecord>>

        @POST("https://mp.backend.example/tang/appointment/end")
        fun endReservation(@Query("chatGroupId") chatGroupId: String): Deferred<BaseEntity<Any>>

        @POST("https://apiyk.backend.example/serviceApi/blood/unBindBloodDevice")
        fun unbindBloodDevice(): Observable<MicroBaseEntity<Any>>

        @GET("https://mp.backend.example/tang/event/addNoPopup")
        fun addNoPopup(@Query("type") noPopupType: Int): Observable<BaseEntity<Any>>

        @POST("https://mp.backend.example//rule/getFatLossDetail")
        fun getFatLossDetail(@Body body: HashMap<String, Any>): Observable<MicroBaseEntity<ResUserSlimDetail>>

        @POST("https://apiyk.backend.example/serviceApi/blood/bindBloodDevice")
        fun bindBloodDevice(@Body body: RequestBody): Observable<MicroBaseEntity<Any>>

        @GET("https://mp.backend.example/tang/homepage/loadTangHomePageModule")
        suspend fun loadTangHomePageModule(): MicroBaseEntity<List<DiabetesFunctionsDomainBean>>

        @GET("https://mp.backend.example/tang/healthRecord/loadEvaluationProcess")
        fun loadEvaluationProcess(@Query("studentUserId") studentUserId: String): Deferred<MicroBaseEntity<ResInquiryStatus>>

        @GET("https://mp.backend.example/tang/medicine/changeUserTakeMedicine")
        fun changeUserTakeMedicine(@Query("takeMedicine") takeMedicine: Int): Observable<MicroBaseEntity<Any>>

        @GET("https://mp.backend.example/tang/medicine/addMedicine")
        fun addMedicine(@Query("name") name: String): Observable<MicroBaseEntity<Any>>

        // bindBracelet posts to the sibling userBind path. Both take a free-form map and return
        // BaseEntity.
        @POST("https://apiyk.backend.example/serviceApi/bracelet_device/userUnbind")
        fun unbindBracelet(@Body body: HashMap<String, Any>): Observable<BaseEntity<Any>>

        @POST("https://mp.backend.example/tang/glucometer/bindUserGlucometer")
        fun bindUserGlucometer(
                @Body body: RequestBody
        ): Observable<MicroBaseEntity<GlucometerInfoBean>>

        @GET("https://mp.backend.example/tang/appointment/dealer/switch")
        fun getReservationSwitch(): Deferred<BaseEntity<ReservationConsultationSwitchSta>>

        /** 医生：待审核、待沟通的预约数 */
        @get:GET("https://mp.backend.example/tang/appointment/doctor/untreated")
        val doctorUntreatedReservations: Deferred<BaseEntity<DoctorReservationUntreated>>

        /** 管理师：服务群待审核、待沟通的预约数 */
        @get:GET("https://mp.backend.example/tang/appointment/dealer/untreated")
        val dealerUntreatedReservations: Deferred<BaseEntity<ResReservationUntreated>>

        // Same URL as getPayAccount, but the reply is decoded into BaseEntity for RxJava callers.
        @GET("https://mp.backend.example/tang/userInfo/loadPayAccount")
        fun loadPayAccount(): Observable<BaseEntity<String>>

        @GET("https://mp.backend.example/tang/medicine/loadDoctorMedicineAdvice")
        fun loadDoctorMedicineAdvice(@Query("pageNo") pageNo: Int): Observable<MicroBaseEntity<List<DoctorOrderBean>>>

        // The payload is a String, unlike the Any payloads of the other blood-data writes.
        @POST("https://mp.backend.example/tang/bloodData/addBloodData")
        fun addBloodData(@Body body: RequestBody): Observable<MicroBaseEntity<String>>

        @GET("https://mp.backend.example/tang/appointment/info")
        fun getReservationInfo(@Query("chatGroupId") chatGroupId: String): Deferred<BaseEntity<ImReservationRecord>>

        @POST("https://mp.backend.example/tang/serverNotice/remind")
        fun remindServerNotice(@Body body: HashMap<String, Any>): Deferred<MicroBaseEntity<Any>>

        @GET("https://mp.backend.example/tang/food/loadSimilarityFood")
        fun loadSimilarityFood(@Query("foodId") foodId: Int): Observable<MicroBaseEntity<List<PhotoRecognitionBean>>>

        @POST("https://mp.backend.example/rule/getHeavyweightPlayerInfo")
        fun getHeavyweightPlayerInfo(
            @Body obj: RequestBody
        ): Observable<MicroBaseEntity<ResHeavyChangeBean>>

        // The payload is a bare Int inside MicroBaseEntity.
        @GET("https://mp.backend.example/tang/dealer/setting/load")
        fun loadDealerSetting(): Deferred<MicroBaseEntity<Int>>

        // Looks the record up by imId, not by studentUserId.
        @GET("https://mp.backend.example/tang/userInfo/getTopBasicInfo")
        fun getTopBasicInfo(@Query("imId") imId: String): Deferred<MicroBaseEntity<GlucolipidMetabolicManagerBean>>

        @POST("https://mp.backend.example/tang/userInfo/loadKeepTangUsersList")
        fun loadKeepTangUsersList(
            @Body req: HashMap<String, Any>
        ): Deferred<MicroBaseEntity<CustomerManagePageBean<DiabetesCustomerRecordItem>>>

        @GET("https://mp.backend.example/tang/event/loadNoPopup")
        fun loadNoPopup(@Query("type") noPopupType: Int): Observable<BaseEntity<GetLoadNoPopup>>

        // Returns an ArrayList of SlimFriendsBean built from the posted map.
        @POST("https://mp.backend.example/rule/uploadAddressBook")
        fun uploadAddressBook(@Body body: HashMap<String, Any>): Observable<MicroBaseEntity<ArrayList<SlimFriendsBean>>>

        // Same URL and type as the doctorUntreatedReservations property. Each read of that
        // property, like each call here, invokes the proxy and builds a new call.
        @GET("https://mp.backend.example/tang/appointment/doctor/untreated")
        fun getDoctorUntreatedReservation(): Deferred<BaseEntity<DoctorReservationUntreated>>

        @GET("https://apiyk.backend.example/serviceApi/blood/delBloodRecord")
        fun deleteBloodPressureRecord(@Query("id") id: Int): Observable<MicroBaseEntity<Any>>

        // Posts a string map, as uploadSportRecord does, but returns BandRealtimeSynBean through
        // an Observable.
        @POST("https://apiyk.backend.example/serviceApi/bracelet_sports/userUpSport")
        fun uploadSport(@Body body: HashMap<String, String>): Observable<BaseEntity<BandRealtimeSynBean>>

        // Same URL and type as the dealerUntreatedReservations property. Either form starts a
        // fresh request each time it is used.
        @GET("https://mp.backend.example/tang/appointment/dealer/untreated")
        fun getUntreatedReservation(): Deferred<BaseEntity<ResReservationUntreated>>

        @GET("https://mp.backend.example/tang/food/addSearchLogs")
        fun addSearchLogs(@Query("foodId") foodId: Int): Observable<BaseEntity<Any>>

        @POST("https://mp.backend.example/rule/addPopupFeedback")
        fun addPopupFeedback(@Body body: HashMap<String, Any>): Observable<MicroBaseEntity<Any>>

        @GET("https://mp.backend.example/tang/appointment/user/times")
        fun getReservationTimes(): Deferred<BaseEntity<ResReservationTimes>>

        @POST("https://apiyk.backend.example/serviceApi/bracelet_sleep/userUpRecord")
        fun uploadSleepRecord(@Body body: HashMap<String, String>): Deferred<BaseEntity<HashMap<String, Long>>>

        // Returns SuggestItem lists, as searchIntelligentAssistant does, but on the help path.
        @POST("https://mp.backend.example/rule/searchHelpItem")
        fun searchHelpItem(
            @Body req: HashMap<String, Any>
        ): Observable<MicroBaseEntity<List<SuggestItem>>>

        @POST("https://apiyk.backend.example/serviceApi/bracelet_device/userBind")
        fun bindBracelet(@Body body: HashMap<String, Any>): Observable<BaseEntity<Any>>

        // The default empty map lets callers omit the body argument.
        @POST("https://mp.backend.example/rule/loadHelpIndexItemsAndHot")
        fun getSuggestList(
            @Body req: HashMap<String, Any> = hashMapOf()
        ): Observable<MicroBaseEntity<HelpSuggestBean>>

        @POST("https://mp.backend.example/tang/homepage/searchIntelligentAssistant")
        fun searchIntelligentAssistant(
            @Body req: HashMap<String, Any>
        ): Observable<MicroBaseEntity<List<SuggestItem>>>

        @POST("https://apiyk.backend.example/serviceApi/bracelet_heart_rate/userUpRecord")
        fun uploadHeartRateRecord(@Body body: HashMap<String, String>): Deferred<BaseEntity<HashMap<String, Long>>>

        // The reply carries the created UserRemindBean. Its Long logId is the key that
        // modifyUserRemind, deleteUserRemind and openOrCloseRemind take.
        @POST("https://mp.backend.example/tang/remind/addUserRemind")
        fun addUserRemind(@Body body: HashMap<String, Any>): Observable<MicroBaseEntity<UserRemindBean>>

        @POST("https://mp.backend.example/tang/healthRecord/addHealthRecord")
        fun addHealthRecord(@Body body: HashMap<String, Any>): Deferred<MicroBaseEntity<Any>>

        @POST("https://mp.backend.example/tang/medicine/addMedicineRecord")
        fun addMedicineRecord(@Body body: HashMap<String, Any>): Observable<MicroBaseEntity<Any>>

        // Posts to the path next to changePhoneNumber and returns ResPrompt instead of ResSuccess.
        @POST("https://mp.backend.example/rule/changePhoneNumberPrompt")
        fun changePhoneNumberPrompt(@Body body: HashMap<String, Any>): Observable<MicroBaseEntity<ResPrompt>>
    }
}
