/*
 * Property delegate that keeps primitive values in the default MMKV store under the property name,
 * with the type of defaultValue choosing the decoder; clear wipes that whole store.
 */
package com.ixdelix.commonlibrary.config

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class KV<T>(private val defaultValue: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>) = getKv().readValue(property.name, defaultValue) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        getKv().writeValue(property.name, value)
    }

    companion object {

        fun clear() {
            MMKV.defaultMMKV().clearAll()
        }

        private val mmkvLazy: Lazy<MMKV> = lazy { MMKV.defaultMMKV() }
        fun getKv() = mmkvLazy.value

    }

}
