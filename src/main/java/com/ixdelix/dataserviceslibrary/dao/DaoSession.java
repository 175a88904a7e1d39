/*
 * Holds one DAO for each of the ten tables, all bound to one database and one identity-scope
 * policy. The constructor copies each DaoConfig from the map DaoMaster built and gives the copy
 * its own identity scope of the requested type. It then builds the DAO on that copy and registers
 * the DAO under its entity class, so greenDAO's generic session methods can find it by class.
 * clear empties every identity scope, after which loads rebuild objects from the database.
 */
package com.ixdelix.dataserviceslibrary.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.IDGroupData;
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean;
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;
import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean;
import com.ixdelix.dataserviceslibrary.domain.ConsultInfoData;
import com.ixdelix.dataserviceslibrary.domain.CustomerSearchHistoryData;
import com.ixdelix.dataserviceslibrary.domain.QuickRespData;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each carries this session's identity scope and is kept so clear
     * can reach it.
     */
    private final DaoConfig groupChatInfoDataDaoConfig;
    private final DaoConfig groupContactsInfoDataDaoConfig;
    private final DaoConfig iDGroupDataDaoConfig;
    private final DaoConfig orderTakingListBeanDaoConfig;
    private final DaoConfig contactsInfoDataDaoConfig;
    private final DaoConfig userRemindBeanDaoConfig;
    private final DaoConfig bannedWordsBeanDaoConfig;
    private final DaoConfig consultInfoDataDaoConfig;
    private final DaoConfig customerSearchHistoryDataDaoConfig;
    private final DaoConfig quickRespDataDaoConfig;

    /**
     * DAOs built once in the constructor; each getter returns the same instance on every call.
     */
    private final GroupChatInfoDataDao groupChatInfoDataDao;
    private final GroupContactsInfoDataDao groupContactsInfoDataDao;
    private final IDGroupDataDao iDGroupDataDao;
    private final OrderTakingListBeanDao orderTakingListBeanDao;
    private final ContactsInfoDataDao contactsInfoDataDao;
    private final UserRemindBeanDao userRemindBeanDao;
    private final BannedWordsBeanDao bannedWordsBeanDao;
    private final ConsultInfoDataDao consultInfoDataDao;
    private final CustomerSearchHistoryDataDao customerSearchHistoryDataDao;
    private final QuickRespDataDao quickRespDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning puts the identity scope on this session's copy instead of on the config shared
        // in daoConfigMap, so sessions do not share cached entities. A missing map entry would
        // throw NullPointerException here.
        groupChatInfoDataDaoConfig = daoConfigMap.get(GroupChatInfoDataDao.class).clone();
        // This must run before the matching DAO is constructed below, since the DAO takes the
        // config's identity scope when it is built.
        groupChatInfoDataDaoConfig.initIdentityScope(type);

        groupContactsInfoDataDaoConfig = daoConfigMap.get(GroupContactsInfoDataDao.class).clone();
        groupContactsInfoDataDaoConfig.initIdentityScope(type);

        iDGroupDataDaoConfig = daoConfigMap.get(IDGroupDataDao.class).clone();
        iDGroupDataDaoConfig.initIdentityScope(type);

        orderTakingListBeanDaoConfig = daoConfigMap.get(OrderTakingListBeanDao.class).clone();
        orderTakingListBeanDaoConfig.initIdentityScope(type);

        contactsInfoDataDaoConfig = daoConfigMap.get(ContactsInfoDataDao.class).clone();
        contactsInfoDataDaoConfig.initIdentityScope(type);

        userRemindBeanDaoConfig = daoConfigMap.get(UserRemindBeanDao.class).clone();
        userRemindBeanDaoConfig.initIdentityScope(type);

        bannedWordsBeanDaoConfig = daoConfigMap.get(BannedWordsBeanDao.class).clone();
        bannedWordsBeanDaoConfig.initIdentityScope(type);

        consultInfoDataDaoConfig = daoConfigMap.get(ConsultInfoDataDao.class).clone();
        consultInfoDataDaoConfig.initIdentityScope(type);

        customerSearchHistoryDataDaoConfig = daoConfigMap.get(CustomerSearchHistoryDataDao.class).clone();
        customerSearchHistoryDataDaoConfig.initIdentityScope(type);

        quickRespDataDaoConfig = daoConfigMap.get(QuickRespDataDao.class).clone();
        quickRespDataDaoConfig.initIdentityScope(type);

        // Passing this lets each DAO reach the session that owns it.
        groupChatInfoDataDao = new GroupChatInfoDataDao(groupChatInfoDataDaoConfig, this);
        groupContactsInfoDataDao = new GroupContactsInfoDataDao(groupContactsInfoDataDaoConfig, this);
        iDGroupDataDao = new IDGroupDataDao(iDGroupDataDaoConfig, this);
        orderTakingListBeanDao = new OrderTakingListBeanDao(orderTakingListBeanDaoConfig, this);
        contactsInfoDataDao = new ContactsInfoDataDao(contactsInfoDataDaoConfig, this);
        userRemindBeanDao = new UserRemindBeanDao(userRemindBeanDaoConfig, this);
        bannedWordsBeanDao = new BannedWordsBeanDao(bannedWordsBeanDaoConfig, this);
        consultInfoDataDao = new ConsultInfoDataDao(consultInfoDataDaoConfig, this);
        customerSearchHistoryDataDao = new CustomerSearchHistoryDataDao(customerSearchHistoryDataDaoConfig, this);
        quickRespDataDao = new QuickRespDataDao(quickRespDataDaoConfig, this);

        // Maps each entity class to its DAO so generic session calls, such as inserting an entity,
        // resolve the right DAO from the object's class.
        registerDao(GroupChatInfoData.class, groupChatInfoDataDao);
        registerDao(GroupContactsInfoData.class, groupContactsInfoDataDao);
        registerDao(IDGroupData.class, iDGroupDataDao);
        registerDao(OrderTakingListBean.class, orderTakingListBeanDao);
        registerDao(ContactsInfoData.class, contactsInfoDataDao);
        registerDao(UserRemindBean.class, userRemindBeanDao);
        registerDao(BannedWordsBean.class, bannedWordsBeanDao);
        registerDao(ConsultInfoData.class, consultInfoDataDao);
        registerDao(CustomerSearchHistoryData.class, customerSearchHistoryDataDao);
        registerDao(QuickRespData.class, quickRespDataDao);
    }

    public void clear() {
        // Clears cached entities for every table. Objects loaded earlier remain usable, but the
        // next load of the same key builds a new instance.
        groupChatInfoDataDaoConfig.clearIdentityScope();
        groupContactsInfoDataDaoConfig.clearIdentityScope();
        iDGroupDataDaoConfig.clearIdentityScope();
        orderTakingListBeanDaoConfig.clearIdentityScope();
        contactsInfoDataDaoConfig.clearIdentityScope();
        userRemindBeanDaoConfig.clearIdentityScope();
        bannedWordsBeanDaoConfig.clearIdentityScope();
        consultInfoDataDaoConfig.clearIdentityScope();
        customerSearchHistoryDataDaoConfig.clearIdentityScope();
        quickRespDataDaoConfig.clearIdentityScope();
    }

    /**
     * Getters only return the DAOs created in the constructor; none of them build anything new.
     */
    public GroupChatInfoDataDao getGroupChatInfoDataDao() {
        return groupChatInfoDataDao;
    }

    public GroupContactsInfoDataDao getGroupContactsInfoDataDao() {
        return groupContactsInfoDataDao;
    }

    public IDGroupDataDao getIDGroupDataDao() {
        return iDGroupDataDao;
    }

    public OrderTakingListBeanDao getOrderTakingListBeanDao() {
        return orderTakingListBeanDao;
    }

    public ContactsInfoDataDao getContactsInfoDataDao() {
        return contactsInfoDataDao;
    }

    public UserRemindBeanDao getUserRemindBeanDao() {
        return userRemindBeanDao;
    }

    public BannedWordsBeanDao getBannedWordsBeanDao() {
        return bannedWordsBeanDao;
    }

    public ConsultInfoDataDao getConsultInfoDataDao() {
        return consultInfoDataDao;
    }

    public CustomerSearchHistoryDataDao getCustomerSearchHistoryDataDao() {
        return customerSearchHistoryDataDao;
    }

    public QuickRespDataDao getQuickRespDataDao() {
        return quickRespDataDao;
    }

}
