/*
 * Resolves chat contacts and declares the Retrofit endpoints used to fetch and sync them. A user
 * id is looked up in a fixed order of local sources: the signed-in user, stored consult orders,
 * saved contacts, then group members. When that finds nothing, or the user is a dealer, the
 * relationship endpoint is asked instead, and a missing IM user name is then fetched from the
 * server. Results are written back through DataServiceManager's DAO session, so later lookups are
 * served locally. The sync methods only re-download contacts or consult orders when the local
 * cache timestamps call for it.
 */
package com.ixdelix.dataserviceslibrary.api

import android.annotation.SuppressLint
import android.content.Intent
import androidx.annotation.WorkerThread
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.toArrayList
import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachUserInfoBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.TopicListBean
import com.ixdelix.dataserviceslibrary.bean.step.StepBean
import com.ixdelix.dataserviceslibrary.bean.user.BuriedPointUserIdentityBean
import com.ixdelix.dataserviceslibrary.bean.user.ImInfoFullBean
import com.ixdelix.dataserviceslibrary.bean.user.PrinciplesBean
import com.ixdelix.dataserviceslibrary.bean.user.RelationShip
import com.ixdelix.dataserviceslibrary.bean.user.UserTagsBean
import com.ixdelix.dataserviceslibrary.bean.user.contacts.ConsultListDataBean
import com.ixdelix.dataserviceslibrary.bean.user.contacts.ContactsListBean
import com.ixdelix.dataserviceslibrary.bean.user.contacts.OrderTakingBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.dao.GroupContactsInfoDataDao
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.domain.StartUpBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactUserConvertUtils
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactsSyncHelper
import com.ixdelix.dataserviceslibrary.huanxin.domain.convertToContactsInfoData
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.google.gson.JsonObject
import com.dratavan.android.lib.extension.log
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.io.IOException

object ContactApi {

    /**
     * Every endpoint carries an absolute URL in its annotation, so Retrofit ignores the client's
     * base URL for these calls.
     */
    interface NetApi {

        companion object Factory {
            /**
             * Calls RetrofitClient.createRetrofit() on every invocation, so each caller gets its
             * own proxy built from a fresh Retrofit instance.
             */
            fun createNetApi(): NetApi {
                return RetrofitClient.createRetrofit()
                    .create(NetApi::class.java)
            }

            /**
             * A getter rather than a stored value, so every read of instance runs createNetApi
             * again.
             */
            val instance: NetApi get() = createNetApi()

            fun create(): NetApi = createNetApi()
        }

        @POST("https://api.service.example/api/users/startup.action")
        fun startUp(@Body requestBody: RequestBody): Observable<StartUpBean>

        @GET("https://api.service.example/api/event/getTags.action")
        fun getUserTags(): Observable<BaseEntity<UserTagsBean>>

        @POST("https://api.service.example/api/event/bannedWords.action")
        fun getBannedWords(@Body requestBody: RequestBody): Observable<BaseEntity<List<BannedWordsBean>>>

        @POST("https://api.service.example/api/vclient/loadRelationship.action")
        fun getRelationship(
            @Body requestBody: RequestBody
        ): Observable<BaseEntity<RelationShip>>

        @POST("https://api.service.example/api/vclient/getOrderTaking.action")
        fun getOrderTaking(@Body requestBody: RequestBody): Observable<BaseEntity<OrderTakingBean>>

        @POST("https://api.service.example/api/im/loadBuddyList.action")
        fun loadBuddyList(@Body body: RequestBody): Observable<ContactsListBean>

        @POST("https://api.service.example/api/vclient/listServiceOrders.action")
        fun listServiceOrders(@Body requestBody: RequestBody): Observable<BaseEntity<List<OrderTakingListBean>>>

        /**
         * Form-encoded, so category goes out as a form field rather than in a JSON body.
         */
        @FormUrlEncoded
        @POST("https://api.service.example/api/agreement/addEntity.action")
        fun addAgreement(@Field("category") category: Int): Observable<BaseEntity<Any>>

        @POST("https://api.service.example/api/im/loadIMInfo.action")
        fun loadImInfo(): Observable<ImInfoFullBean>

