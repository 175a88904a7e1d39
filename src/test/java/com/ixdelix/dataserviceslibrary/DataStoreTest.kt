/*
 * Exercises the data layer's local stores: CacheTransformer's cache modes over Rx streams, the
 * greenDAO tables behind DataServiceManager, and a nulled AppJsonCache entry. The Rx io and
 * main-thread schedulers are swapped for trampoline before each test and reset after it, so each
 * blocking call runs the whole chain on the test thread. The two cache tests rely on an earlier
 * stream storing its answer under a key, which a later stream with the same key then reads back.
 * The database tests write through the manager and read back either through a separate DAO session
 * or through the manager's own queries.
 */
package com.ixdelix.dataserviceslibrary

import com.google.gson.reflect.TypeToken
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.bean.UserRemindBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.dao.ContactsInfoDataDao
import com.ixdelix.dataserviceslibrary.dao.DaoMaster
import com.ixdelix.dataserviceslibrary.dao.UpdateOpenHelper
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.ixdelix.commonlibrary.TestApp
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

/** The local stores of the data layer: the JSON response cache and the greenDAO database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DataStoreTest {

    @Before
    fun runRxInline() {
        // With trampoline, subscribeOn(io) and observeOn(main) run on the calling thread, so
        // blockingFirst gets its result without a thread handoff.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Resetting gives later test classes the real schedulers again.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun cacheFirstStoresTheNetworkAnswerAndServesItWhenTheNetworkFails() {
        // The anonymous subclass keeps the full generic type BaseEntity<String>, so the cached
        // JSON can be read back with its data typed.
        val token = object : TypeToken<BaseEntity<String>>() {}
        val fresh = BaseEntity.mock("fresh")

        // First pass: the network answer passes through, paired with false (not from cache), and
        // is stored under the key "round-trip".
        val fromNet = Observable.just(fresh)
            .compose(CacheTransformer(token, "round-trip", CacheTransformer.USE_CACHE_FIRST))
            .blockingFirst()
        // Same key with a failing network: the IOException is replaced by the stored entity, now
        // paired with true.
        val fromCache = Observable.error<BaseEntity<String>>(IOException("offline"))
            .compose(CacheTransformer(token, "round-trip", CacheTransformer.USE_CACHE_FIRST))
            .blockingFirst()

        assertEquals("fresh" to false, fromNet.first.data to fromNet.second)
        assertEquals("fresh" to true, fromCache.first.data to fromCache.second)
    }

    @Test
    fun cacheAndNetworkServesTheCachedAnswerOnceWhenTheNetworkFails() {
        val token = object : TypeToken<BaseEntity<String>>() {}
        // A network-only pass is used here only to fill the cache under "offline-once" for the
        // next stream.
        Observable.just(BaseEntity.mock("kept"))
            .compose(CacheTransformer(token, "offline-once", CacheTransformer.USE_NETWORK_ONLY))
            .blockingFirst()

        // toList collects every emission; blockingGet would throw had the IOException reached the
        // subscriber, so the list shows that the error is absorbed.
        val answers = Observable.error<BaseEntity<String>>(IOException("offline"))
            .compose(CacheTransformer(token, "offline-once", CacheTransformer.USE_CACHE_AND_NETWORK))
            .toList().blockingGet()

        // Exactly one answer, the cached one, proves the failing network adds neither a second
        // item nor an error.
        assertEquals(listOf("kept" to true), answers.map { it.first.data to it.second })
    }

    @Test
    fun contactsAndRemindersSavedThroughTheManagerAreReadBackFromTheDatabase() {
        val context = RuntimeEnvironment.getApplication()
        val manager = DataServiceManager.getInstance()
        // The manager must be initialised with a context before it saves anything.
        manager.init(context)
        // Of the ten constructor arguments, the test later checks the IM id "im_7", the id 7, the
        // nickname "Ann" and the dealer flag.
        manager.saveContact(ContactsInfoData("im_7", 7L, "https://img/7", "Ann", 0, true, 0, "coach", 1, 0))
        manager.replaceUserReminds(listOf(UserRemindBean(null, 2, "08:30", "metformin", 0)))

        // a session of its own: rows come from SQLite, not from the manager's identity scope
        val session = DaoMaster(UpdateOpenHelper(context, "ixdelix.db", null).writableDatabase).newSession()
        // unique() returns the single row matching the IM id, or null if there is none.
        val contact = session.contactsInfoDataDao.queryBuilder()
            .where(ContactsInfoDataDao.Properties.HuanxinID.eq("im_7")).unique()
        // single() fails unless replaceUserReminds left exactly one reminder row.
        val reminder = session.userRemindBeanDao.loadAll().single()

        assertEquals("Ann" to 7L, contact.nickName to contact.ixdelixID)
        assertTrue(contact.isDealer)
        assertEquals("08:30" to "metformin", reminder.remindDate to reminder.remark)
        // Of the saved contacts, only the dealer with id 7 comes back from the manager's dealer
        // query.
        assertEquals(listOf(7L), manager.getDealerContacts()!!.map { it.ixdelixID })
    }

    @Test
    fun aMemberDeletedFromAGroupIsNoLongerReadBackAmongItsMembers() {
        val manager = DataServiceManager.getInstance()
        manager.init(RuntimeEnvironment.getApplication())
        // Two members, 7 and 8, of the same group "g1", each with its own IM id.
        val members = listOf(7L, 8L).map { id -> GroupContactsInfoData().apply { huanxinID = "im_$id"; ixdelixID = id; groupId = "g1" } }
        manager.saveGroupAllContacts(members)

        manager.deleteGroupContact(members[0])

        // After member 7 is deleted, the group query returns only id 8.
        assertEquals(listOf(8L), manager.getGroupContacts("g1")!!.map { it.ixdelixID })
    }

    @Test
    fun aJsonCacheEntrySetToNullReadsBackAsNothing() {
        // A real value is stored first, so the null read-back must come from clearing the entry
        // and not from an entry that never existed.
        AppJsonCache.topicTags = mapOf("t1" to "sugar")
        AppJsonCache.topicTags = null

        assertNull(AppJsonCache.topicTags)
    }
}
