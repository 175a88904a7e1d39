/*
 * Keeps the app's contacts, group chats, group members, reminders, banned words and order-taking
 * records in a greenDAO database, behind one process-wide instance. It also keeps an in-memory
 * UserContactsCache for contacts and groups. init must run before any other call, because the
 * cache and the session are only created there. Contact and group reads check the cache first and
 * fall back to the database. Writes go to the cache and then the database. Group-member saves and
 * deletes run while holding the instance lock, and they rewrite the per-member settings table
 * (IDGroupData) as a whole.
 */
package com.ixdelix.dataserviceslibrary.manager

import android.content.Context
import androidx.annotation.WorkerThread
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.dataserviceslibrary.bean.UserRemindBean
import com.ixdelix.dataserviceslibrary.cache.UserContactsCache
import com.ixdelix.dataserviceslibrary.dao.ContactsInfoDataDao
import com.ixdelix.dataserviceslibrary.dao.DaoMaster
import com.ixdelix.dataserviceslibrary.dao.DaoSession
import com.ixdelix.dataserviceslibrary.dao.GroupChatInfoDataDao
import com.ixdelix.dataserviceslibrary.dao.GroupContactsInfoDataDao
import com.ixdelix.dataserviceslibrary.dao.IDGroupDataDao
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.dao.UpdateOpenHelper
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.IDGroupData
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean

class DataServiceManager {

    /**
     * Null until init runs, so every !! on it throws if a method is called before init.
     */
    private var contactsCache: UserContactsCache? = null
    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var session: DaoSession
        private set

    companion object {
        private var instance: DataServiceManager? = null

        /**
         * Same instance as getOrCreateInstance; kept as a second entry point.
         */
        fun getInstance() = getOrCreateInstance()

        /**
         * Creates the instance lazily, checking once before the class lock and once inside it, so
         * concurrent first calls create only one manager.
         */
        fun getOrCreateInstance(): DataServiceManager {
            if (instance == null) {
                synchronized(DataServiceManager::class.java) {
                    if (instance == null) {
                        instance = DataServiceManager()
                    }
                }
            }
            return instance!!
        }
    }


    /**
     * Opens "ixdelix.db" as writable through UpdateOpenHelper and starts a new session. Calling it
     * again swaps in an empty cache and a fresh session.
     */
    fun init(context: Context) {
        contactsCache = UserContactsCache()
        session = DaoMaster(UpdateOpenHelper(context, "ixdelix.db", null).writableDatabase).newSession()
    }

    /**
     * Returns the cached list when the cache has one; otherwise it loads every row. The loaded
     * rows are not put back into the cache.
     */
    fun getAllContacts(): MutableList<ContactsInfoData> {
        val allContacts = contactsCache!!.allContact
        return if (allContacts != null) {
            allContacts
        } else {
            session.contactsInfoDataDao.loadAll()
        }
    }

    /**
     * On a cache miss with a non-null id it queries by HuanxinID. A null id skips the query and
     * returns the cache result. unique() gives null for no match and throws if several rows share
     * the id.
     */
    fun getContactByHuanxinId(huanxinID: String?): ContactsInfoData? {
        var data = contactsCache!!.getContact(huanxinID)
        if (null == data && huanxinID != null) {
            data = session.contactsInfoDataDao.queryBuilder()
                    .where(ContactsInfoDataDao.Properties.HuanxinID.eq(huanxinID))
                    .unique()
        }
        return data
    }

    /**
     * Same cache-then-database lookup, keyed by IxdelixID; a database hit is not cached.
     */
    fun getContactByIxdelixId(ixdelixID: Long): ContactsInfoData? {
        var data = contactsCache!!.getContact(ixdelixID)
        if (null == data) {
            data = session.contactsInfoDataDao.queryBuilder()
                    .where(ContactsInfoDataDao.Properties.IxdelixID.eq(ixdelixID))
                    .unique()
        }
        return data
    }

    /**
     * Reads only from the database, so contacts held only in the cache are not included.
     */
    fun getDealerContacts(): MutableList<ContactsInfoData>? {
        return session.contactsInfoDataDao.queryBuilder()
                .where(ContactsInfoDataDao.Properties.IsDealer.eq(true))
                .list()
    }

    /**
     * A null argument is ignored; otherwise the group is cached and then inserted or replaced in
     * its own transaction.
     */
    fun saveGroupChat(data: GroupChatInfoData?) {
        if (null == data) return
        contactsCache!!.cacheGroup(data)
        session.groupChatInfoDataDao.insertOrReplaceInTx(data)
    }

