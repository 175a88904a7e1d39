package com.ixdelix.dataserviceslibrary.chat.cache

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

/** The group avatars made from the members' pictures, kept by group id until the group's conversation goes. */
class GroupCacheManager private constructor() {
    private val icons = ConcurrentHashMap<String, Bitmap>()

    fun getIcon(groupId: String): Bitmap? = icons[groupId]

    fun putIcon(groupId: String, icon: Bitmap) {
        icons[groupId] = icon
    }

    fun removeGroup(groupId: String) {
        icons.remove(groupId)
    }

    companion object {
        private val shared = GroupCacheManager()

        @JvmStatic
        fun getInstance() = shared
    }
}
