/*
 * Holds one shared list of mentioned ids, guarded by a lock on the list itself.
 */
package com.ixdelix.dataserviceslibrary.chat.helper

/** The members mentioned with @ in the message being written. */
class EaseAtMessageHelper private constructor() {
    private val atList = ArrayList<String>()

    fun addAtUser(imId: String) {
        // Duplicate ids are ignored, and insertion order is kept.
        synchronized(atList) { if (imId !in atList) atList.add(imId) }
    }

    fun hasMentions() = synchronized(atList) { atList.isNotEmpty() }

    /**
     * Returns a copy, so callers can iterate over it while others add to or clear the list.
     */
    fun getAtList(): List<String> = synchronized(atList) { ArrayList(atList) }

    fun cleanAtList() = synchronized(atList) { atList.clear() }

    companion object {
        private val shared = EaseAtMessageHelper()

        @JvmStatic
        fun get() = shared
    }
}
