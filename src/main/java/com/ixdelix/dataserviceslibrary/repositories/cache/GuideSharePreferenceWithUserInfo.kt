/*
 * Provides a property delegate that keeps each delegated property in one private
 * shared-preferences file, under a key made of the property name followed by the current user id,
 * so that each user gets separate values. Both reads and writes build that key again on every
 * call.
 */
package com.ixdelix.dataserviceslibrary.repositories.cache

import android.content.Context

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.config.getPreference
import com.ixdelix.commonlibrary.config.putPreference
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class GuideSharePreferenceWithUserInfo<T>(private var defaultValue: T) :
    ReadWriteProperty<Any?, T> {
    /**
     * userid
     */
    private val user: String
        get() {
            // This is fetched on every access, so after a user switch the delegate reads and
            // writes new keys without being recreated.
            return UserConfigProvider.getInstance().getUserId()
        }

    companion object {
        /**
         * All instances share this and it opens lazily on first use, so the application instance
         * must exist before any property is read or written.
         */
        private val prefs by lazy {
            App.getApplicationInstance().getSharedPreferences(
                "GUIDE_SHARED_PREFERENCES",
                Context.MODE_PRIVATE
            )
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // For example, a property named isFirst with user id 42 gives the key isFirst42, because
        // no separator is inserted.
        return prefs.getPreference("${property.name}$user", defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.putPreference("${property.name}$user", value)
    }
}
