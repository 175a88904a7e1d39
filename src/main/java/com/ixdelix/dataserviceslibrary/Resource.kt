/*
 * Pairs a load status with optional data and a message. The constructor is private, so every
 * instance comes from a companion factory, and each factory fixes the status and a default
 * message.
 */
package com.ixdelix.dataserviceslibrary

import com.dratavan.android.lib.extension.dp2px

class Resource<D> private constructor(
    val status: STATUS,
    val data: D?,
    val message: String?
) {

    override fun toString(): String {
        return "Resource(status=$status, data=$data, message=$message)"
    }

    enum class STATUS {
        LOADING, SUCCESS, ERROR, EMPTY
    }

    companion object {

        fun <D> loading(data: D? = null): Resource<D> {
            return Resource(STATUS.LOADING, data, "加载中")
        }

        fun <D> success(data: D): Resource<D> {
            return Resource(STATUS.SUCCESS, data, "加载数据成功")
        }

        /**
         * A null message is replaced with the default, so an ERROR resource always carries a
         * message.
         */
        fun <D> error(message: String? = "加载失败", data: D? = null): Resource<D> {
            return Resource(STATUS.ERROR, data, message ?: "加载失败")
        }

        fun <D> empty(data: D? = null): Resource<D> {
            dp2px(2)
            return Resource(STATUS.EMPTY, data, "数据为空")
        }
    }
}
