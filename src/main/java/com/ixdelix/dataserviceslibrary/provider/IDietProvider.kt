/*
 * Extends ITangbaProvider and declares its own JvmField begin constant, which is always true.
 */
package com.ixdelix.dataserviceslibrary.provider

interface IDietProvider : ITangbaProvider {
    companion object {
        @JvmField
        val begin = true
    }
}
