package com.ixdelix.dataserviceslibrary

import com.dratavan.android.lib.a.j_2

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

        fun <D> error(message: String? = "加载失败", data: D? = null): Resource<D> {
            return Resource(STATUS.ERROR, data, message ?: "加载失败")
        }

        fun <D> empty(data: D? = null): Resource<D> {
            j_2.a(2)
            return Resource(STATUS.EMPTY, data, "数据为空")
        }
    }
}
