/*
 * Factory for banner pages, also reachable under the alias BannerCreator.
 */
package com.ixdelix.commonlibrary.widget.convenientbanner.holder

/** 为每一页造一个 [Holder] */
interface HolderCreator<T> {
    fun createHolder(): T
}

typealias BannerCreator<T> = HolderCreator<T>
