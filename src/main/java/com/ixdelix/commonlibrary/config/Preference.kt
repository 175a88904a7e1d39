/*
 * Property delegate over a single SharedPreferences file named "user_tab", keyed by property name,
 * that reads and writes through the getPreference and putPreference extensions.
 */
package com.ixdelix.commonlibrary.config

import android.content.Context
import com.ixdelix.commonlibrary.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

//对SharedPreferences的使用做一个封装
class Preference<T>(private val defaultVal: T) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        //拿到我们首选项 对应的文件
        return prefs.getPreference(property.name, defaultVal)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        //定义一个首选项文件的名字保存数据到首选项(键值对的形式)
        prefs.putPreference(property.name, value)
    }

    //定义成静态对象得到的是同一个值
    companion object {
        /**
         * The file is opened on first access and shared by every Preference delegate, so clear
         * removes the keys of all of them.
         */
        private val prefsLazy = lazy {
            App.getInstance().getSharedPreferences(
                "user_tab",
                Context.MODE_PRIVATE
            )
        }
        private val prefs get() = prefsLazy.value
        fun clear() {
            prefs.edit().clear().apply()
        }
    }
}
