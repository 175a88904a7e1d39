/*
 * Wraps an upstream Observable so its items are read from and written to the JsonCache-backed
 * property res. Each item is emitted paired with true when it came from the cache and false when
 * it came from the upstream. fetchMode, set in the constructor or by the chainable setters, picks
 * the strategy and is read once when apply builds the chain. A cached value is used only when
 * isSuccessful accepts it. Results arrive on the Android main thread, and a JsonSyntaxException
 * clears the cache.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.commonlibrary.config.JsonCache
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 * Serves the upstream's items from and into a [JsonCache], pairing each item with
 * whether it came from the cache.
 */
class CacheTransformer<T : Any>(
    typeToken: TypeToken<T>,
    private val cacheKey: String? = null,
    private var fetchMode: Int = USE_CACHE_AND_NETWORK
) : io.reactivex.ObservableTransformer<T, Pair<T, Boolean>> {

    // Cache entry keyed by cache key, type and current user
    var res: T? by JsonCache<T>(
        typeToken,
        null,
        "$cacheKey${typeToken.type}${UserConfigProvider.getInstance().userId}20211116"
    )

    /**
     * A BaseBean counts by isSuccess and a BaseEntity by code 1 or 10, while any other non-null
     * value counts; a cached BaseEntity with code 30 is therefore skipped.
     */
    private fun isSuccessful(data: T?): Boolean {
        if (data == null) return false
        if (data is BaseBean) { // Wildcard for Kotlin
             return data.isSuccess
        } else if (data is BaseEntity<*>) { // Wildcard
             return data.code == 1 || data.code == 10
        }
        return true
    }

    /**
     * This affects only later apply calls, because apply reads fetchMode once.
     */
    fun setFetchMode(fetchMode: Int) {
        this.fetchMode = fetchMode
    }

    fun useNetworkThenCache(): CacheTransformer<T> {
        fetchMode = USE_NETWORK_THEN_CACHE
        return this
    }

    fun useNetworkOnly(): CacheTransformer<T> {
        fetchMode = USE_NETWORK_ONLY
        return this
    }

    fun useCacheAfterNetwork(): CacheTransformer<T> {
        fetchMode = USE_CACHE_AFTER_NETWORK
        return this
    }

    fun getUseNetworkNoCache(): CacheTransformer<T> {
        fetchMode = USE_NETWORK_NO_CACHE
        return this
    }

    fun useCacheAndNetwork(): CacheTransformer<T> {
        fetchMode = USE_CACHE_AND_NETWORK
        return this
    }

    override fun apply(upstream: io.reactivex.Observable<T>): io.reactivex.ObservableSource<Pair<T, Boolean>> {
        // Upstream items are moved to the IO scheduler, so the map steps that write res run there.
        val ioUpstream = upstream.observeOn(io.reactivex.schedulers.Schedulers.io())

        val result: io.reactivex.Observable<Pair<T, Boolean>> = when (fetchMode) {
            USE_NETWORK_ONLY -> {
                // Network and save
                ioUpstream.map(object : io.reactivex.functions.Function<T, Pair<T, Boolean>> {
                    override fun apply(d: T): Pair<T, Boolean> {
                        res = d
                        return Pair(d, false)
                    }
                })
            }

            // A valid cache is emitted alone and the upstream is never subscribed; otherwise the
            // network item is stored and emitted.
            USE_CACHE_FIRST -> {
                // Check Cache
                if (res != null && isSuccessful(res)) {
                    io.reactivex.Observable.just(Pair(res!!, true))
                } else {
                    // Network and Save
                    ioUpstream.map(object : io.reactivex.functions.Function<T, Pair<T, Boolean>> {
                        override fun apply(d: T): Pair<T, Boolean> {
                            res = d
                            return Pair(d, false)
                        }
                    })
                }
            }

            USE_CACHE_AND_NETWORK -> {
                // Check Cache AND Network
                val sources = ArrayList<io.reactivex.Observable<Pair<T, Boolean>>>()

                if (res != null && isSuccessful(res)) {
                    sources.add(io.reactivex.Observable.just(Pair(res!!, true)))
                }

                // Captured before the network source is added, so it tells whether a cached item
                // is emitted first.
                val hasCache = sources.isNotEmpty()
                val netRequest = ioUpstream.onErrorResumeNext(object : io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<T>> {
                    override fun apply(throwable: Throwable): io.reactivex.ObservableSource<T> {
                        // If network fails after a valid cached value was emitted, just complete
                        return if (hasCache) io.reactivex.Observable.empty() else io.reactivex.Observable.error(throwable)
                    }
                }).map(object : io.reactivex.functions.Function<T, Pair<T, Boolean>> {
                    override fun apply(d: T): Pair<T, Boolean> {
                        res = d
                        return Pair(d, false)
                    }
                })

                sources.add(netRequest)
                // concat emits the cached pair and then subscribes to the network, so with a valid
                // cache the consumer sees (cached, true) and then (fresh, false).
                io.reactivex.Observable.concat<Pair<T, Boolean>>(sources)
            }

            USE_NETWORK_NO_CACHE -> {
                // Items are flagged false and never written to the cache.
                ioUpstream.map(FalseFlagMapperAlt<T>())
            }

            USE_CACHE_AFTER_NETWORK -> {
                val net = ioUpstream.map(object : io.reactivex.functions.Function<T, Pair<T, Boolean>> {
                    override fun apply(d: T): Pair<T, Boolean> {
                        res = d
                        return Pair(d, false)
                    }
                })
                // The stored network item is followed by a source that completes empty, so no
                // cached item is emitted in this mode.
                val cacheOutput = io.reactivex.Observable.create<Pair<T, Boolean>>(EmptyOnSubscribe())
                io.reactivex.Observable.concat<Pair<T, Boolean>>(listOf<io.reactivex.Observable<Pair<T, Boolean>>>(net, cacheOutput))
            }

            USE_NETWORK_THEN_CACHE -> {
                // Save the network result in the background
                ioUpstream.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(object : io.reactivex.functions.Consumer<T> {
                    override fun accept(t: T) {
                        res = t
                    }
                }, ErrorLogger)

                // Answer from cache when it is valid, else from network and save
                if (res != null && isSuccessful(res)) {
                    io.reactivex.Observable.just(Pair(res!!, true))
                } else {
                    ioUpstream.map(object : io.reactivex.functions.Function<T, Pair<T, Boolean>> {
                        override fun apply(d: T): Pair<T, Boolean> {
                            res = d
                            return Pair(d, false)
                        }
                    })
                }
            }
            else -> {
                // Default/NoCache
                 ioUpstream.map(FalseFlagMapper<T>())
            }
        }

        // Error handling
        return result.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError(object : io.reactivex.functions.Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    // Only a JsonSyntaxException clears res; all other errors pass on with the
                    // cache kept.
                    if (e is JsonSyntaxException) {
                        res = null // Clear cache on syntax error
                    }
                }
            })
    }

    /**
     * Any value not listed here falls to the else branch, which emits (item, false) without
     * caching.
     */
    companion object {
        const val USE_NETWORK_ONLY: Int = 0
        const val USE_CACHE_FIRST: Int = 1
        const val USE_CACHE_AND_NETWORK: Int = 2
        const val USE_NETWORK_NO_CACHE: Int = 3
        const val USE_NETWORK_THEN_CACHE: Int = 4
        const val USE_CACHE_AFTER_NETWORK: Int = 5
    }
}