        /**
         * The Kotlin parameter is named userId but is sent as the query key sellerId.
         */
        @GET("https://api.service.example/api/users/getUserInfo.action")
        fun getUserInfo(
            @Query("sellerId") userId: Long
        ): Observable<BaseEntity<UserBean>>

        @GET("https://api.service.example/api/health_logs/get.action")
        fun getHealthRecords(): Observable<UserHealthRecords>

        @GET("https://api.service.example/api/event/buriedPointUserIdentity.action")
        fun getBuriedPointIdentity(): Observable<BaseEntity<BuriedPointUserIdentityBean>>

        @GET("https://api.service.example/api/event/interfaceManagement.action")
        fun getInterfaceUrls(): Observable<BaseEntity<Map<String, WebUrlBean>>>

        @GET("https://bbs.service.example/api/theme/activeThemeList.json")
        fun getActiveThemes(): Observable<BaseEntity<TopicListBean>>

        @POST("https://api.service.example/api/agreement/findList.action")
        fun findPrinciples(): Observable<BaseEntity<List<PrinciplesBean>>>

        @FormUrlEncoded
        @POST("https://bbs.service.example/api/community/share.action")
        fun shareTopic(@Field("topicId") topicId: String): Observable<BaseBean>


        @GET("https://api.service.example/api/health_step/loadHealthStepHistoryLogHome.action")
        fun loadStepHistory(): Observable<BaseEntity<StepBean>>

        /**
         * Same path as loadImInfo, but posts a JSON body; ImInfoResolver uses it to name the
         * target user.
         */
        @POST("https://api.service.example/api/im/loadIMInfo.action")
        fun loadImInfoWithBody(@Body body: RequestBody): Observable<ImInfoFullBean>

        @POST("https://api.service.example/api/vclient/loadBasicInfosByUserId.action")
        fun getDealerInfoByUserId(): Flowable<BaseEntity<CoachUserInfoBean>>

        @POST("https://api.service.example/api/dealers/loadMessageAlert.action")
        fun loadMessageAlert(@Body body: RequestBody): Observable<AlertMessageBean>

        @POST("https://api.service.example/api/vclient/getConsultList.action")
        fun getConsultList(@Body body: RequestBody): Observable<BaseEntity<ConsultListDataBean>>

        @POST("https://api.service.example/api/hotfix/add.action")
        fun addHotfix(@Body body: RequestBody): Flowable<BaseEntity<Any>>
    }

    /**
     * Runs ImInfoResolver after the source resolves, so every result passes through IM user name
     * resolution.
     */
    private fun bindImInfo(single: Single<ContactBasicUser>): Single<ContactBasicUser> {
        return single.flatMap(ImInfoResolver::apply)
    }

