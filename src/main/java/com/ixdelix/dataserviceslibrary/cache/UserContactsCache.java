/*
 * In-memory contact and group cache built on four HashMaps, each held only through a
 * WeakReference. It keys groups by group id, contacts by getIxdelixID() as text, contacts again by
 * IM id, and group members by "id_groupId". Because the maps are only weakly reachable between
 * calls, the garbage collector may drop any of them at any time, and every reader returns null
 * when its map is gone or empty. checkNotNull creates missing references lazily, and most writers
 * also replace a collected map. Nothing here synchronizes access.
 */
package com.ixdelix.dataserviceslibrary.cache;

import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserContactsCache {

    /**
     * group id & group info
     */
    private WeakReference<HashMap<String/*group id*/, GroupChatInfoData>> mGroupCache;

    /**
     * contact id & contact info
     */
    private WeakReference<HashMap<String/*contact id*/, ContactsInfoData>> mContactCache;

    /**
     * contact id + group id & contact in group info
     */
    private WeakReference<HashMap<String/*contact id + group id*/, GroupContactsInfoData>> mGroupContactCache;

    /**
     * IM Contact id & Im info
     */
    private WeakReference<HashMap<String/*IM id*/, ContactsInfoData>> mContactIMCache;


    /**
     * All four references start null and are created on first use through checkNotNull.
     */
    public UserContactsCache() {
    }

    /**
     * 检查弱引用是否为空, 为空则实例化<br/>
     */
    private void checkNotNull() {
        // Only null references are replaced; a reference whose map was already collected passes
        // this check, so each caller still tests get() itself.
        if (mGroupCache == null) {
            mGroupCache = new WeakReference<>(new HashMap<>());
        }
        if (mContactCache == null) {
            mContactCache = new WeakReference<>(new HashMap<>());
        }
        if (mGroupContactCache == null) {
            mGroupContactCache = new WeakReference<>(new HashMap<>());
        }

        if (mContactIMCache == null) {
            mContactIMCache = new WeakReference<>(new HashMap<>());
        }
    }

    public void cacheAllContacts(List<ContactsInfoData> data) {

        if (data == null) {
            return;
        }

        checkNotNull();

        // Replace a collected map so the bulk load has somewhere to go; the new map is again only
        // weakly held.
        if (mContactCache.get() == null) {
            mContactCache = new WeakReference<>(new HashMap<>());
        }

        if (mContactIMCache.get() == null) {
            mContactIMCache = new WeakReference<>(new HashMap<>());
        }

        if (mContactCache.get() != null) {
            for (ContactsInfoData contactsInfoData : data) {
                // The key is the id as decimal text, e.g. id 42 gives "42"; a repeated id keeps
                // the later entry.
                mContactCache.get().put(String.valueOf(contactsInfoData.getIxdelixID()), contactsInfoData);
            }
        }

        if (mContactIMCache.get() != null) {
            for (ContactsInfoData contactsInfoData : data) {
                // The same entries are keyed by IM id here, so getContact(String) can find them; a
                // null IM id becomes the HashMap null key.
                mContactIMCache.get().put(contactsInfoData.getHuanxinID(), contactsInfoData);
            }
        }
    }

    public void cacheAllGroup(List<GroupChatInfoData> data) {

        if (data == null) {
            return;
        }

        checkNotNull();

        // Holding the map in a local variable keeps it strongly reachable, so it cannot be
        // collected during the loop below.
        HashMap<String, GroupChatInfoData> groupCache = mGroupCache.get();
        if (groupCache == null) {
            groupCache = new HashMap<>();
            mGroupCache = new WeakReference<>(groupCache);
        }

        for (GroupChatInfoData groupChatInfoData : data) {
            groupCache.put(groupChatInfoData.getGroupID(), groupChatInfoData);
        }
    }

    public void cacheContacts(ContactsInfoData data) {
        if (data == null) {
            return;
        }

        checkNotNull();

        // Unlike cacheAllContacts, this does not recreate a collected map, so the contact is
        // simply not stored in that map.
        if (mContactCache.get() != null) {
            mContactCache.get().put(String.valueOf(data.getIxdelixID()), data);
        }

        if (mContactIMCache.get() != null) {
            mContactIMCache.get().put(data.getHuanxinID(), data);
        }
    }

    public void cacheGroup(GroupChatInfoData data) {
        if (data == null) {
            return;
        }

        checkNotNull();

        HashMap<String, GroupChatInfoData> groupCache = mGroupCache.get();
        if (groupCache == null) {
            groupCache = new HashMap<>();
            mGroupCache = new WeakReference<>(groupCache);

        }
        groupCache.put(data.getGroupID(), data);
    }

    public void cacheGroupAllContacts(List<GroupContactsInfoData> data) {
        if (data == null) {
            return;
        }

        checkNotNull();

        if (mGroupContactCache.get() == null) {
            mGroupContactCache = new WeakReference<>(new HashMap<>());

        }

        for (GroupContactsInfoData groupContactsInfoData : data) {
            // get() is tested before each put, so once the map is collected the remaining items
            // are not stored.
            if (mGroupContactCache.get() != null) {
                // The key joins member id and group id, e.g. id 42 in group "g1" gives "42_g1";
                // getGroupContact builds the same text.
                mGroupContactCache.get().put(groupContactsInfoData.getIxdelixID().toString() + "_" + groupContactsInfoData.getGroupId(), groupContactsInfoData);
            }
        }
    }

    public void cacheGroupContact(GroupContactsInfoData data) {
        if (data == null) {
            return;
        }

        checkNotNull();

        // If the member map was collected, the entry is dropped rather than a new map being made.
        if (mGroupContactCache.get() == null) {
            return;
        }
        mGroupContactCache.get().put(data.getIxdelixID().toString() + "_" + data.getGroupId(), data);
    }

    public void clear() {
        checkNotNull();
        // Fresh empty maps replace all four references; the old maps and their entries are no
        // longer reachable from here.
        mContactIMCache = new WeakReference<>(new HashMap<>());
        mContactCache = new WeakReference<>(new HashMap<>());
        mGroupCache = new WeakReference<>(new HashMap<>());
        mGroupContactCache = new WeakReference<>(new HashMap<>());
    }

    public void deleteContact(long ixdelixId) {

        checkNotNull();

        if (mContactCache.get() != null) {
            // Removes only the id-keyed entry; the same contact stays in the IM-keyed map, and
            // getContact(String) still finds it.
            mContactCache.get().remove("" + ixdelixId);
        }
    }

    public void deleteGroup(String groupId) {

        checkNotNull();

        if (mGroupCache.get() != null) {
            mGroupCache.get().remove(groupId);
        }
    }

    public void deleteGroupContact(String groupId, Long ixdelixId) {

        checkNotNull();

        if (mGroupContactCache.get() != null) {
            // ixdelixId must not be null, since toString is called on it; the key matches the
            // "id_groupId" form used when storing.
            mGroupContactCache.get().remove(ixdelixId.toString() + "_" + groupId);
        }
    }

    public List<ContactsInfoData> getAllContact() {
        checkNotNull();
        // A new list is returned, so callers can change it without touching the cache, but its
        // entries are the cached objects.
        List<ContactsInfoData> list = new ArrayList<>();

        HashMap<String, ContactsInfoData> cache = mContactCache.get();
        // Returns null rather than an empty list when the map is gone or holds nothing; HashMap
        // order means the list has no fixed order.
        if (cache == null) {
            return null;
        }
        if (cache.size() == 0) {
            return null;
        }
        for (Map.Entry<String, ContactsInfoData> entry : cache.entrySet()) {
            list.add(entry.getValue());
        }

        return list;
    }

    public List<GroupChatInfoData> getAllGroup() {
        checkNotNull();

        List<GroupChatInfoData> list = new ArrayList<>();

        HashMap<String, GroupChatInfoData> cache = mGroupCache.get();
        if (cache == null) {
            return null;
        }
        if (cache.size() == 0) {
            return null;
        }
        for (Map.Entry<String, GroupChatInfoData> entry : cache.entrySet()) {
            list.add(entry.getValue());
        }

        return list;
    }

    public List<GroupContactsInfoData> getAllGroupContact(String groupId) {
        checkNotNull();


        List<GroupContactsInfoData> list = new ArrayList<>();

        HashMap<String, GroupContactsInfoData> cache = mGroupContactCache.get();
        if (cache != null) {
            for (Map.Entry<String, GroupContactsInfoData> entry : cache.entrySet()) {
                // Scans every member entry and compares group ids as text; groupId must not be
                // null, and no match gives null rather than an empty list.
                if (groupId.equals(String.valueOf(entry.getValue().getGroupId()))) {
                    list.add(entry.getValue());
                }
            }
        }
        if (list.size() == 0) {
            return null;
        }

        return list;
    }

    public ContactsInfoData getContact(long ixdelixId) {
        checkNotNull();
        if (mContactCache.get() == null) {
            return null;
        }
        if (mContactCache.get().size() == 0) {
            return null;
        }
        // "" + ixdelixId yields the same decimal text that was used as the key when storing.
        return mContactCache.get().get("" + ixdelixId);
    }

    public GroupChatInfoData getGroup(String groupId) {
        checkNotNull();
        if (mGroupCache.get() == null) {
            return null;
        }
        if (mGroupCache.get().size() == 0) {
            return null;
        }
        return mGroupCache.get().get(groupId);
    }

    public GroupContactsInfoData getGroupContact(long ixdelixId, String groupId) {
        checkNotNull();

        // Returns the entry under "id_groupId" only when the map exists and holds that key; every
        // other path falls through to null.
        if (mGroupContactCache.get() == null || mGroupContactCache.get().get(ixdelixId + "_" + groupId) == null) {
            //本地缓存中无数据　对应操作
        } else if (mGroupContactCache.get().size() == 0) {
            //本地缓存中无数据　对应操作
        } else {
            return mGroupContactCache.get().get(ixdelixId + "_" + groupId);
        }
        return null;
    }

    public ContactsInfoData getContact(String huanxinId) {
        checkNotNull();
        if (mContactIMCache.get() == null) {
            return null;
        }
        if (mContactIMCache.get().size() == 0) {
            return null;
        }
        // A null huanxinId becomes the text "null" here, while entries stored with a null IM id
        // sit under the HashMap null key, so the two do not match.
        return mContactIMCache.get().get("" + huanxinId);
    }

    public List<GroupContactsInfoData> getAllGroupContact() {
        checkNotNull();

        List<GroupContactsInfoData> list = new ArrayList<>();

        // Unlike getAllGroupContact(String), this returns members of every group with no
        // filtering.
        HashMap<String, GroupContactsInfoData> cache = mGroupContactCache.get();
        if (cache == null) {
            return null;
        }
        if (cache.size() == 0) {
            return null;
        }
        for (Map.Entry<String, GroupContactsInfoData> entry : cache.entrySet()) {
            list.add(entry.getValue());
        }

        return list;
    }
}
