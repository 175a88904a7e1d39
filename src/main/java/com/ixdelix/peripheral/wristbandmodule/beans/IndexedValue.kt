/*
 * Pairs an integer index with a nullable value of covariant type T.
 */
package com.ixdelix.peripheral.wristbandmodule.beans

/**
 * 通用的“带索引的值”容器。
 */
class IndexedValue<out T>(val index: Int, val value: T?) {
    companion object
}
