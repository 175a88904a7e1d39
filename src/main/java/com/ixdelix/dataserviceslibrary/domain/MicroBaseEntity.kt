/*
 * Defines the server response envelope and delivers network results through a cache. checkData
 * returns the payload only for code 1 and otherwise throws IxdelixNetException with alertMsg,
 * while checkDataOld maps codes 10, 20, 30, 40, 50 and 99. judgeApiData decides whether a response
 * counts as valid. listenCacheAndNet uses judgeApiData to decide whether a stored JsonCache value
 * reaches the callback first. It then awaits the Deferred network result, stores it and delivers
 * it according to CacheType.
 */
package com.ixdelix.dataserviceslibrary.domain

import com.ixdelix.commonlibrary.config.JsonCache
import com.ixdelix.dataserviceslibrary.api.IxdelixNetException
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.reflect.TypeToken
import com.dratavan.android.lib.extension.log
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class MicroBaseEntity<T> (
    var success: String = "",
    var code: Int = 10,
    var data : T,
    var execTime : Int = 0,
    var displayValue: String = "",
    errValue: String = ""
) : Serializable{
    var alertMsg: String = ""
    fun checkData(): T? {
        when (code) {
            1-> {
                return data
            }
            else->{
                throw IxdelixNetException(code,alertMsg,data)
            }
        }
    }
    fun checkDataOld(): T? {
        when (code) {
            10 ->{
                return data
            }
            20->{
                throw IxdelixNetException(code, "服务框架错误")
            }
            30-> {
                throw IxdelixNetException(code, displayValue)
            }
            40-> {
                throw IxdelixNetException(code, "参数错误")
            }
            50-> {
                throw IxdelixNetException(code, "服务错误")
            }
            99->{
                throw IxdelixNetException(code, "没有权限")
            }
            else -> throw IOException("")
        }
    }
    companion object {
        /**
         * mock builds code 10, which checkDataOld returns but checkData and judgeApiData reject,
         * since both require code 1.
         */
        fun <A> mock(t: A) : MicroBaseEntity<A> {
            return MicroBaseEntity("Y",10,t)
        }
        fun <A> mockError(t: A) : MicroBaseEntity<A> {
            return MicroBaseEntity("N",30,t,0,"模拟出错了")
        }
        fun <A> mockNoAuthError(t: A) : MicroBaseEntity<A> {
            return MicroBaseEntity("N",99,t,0,"没有权限")
        }
    }
}

val apiErrorHandler = CoroutineExceptionHandler { _, exception ->
    log(exception)
}

/**
 * 判断api数据是否有效
 */
fun <T> judgeApiData(data: T?): Boolean {
    // Null is invalid, BaseEntity accepts codes 1 and 10, MicroBaseEntity accepts only 1, and any
    // other non-null value counts as valid.
    return when (data) {
        null -> false
        is BaseBean -> data.isSuccess()
        is BaseEntity<*> -> when (data.code) {
            1, 10 -> true
            else -> false
        }
        is MicroBaseEntity<*> -> data.code == 1
        else -> true
    }
}

/**
 * 监听data,
 * 按type决定是否读取缓存、请求网络、刷新缓存以及回调结果
 */
@ExperimentalCoroutinesApi
suspend inline fun <T : Any> Deferred<T>.listenCacheAndNet(
        typeToken: TypeToken<T>,
        label: String? = null,
        type:CacheType = CacheType.cacheAndNet,
        l: (ApiCacheBean<T>) -> Unit
) {
    val className = typeToken.type.toString()
    // The key joins label, type name, user id and a fixed suffix, so caches differ per user and
    // label; a null label contributes the text "null".
    val cache = JsonCache<T>(typeToken, key = (label+className  +UserConfigProvider.getInstance().getUserId()+"20211116"))
    val isRefreshCache:Boolean//网络结果是否刷新缓存
    val isCallbackNet:Boolean//网络结果是否返回
    val isCallbackCache:Boolean//缓存结果是否返回
    val isRequestNet:Boolean//是否请求网络
    // cacheAndNet and cacheOrNet fall into else with all flags on; justCache never requests the
    // network, so its refresh and net-callback flags have no effect.
    when (type){
        CacheType.justCache->{
            isRefreshCache = true
            isCallbackCache=true
            isCallbackNet = true
            isRequestNet = false
        }
        CacheType.justNet->{
            isRefreshCache = false
            isCallbackCache=false
            isCallbackNet = true
            isRequestNet = true
        }
        CacheType.netAndCacheIt->{
            isRefreshCache = true
            isCallbackCache=false
            isCallbackNet = true
            isRequestNet = true
        }
        CacheType.cacheBufferNet->{
            isRefreshCache = true
            isCallbackCache=false
            isCallbackNet = false
            isRequestNet = true
        }
        else->{
            isRefreshCache = true
            isCallbackCache=true
            isCallbackNet = true
            isRequestNet = true
        }
    }
    var isCacheValid = false //缓存是否有效
    if (isCallbackCache){//缓存
        val tryGetCache = cache.getStored()
        // A stored error response fails judgeApiData, so it is never replayed to the callback.
        if (tryGetCache != null && judgeApiData(tryGetCache)){
            log("获取缓存的数据")
            l.invoke(ApiCacheBean(true,tryGetCache!!))
            isCacheValid =true
        }
    }
    // For cacheOrNet, a valid cache cancels the request, so its result is never awaited or stored.
    if (type == CacheType.cacheOrNet&&isCacheValid){//有缓存,并且设定是有缓存的时候不返回网络
        this.cancel()
        return
    }
    if (isRequestNet){//网络
        // await rethrows a failed request's exception to the caller, so nothing is stored or
        // delivered.
        val remote = this.await()
        if (isRefreshCache){
            cache.store(remote)
        }
        if (isCallbackNet){
            l.invoke(ApiCacheBean(false,remote!!))
        }
    }
}