    /**
     * A null or zero id fails at once. When isDealer is true, only the relationship endpoint is
     * used. Otherwise the local chain in loadContactByIxdelixId runs first, and the network is
     * tried only when that result has no username or an ixdelixId of 0.
     */
    fun loadContactBasicUser(userId: Int?, isDealer: Boolean? = false): Single<ContactBasicUser> {
        if (userId == null || userId == 0) {
            // Returns a failing Single instead of throwing, so callers get the error through the
            // usual Rx error path.
            return Single.create<ContactBasicUser> { it.onError(Throwable("params error")) }
        }
        // Only the request is built here; no network call happens until the returned Single is
        // subscribed.
        val paramsObj = JsonObject()
        paramsObj.addProperty("otherUserId", userId)
        val entitySingle = NetApi.createNetApi()
            .getRelationship(
                RetrofitClient.toRequestBody(paramsObj.toString())
            )
            .map { netBean ->
                if (netBean.code == 1 && (netBean.data.buddyObj != null || netBean.data.consultObj != null)) {
                    // The buddy record is checked before the consult record, so when the response
                    // carries both, the buddy wins.
                    if (netBean.data.buddyObj != null && netBean.data.buddyObj?.userId != 0L) {
                        netBean.data.buddyObj?.let { it ->
                            val it2 = it.convertToContactsInfoData()
                            // Saving the contact lets the later local lookups in
                            // loadContactByIxdelixId find this user without another request.
                            DataServiceManager.getInstance().saveContact(it2)
                            return@map ContactUserConvertUtils.asBasicUser(it2)
                        }
                    }
                    // Reached only when the buddy record is absent or has userId 0. The consult
                    // order is stored so the order lookup in the local chain finds it next time.
                    if (netBean.data.consultObj != null && netBean.data.consultObj?.consultId != 0L) {
                        netBean.data.consultObj?.let { consult: OrderTakingListBean ->
                            DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplace(
                                consult
                            )
                            return@map ContactUserConvertUtils.asBasicUser(consult)
                        }
                    }
                }
                // Thrown when code is not 1, when both records are null, or when both carry a zero
                // id. single() passes this error on rather than emitting its default.
                throw Throwable("Not Found ")
            }
        // Because of how the if/else binds, subscribeOn(io) and the flatMap apply only to the
        // non-dealer branch, and the dealer branch sets no scheduler here.
        return if (isDealer == true) entitySingle
            .single(ContactBasicUser("")) else loadContactByIxdelixId(userId)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Covers the local chain's default result as well as any record stored without an
                // IM name.
                if (it.username.isNullOrEmpty() || it.ixdelixId == 0) {
                    entitySingle.single(ContactBasicUser(""))
                } else {
                    // The locally found user is emitted unchanged; it has already passed through
                    // bindImInfo.
                    val single = Single.create<ContactBasicUser> { src ->
                        src.onSuccess(it)
                    }
                    single
                }
            }
    }

    /**
     * Reads the whole order table and succeeds with the first stored order whose status equals 20;
     * if none matches, it errors.
     */
    fun getConsultingOrder(): Single<OrderTakingListBean> {
        return Single.create {
            val orders = DataServiceManager.getInstance().session.orderTakingListBeanDao.loadAll()
            orders.find { it.status == 20 }?.run { it.onSuccess(this) } ?: it.onError(Throwable("Not Found Consulting"))
        }
    }

    private object ImInfoResolver {

        /**
         * Fetches the IM user name from the server when the contact has none.
         */
        fun apply(contactBasicUser: ContactBasicUser): Single<ContactBasicUser> {
            // An empty or null username is the only trigger for the extra request.
            return if (contactBasicUser.username.isNullOrEmpty()) {
                val jsonObject = JsonObject()
                // The server is asked by ixdelixId, so a user that has an id but no IM name can
                // still be resolved.
                jsonObject.addProperty("targetUserId", contactBasicUser.ixdelixId)
                NetApi.createNetApi()
                    .loadImInfoWithBody(RetrofitClient.createRequestBody(jsonObject.toString()))
                    .compose(ObservableTransformer<ImInfoFullBean, ContactBasicUser> { observable ->
                        observable.flatMap { data ->
                            return@flatMap Observable.create<ContactBasicUser> { emitter ->
                                if (data.IMInfo?.imUserName.isNullOrEmpty()) {
                                    // When the response carries no IM user name, the Single fails.
                                    // The onComplete that follows is dropped by the emitter
                                    // because onError has already ended the stream.
                                    emitter.onError(IOException("IM Id Not Found"))
                                    emitter.onComplete()
                                } else {
                                    // Mutates the instance that was passed in, so every other
                                    // holder of that object also sees the new name.
                                    contactBasicUser.username = data.IMInfo.imUserName
                                    emitter.onNext(contactBasicUser)
                                    // Runs after onNext on whatever thread the network response
                                    // arrives on, so the name found here is stored for later local
                                    // lookups.
                                    saveContactLocal(contactBasicUser)
                                    emitter.onComplete()
                                }
                            }
                        }
                    })
                    .single(ContactBasicUser(""))
            } else {
                // Already has a name, so it is passed through without a request.
                Single.create {
                    it.onSuccess(contactBasicUser)
                }
            }
        }

    }

    /**
     * Blocks on the database. When the member is not stored for that group, it returns a
     * ContactBasicUser built from the IM id, so the result is never null.
     */
    @WorkerThread
    fun getGroupContactLocal(imId: String, groupId: String): ContactBasicUser {
        return DataServiceManager.getInstance().getGroupContactByHuanxinId(imId, groupId)
            ?.let { ContactUserConvertUtils.asBasicUser(it) }
            ?: ContactBasicUser(imId)
    }

    /**
     * A blocking copy of the loadContactByIxdelixId source chain, in the same order, but without
     * IM name resolution. getGroupContacts relies on it.
     */
    @Deprecated("")
    @WorkerThread
    fun getLocalContact(ixdelixId: Int): ContactBasicUser {
        val userInfo = UserConfigProvider.getInstanceOrCreate().userInfo
        userInfo?.let {
            // parseIntOrZero turns an unparsable id into 0, so in that case only ixdelixId 0 would
            // match the signed-in user.
            if (ixdelixId == CommonUtils.parseIntOrZero(it.id)) {
                return ContactUserConvertUtils.asBasicUser(it)
            }
        }
        val queryBuilder = DataServiceManager.getInstance().session.orderTakingListBeanDao.queryBuilder()
        // limit(1) keeps unique() from failing when several orders share the same user id.
        queryBuilder.where(OrderTakingListBeanDao.Properties.UserId.eq(ixdelixId)).limit(1).unique()
            ?.let { return ContactUserConvertUtils.asBasicUser(it) }
        DataServiceManager.getInstance().getContactByIxdelixId(ixdelixId.toLong())
            ?.let { return ContactUserConvertUtils.asBasicUser(it) }
        val groupQuery =
            DataServiceManager.getInstance().session.groupContactsInfoDataDao.queryBuilder()
                .where(
                    GroupContactsInfoDataDao.Properties.IxdelixID.eq(
                        ixdelixId
                    )
                ).list()
        // A user can appear in several groups, so the first matching row is used.
        groupQuery.firstOrNull()?.let { return ContactUserConvertUtils.asBasicUser(it) }
        // Reached when no source has the user; it returns a user built from the id via
        // ContactUtils.buildImId.
        return ContactBasicUser(ContactUtils.buildImId(ixdelixId))
    }

    // Caches the fetched principles before passing the result on.
    fun loadPrinciples(): Observable<BaseEntity<List<PrinciplesBean>>> {
        // The map step only stores the list as a side effect and passes the entity on unchanged.
        return NetApi.createNetApi().findPrinciples()
            .map {
                UserConfigProvider.getInstanceOrCreate().setPrinciplesInfo(it.data.toArrayList())
                it
            }
    }

    /**
     * Blocks the calling thread until the lookup finishes. Any failure, including "params error"
     * when the IM id parses to 0, is logged and replaced by a ContactBasicUser built from an empty
     * string.
     */
    @WorkerThread
    fun getContactByImIdSafe(imId: String): ContactBasicUser {
        return kotlin.runCatching {
            // blockingGet rethrows the Single's error, and runCatching captures it. isDealer keeps
            // its default of false, so the local chain is tried first.
            loadContactBasicUser(ContactUtils.parseUserId(imId)).blockingGet()
        }.also {
            if (it.isFailure) {
                it.exceptionOrNull()?.let { throwable -> log(throwable) }
            }
        }.getOrDefault(ContactBasicUser(""))
    }

    /**
     * A null user is ignored. An existing contact row is only updated; when no contact with that
     * id is stored, none is created here.
     */
    @WorkerThread
    fun saveContactLocal(user: ContactBasicUser?) {
        user?.let { basicUser ->
            //判断当前是否存在根据Id
            DataServiceManager.getInstance().getContactByIxdelixId(basicUser.ixdelixId.toLong())?.let {
                it.ixdelixID = basicUser.ixdelixId.toLong()
                it.setDealer(basicUser.isDealer)
                it.huanxinID = basicUser.username
                it.nickName = basicUser.nickname
                it.nickUrl = basicUser.avatar
                it.remark = basicUser.remark
                it.setVqualified(basicUser.isVQualified)

                // Writes back the same entity that was read, with the fields copied from the basic
                // user.
                DataServiceManager.getInstance().saveContact(it)

            }

            // Every consult order for this user gets the same IM id, avatar, nickname and flags.
            // The whole list is rewritten in one transaction, and an empty list writes nothing.
            DataServiceManager.getInstance().session.orderTakingListBeanDao.queryBuilder()
                .where(OrderTakingListBeanDao.Properties.UserId.eq(basicUser.ixdelixId))
                .list()
                .onEach {
                    it.setImId(basicUser.username)
                    it.imageUrl = basicUser.avatar
                    it.nickName = basicUser.nickname
                    it.sex = basicUser.gender
                    it.setIs_dealer(basicUser.isDealer)
                    it.is_vqualified = basicUser.isVQualified
                }.let { bindList ->
                    DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplaceInTx(
                        bindList
                    )
                }
        }
    }

    /**
     * The IM id is first turned into the numeric user id, then the normal id lookup runs.
     */
    fun loadContactByImId(imId: String): Single<ContactBasicUser> {
        return loadContactByIxdelixId(ContactUtils.parseUserId(imId))
    }

    /**
     * concat subscribes to each source only after the previous one completes, and first() stops
     * after the first emitted user. Example: for id 42 with no matching signed-in user or order
     * but a saved contact, the third source emits and the group query is never run. When all four
     * are empty, the id-based default is used, and bindImInfo then fetches the IM name if it is
     * missing.
     */
    fun loadContactByIxdelixId(ixdelixId: Int): Single<ContactBasicUser> {
        return bindImInfo(Observable.concat(
            Observable.create<ContactBasicUser> { emitter ->
                val userInfo = UserConfigProvider.getInstanceOrCreate().userInfo
                userInfo?.let {
                    if (ixdelixId == CommonUtils.parseIntOrZero(it.id)) {
                        ContactUserConvertUtils.asBasicUser(it).run(emitter::onNext)
                    }
                }
                // Each source must complete even when it emits nothing; otherwise concat would
                // never move on to the next source.
                emitter.onComplete()
            },
            Observable.create<ContactBasicUser> {
                val queryBuilder =
                    DataServiceManager.getInstance().session.orderTakingListBeanDao.queryBuilder()
                queryBuilder.where(OrderTakingListBeanDao.Properties.UserId.eq(ixdelixId))
                    .limit(1).unique()?.let { order ->
                        ContactUserConvertUtils.asBasicUser(order).run(it::onNext)
                    }
                // The order query uses the same limit(1).unique() guard as getLocalContact, so
                // duplicate rows do not raise an error.
                it.onComplete()
            },
            Observable.create<ContactBasicUser> {
                DataServiceManager.getInstance().getContactByIxdelixId(ixdelixId.toLong())?.let { contact ->
                    ContactUserConvertUtils.asBasicUser(contact).let { basicUser -> it.onNext(basicUser) }
                }
                // Completes even when no contact is found, so the group query still runs.
                it.onComplete()
            },
            Observable.create<ContactBasicUser> {
                val groupQuery =
                    DataServiceManager.getInstance().session.groupContactsInfoDataDao.queryBuilder()
                groupQuery
                    .where(GroupContactsInfoDataDao.Properties.IxdelixID.eq(ixdelixId))
                    .list().firstOrNull()
                    ?.run { it.onNext(ContactUserConvertUtils.asBasicUser(this)) }
                // Completing here lets first() fall back to its default when all four sources were
                // empty.
                it.onComplete()
            }
        ).first(ContactBasicUser(ContactUtils.buildImId(ixdelixId))))
    }

    /**
     * Emits 1 when AppLocalData.contactCacheTimeTemp equals the signed-in user's timestamp, which
     * also holds when both are null. Otherwise it emits 2 after downloading the buddy list and
     * handing it to ContactsSyncHelper.
     */
    fun syncContactCache(): Observable<Int> {
        val curCacheDate = UserConfigProvider.getInstanceOrCreate().userInfo?.timestamp
        return if (AppLocalData.contactCacheTimeTemp == curCacheDate) {
            Observable.create<Int> { it.onNext(1);it.onComplete() }
        } else {
            // Posts an empty JSON object on the io scheduler. Only IOException triggers the
            // retries, at most three; a response that is not a success becomes an error and is not
            // retried.
            NetApi.createNetApi().loadBuddyList(RetrofitClient.createRequestBody("{}"))
                .subscribeOn(Schedulers.io())
                .retry(3L) { it is IOException }
                .flatMap {
                    if (it.isSuccess) {
                        ContactsSyncHelper.syncContacts(it)
                        Observable.create<Int> { sub -> sub.onNext(2);sub.onComplete() }
                    } else {
                        Observable.create<Int> { sub -> sub.onError(Throwable("获取失败"));sub.onComplete() }
                    }
                }
        }
    }

    /**
     * Fails when the group has no stored members. Otherwise each member goes through the blocking
     * getLocalContact on the subscriber's thread, keeping the member order.
     */
    fun getGroupContacts(groupId: String): Observable<List<ContactBasicUser>> {
        return Observable.create<List<GroupContactsInfoData>> {
            val listData = DataServiceManager.getInstance().getGroupContacts(groupId)
            if (listData.isNullOrEmpty()) {
                // The onComplete that follows is ignored after this error; on the success path it
                // ends the stream after the single list.
                it.onError(Throwable("group contacts is no fond"))
            } else {
                it.onNext(listData)
            }
            it.onComplete()
        }.map { data ->
            data.map { getLocalContact(it.ixdelixID.toInt()) }
        }
    }

    /**
     * Fire-and-forget: it subscribes at once without keeping the Disposable, which the lint
     * suppression allows, and both the result and any error are only logged. No scheduler is set
     * here.
     */
    @SuppressLint("CheckResult")
    fun reportHotfix(imei: String, hotFixVersion: Int, hotFixPatchVersion: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceImei", imei)
        jsonObject.addProperty("hotFixVersion", hotFixVersion)
        jsonObject.addProperty("hotFixPatchVersion", hotFixPatchVersion)
        NetApi.createNetApi()
            .addHotfix(RetrofitClient.createRequestBody(jsonObject.toString()))
            .subscribe({
                log(it.toString())
            }, {
                log(it.toString())
            })
    }

    /**
     * Sends the highest stored consultId along with the last consult timestamp, so the server can
     * answer with only newer orders. Example: with consultIds 5 and 9 stored, consultId 9 is sent.
     */
    fun loadConsultList(): Observable<ConsultListDataBean> {
        return Observable.create<Long> {
            //获取数据
            val orderTakingListBean = DataServiceManager.getInstance().session.orderTakingListBeanDao
                    .queryBuilder().orderDesc(OrderTakingListBeanDao.Properties.ConsultId)
                    .limit(1)
                    .unique()
            // An empty order table sends 0.
            it.onNext(orderTakingListBean?.consultId ?: 0L)
            it.onComplete()
        }.flatMap {
            // The local query runs once; the retry below only resubscribes to the network part,
            // reusing this same body.
            val jsonObject = JsonObject().apply {
                addProperty("timestamp", AppLocalData.consultCacheTimeTemp)
                addProperty("consultId", it)
            }
            NetApi.createNetApi()
                    .getConsultList(RetrofitClient.createRequestBody(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        // Any code other than 1 becomes an error, and the retry skips it because
                        // it is not an IOException.
                        if (it.code == 1) {
                            val consultListData = it.data
                            // Nothing is stored and no broadcast is sent unless the server sets
                            // needUpdate; the data is still emitted either way.
                            if (consultListData.needUpdate) {
                                // The new timestamp is saved before the rows are inserted, so the
                                // next call sends it even if this subscriber disposes early.
                                AppLocalData.consultCacheTimeTemp = consultListData.timestamp
                                DataServiceManager.getInstance().session.orderTakingListBeanDao
                                        .insertOrReplaceInTx(it.data.consultNewInfos)
                                // Tells listeners that the stored consult list changed; it is sent
                                // only on the needUpdate path.
                                BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_DOWNLOAD_CONSULT_LIST_SUCCESS")
                            }
                            // return@flatMap leaves the lambda here, so the error stream below is
                            // built only when code is not 1.
                            return@flatMap Observable.create<ConsultListDataBean> { emitter ->
                                emitter.onNext(consultListData)
                                emitter.onComplete()
                            }
                        }
                        Observable.create<ConsultListDataBean> { emitter ->
                            emitter.onError(Throwable("获取数据失败"))
                            emitter.onComplete()
                        }
                    }
                    .retry(3L) { throwable -> throwable is IOException }
        }
    }

}
