package com.ixdelix.dataserviceslibrary.domain

enum class CacheType{
    justNet,//仅仅网络
    justCache,//仅仅缓存
    cacheAndNet,//先缓存后网络
    netAndCacheIt,//先网络,然后用它缓存
    cacheBufferNet,//网络(网络会缓存,但不会通知)
    cacheOrNet //没有缓存的时候,仅仅读取网络
}
