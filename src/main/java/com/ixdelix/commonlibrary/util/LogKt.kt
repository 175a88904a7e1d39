package com.ixdelix.commonlibrary.util

/**
 * 以debug级别打印后原样返回
 */
fun String?.trace(): String? = also { LogUtils.debug(it) }
