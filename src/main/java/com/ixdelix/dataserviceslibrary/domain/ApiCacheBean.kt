/*
 * Pairs a result with a flag telling whether it came from cache.
 */
package com.ixdelix.dataserviceslibrary.domain

data class ApiCacheBean<T>(val isCache:Boolean,val data:T)