    /**
     * On a cache miss, the database result is passed to cacheGroup even when no row matched.
     */
    fun getGroupChat(groupID: String): GroupChatInfoData? {
        var groupChatInfoData = contactsCache!!.getGroup(groupID)
        if (groupChatInfoData == null) {
            groupChatInfoData = session.groupChatInfoDataDao.queryBuilder()
                    .where(GroupChatInfoDataDao.Properties.GroupID.eq(groupID))
                    .unique()
            contactsCache!!.cacheGroup(groupChatInfoData)
        }
        return groupChatInfoData
    }

    /**
     * 获取群类型为4或5的第一个群聊信息
     */
    fun getSpecialGroupChat(): GroupChatInfoData? {
        // GroupType is compared as the strings "4" and "5". With no ordering clause, "first" is
        // whatever row the database returns first.
        return session.groupChatInfoDataDao.queryBuilder()
                .where(GroupChatInfoDataDao.Properties.GroupType.`in`("4", "5"))
                .list().firstOrNull()
    }

    /**
     * Removes the group row and its members' IDGroupData settings rows. GroupContactsInfoData rows
     * for the group are left in place.
     */
    fun deleteGroup(groupId: String) {
        synchronized(this) {
            contactsCache!!.deleteGroup(groupId)

            session.groupChatInfoDataDao.queryBuilder()
                    .where(GroupChatInfoDataDao.Properties.GroupID.eq(groupId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            session.idGroupDataDao.queryBuilder()
                    .where(IDGroupDataDao.Properties.GroupID.eq(groupId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
        }
    }

    fun saveGroupChats(datas: List<GroupChatInfoData>) {
        contactsCache!!.cacheAllGroup(datas)
        session.groupChatInfoDataDao.insertOrReplaceInTx(datas)
    }

    fun saveAllContacts(datas: List<ContactsInfoData>) {
        contactsCache!!.cacheAllContacts(datas)
        session.contactsInfoDataDao.insertOrReplaceInTx(datas)
    }

    /**
     * Runs under the same lock as the group-member writers, so a read never sees a save halfway
     * through.
     */
    fun getGroupContacts(groupID: String): MutableList<GroupContactsInfoData>? {
        synchronized(this) {
            return session.groupContactsInfoDataDao.queryBuilder()
                    .where(GroupContactsInfoDataDao.Properties.GroupId.eq(groupID))
                    .list()
        }
    }

    /**
     * Matches on both member and group; unique() throws if that pair appears more than once.
     */
    fun getGroupContactByHuanxinId(huanxinID: String, groupId: String): GroupContactsInfoData? {
        synchronized(this) {
            return session.groupContactsInfoDataDao.queryBuilder()
                    .where(GroupContactsInfoDataDao.Properties.HuanxinID.eq(huanxinID)
                            , GroupContactsInfoDataDao.Properties.GroupId.eq(groupId))
                    .unique()
        }
    }

    /**
     * Same pair lookup as above, keyed by IxdelixID instead of HuanxinID.
     */
    fun getGroupContactByIxdelixIdAndGroup(ixdelixID: Long, groupId: String): GroupContactsInfoData? {
        synchronized(this) {
            return session.groupContactsInfoDataDao?.queryBuilder()
                    ?.where(GroupContactsInfoDataDao.Properties.IxdelixID.eq(ixdelixID),
                            GroupContactsInfoDataDao.Properties.GroupId.eq(groupId))
                    ?.unique()
        }
    }

    /**
     * Rebuilds the member tables from the given list. After deleteAll, the group-contacts table
     * holds only this list. For example, 5 stored rows plus a 3-member list leave 3 rows.
     * IDGroupData keeps its old rows plus one new settings row per member.
     */
    fun saveGroupAllContacts(list: List<GroupContactsInfoData>) {
        synchronized(this) {
            contactsCache!!.cacheGroupAllContacts(list)
            //获取该用户所有群聊成员信息，每次获取群成员的数据都会覆盖一次
            val listMain = session.idGroupDataDao.loadAll()
            // Copies each member's per-group flags into a new IDGroupData row, keyed by member id
            // and group id.
            for (data in list) {
                val entity = IDGroupData()
                entity.ixdelixID = data.ixdelixID
                entity.groupID = data.groupId
                entity.is_msg_no_sound = data.isMsgNoSound
                entity.groupLabel = data.groupLabel
                entity.isManager = data.isManager
                entity.isShieldMsg = data.isShieldMsg
                entity.isShieldOfflineMsg = data.isShieldOfflineMsg
                entity.openTime = data.openTime
                entity.bannedStatus = data.bannedStatus
                entity.userGroupNickName = data.groupNickName
                listMain.add(entity)
            }
            ScreenUtils.resetData(list)
            // Inserted highest chatIdentity first; see ChatIdentityComparator.
            val sortedList = list.sortedWith(ChatIdentityComparator())
            ScreenUtils.resetData(listMain)
            //删除旧有的群聊信息
            session.idGroupDataDao.deleteAll()
            session.groupContactsInfoDataDao.deleteAll()
            session.idGroupDataDao.insertOrReplaceInTx(listMain)
            session.groupContactsInfoDataDao.insertOrReplaceInTx(sortedList)
        }
    }

    /**
     * Single-member variant: it rewrites the whole IDGroupData table but inserts or replaces just
     * this one member row.
     */
    fun saveGroupContact(it: GroupContactsInfoData) {
        synchronized(this) {
            contactsCache!!.cacheGroupContact(it)
            //获取该用户所有群聊成员信息，每次获取群成员的数据都会覆盖一次
            val listMain = session.idGroupDataDao.loadAll()
            val entity = IDGroupData()
            entity.ixdelixID = it.ixdelixID
            entity.groupID = it.groupId
            entity.is_msg_no_sound = it.isMsgNoSound
            entity.groupLabel = it.groupLabel
            entity.isManager = it.isManager
            entity.isShieldMsg = it.isShieldMsg
            entity.isShieldOfflineMsg = it.isShieldOfflineMsg
            entity.openTime = it.openTime
            entity.bannedStatus = it.bannedStatus
            entity.userGroupNickName = it.groupNickName
            listMain.add(entity)
            if (listMain.contains(entity)) {
                listMain[listMain.indexOf(entity)] = entity
            }
            ScreenUtils.resetData(listMain)
            //删除旧有的群聊信息
            session.idGroupDataDao.deleteAll()
            session.idGroupDataDao.insertOrReplaceInTx(listMain)
            session.groupContactsInfoDataDao.insertOrReplaceInTx(it)
        }
    }

    fun updateGroupContact(it: GroupContactsInfoData) {
        synchronized(this) {
            session.groupContactsInfoDataDao?.insertOrReplace(it) // no primary key: the row is replaced by its (member, group) index
        }
    }

    /**
     * A null argument is ignored; otherwise the contact is cached, then inserted or replaced.
     */
    fun saveContact(data: ContactsInfoData?) {
        if (null == data) return
        contactsCache!!.cacheContacts(data)
        session.contactsInfoDataDao.insertOrReplaceInTx(data)
    }

    /**
     * Identical lookup to getContactByHuanxinId: cache first, then a database query only for a
     * non-null id.
     */
    fun findContactByHuanxinId(huanxinID: String?): ContactsInfoData? {
        var contact = contactsCache!!.getContact(huanxinID)
        if (null == contact && huanxinID != null) {
            contact = session.contactsInfoDataDao.queryBuilder()
                    .where(ContactsInfoDataDao.Properties.HuanxinID.eq(huanxinID))
                    .unique()
        }
        return contact
    }

    /**
     * Drops the cache entry first, then loads the stored row so it can be deleted by entity. The
     * deleted entity is returned to the caller.
     */
    fun deleteContactByIxdelixId(ixdelixId: Long): ContactsInfoData {
        contactsCache!!.deleteContact(ixdelixId)
        val data = session.contactsInfoDataDao.queryBuilder()
                .where(ContactsInfoDataDao.Properties.IxdelixID.eq(ixdelixId))
                .unique()
        session.contactsInfoDataDao.delete(data)
        return data
    }

    /**
     * Deletes the member's settings row and member row for this one group, matched on group id
     * plus member id. Rows for the same member in other groups stay.
     */
    fun deleteGroupContact(data: GroupContactsInfoData) {
        synchronized(this) {
            contactsCache!!.deleteGroupContact(data.groupId, data.ixdelixID)
            session.idGroupDataDao.queryBuilder()
                    .where(IDGroupDataDao.Properties.GroupID.eq(data.groupId), IDGroupDataDao.Properties.IxdelixID.eq(data.ixdelixID))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            session.groupContactsInfoDataDao.queryBuilder()
                    .where(GroupContactsInfoDataDao.Properties.GroupId.eq(data.groupId), GroupContactsInfoDataDao.Properties.IxdelixID.eq(data.ixdelixID))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
        }
    }

    /**
     * Empties the user tables and the cache, then clears the session's identity scope so no stale
     * entities are returned. Order-taking and banned-word rows are kept.
     */
    fun clearUserData() {
        contactsCache!!.clear()
        session.userRemindBeanDao.deleteAll()
        session.consultInfoDataDao.deleteAll()
        session.contactsInfoDataDao.deleteAll()
        session.customerSearchHistoryDataDao.deleteAll()
        session.quickRespDataDao.deleteAll()
        session.idGroupDataDao.deleteAll()
        session.groupChatInfoDataDao.deleteAll()
        session.groupContactsInfoDataDao.deleteAll()
        session.clear()
    }

    /**
     * Same as clearUserData, but the order-taking table is also emptied; banned words are still
     * kept.
     */
    fun clearAllData() {
        contactsCache!!.clear()
        session.userRemindBeanDao.deleteAll()
        session.consultInfoDataDao.deleteAll()
        session.contactsInfoDataDao.deleteAll()
        session.customerSearchHistoryDataDao.deleteAll()
        session.quickRespDataDao.deleteAll()
        session.idGroupDataDao.deleteAll()
        session.groupChatInfoDataDao.deleteAll()
        session.groupContactsInfoDataDao.deleteAll()
        session.orderTakingListBeanDao.deleteAll()
        session.clear()
    }

    @WorkerThread
    fun replaceUserReminds(beans: List<UserRemindBean>) {
        session.userRemindBeanDao.deleteAll()
        session.userRemindBeanDao.insertOrReplaceInTx(beans)
    }

    @WorkerThread
    fun getAllUserReminds(): List<UserRemindBean> {
        return session.userRemindBeanDao.loadAll()
    }

    @WorkerThread
    fun replaceBannedWords(beans: List<BannedWordsBean>) {
        session.bannedWordsBeanDao.deleteAll()
        session.bannedWordsBeanDao.insertOrReplaceInTx(beans)
    }

    @WorkerThread
    fun getAllBannedWords(): List<BannedWordsBean> {
        return session.bannedWordsBeanDao.loadAll()
    }

    @WorkerThread
    fun updateUserRemind(userRemindBean: UserRemindBean) {
        session.userRemindBeanDao.update(userRemindBean)
    }

    @WorkerThread
    fun deleteUserRemind(id: Long?) {
        // A null id throws before any database access.
        session.userRemindBeanDao.deleteByKey(id!!)
    }

    fun saveOrderTakingBeans(orderTakingListBeans: List<OrderTakingListBean>) {
        session.orderTakingListBeanDao.insertOrReplaceInTx(orderTakingListBeans)
    }

    fun saveOrderTakingBean(orderTakingListBean: OrderTakingListBean) {
        session.orderTakingListBeanDao.insertOrReplace(orderTakingListBean)
    }

    /**
     * A pageSize of 0 or less becomes 20. A negative page returns every row. For example, page 2
     * with size 10 gives offset 20 and limit 10, which is rows 21 to 30. With no orderBy, pages
     * follow the database's row order.
     */
    fun getOrderTakingPage(currentPage: Int, pageSize: Int): MutableList<OrderTakingListBean> {
        val pageSizeActually = if (pageSize <= 0) {
            20
        } else {
            pageSize
        }
        return if (currentPage < 0) {
            loadAllOrderTakingBeans()
        } else {
            session.orderTakingListBeanDao.queryBuilder()
                    .offset(currentPage * pageSizeActually)
                    .limit(pageSizeActually)
                    .list()
        }
    }

    private fun loadAllOrderTakingBeans(): MutableList<OrderTakingListBean> {
        return session.orderTakingListBeanDao.loadAll()
    }

    /**
     * Expects at most one row per userId; unique() throws when several rows match.
     */
    fun getOrderTakingByUserId(userId: Long): OrderTakingListBean {
        return session.orderTakingListBeanDao.queryBuilder().where(OrderTakingListBeanDao.Properties.UserId.eq(userId)).unique()
    }


    // Orders group contacts by chatIdentity, highest first
    class ChatIdentityComparator<T> : Comparator<T> {
        /**
         * Arguments are cast to GroupContactsInfoData, so any other element type throws
         * ClassCastException.
         */
        override fun compare(o1: T, o2: T): Int {
            // The operands are swapped, which gives descending order: identities 1, 3, 2 sort as
            // 3, 2, 1. compareValues ranks null lowest, so null identities end up last.
            return compareValues((o2 as GroupContactsInfoData).chatIdentity, (o1 as GroupContactsInfoData).chatIdentity)
        }

    }
}
