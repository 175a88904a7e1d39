/*
 * Lets Retrofit service methods return LiveData. The factory accepts only a parameterized LiveData
 * return type and builds an adapter whose LiveData enqueues the call the first time it becomes
 * active.
 */
package com.ixdelix.dataserviceslibrary.api.livedata

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Adapts service methods that return `LiveData<T>`: the call starts when the LiveData becomes active
 * and posts the body (null on failure).
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory; a raw LiveData with no type argument
        // is also refused.
        if (getRawType(returnType) != LiveData::class.java || returnType !is ParameterizedType) return null
        // The type argument, such as User in LiveData<User>, is the type the converter reads the
        // body as.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<R?>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<R?> = object : LiveData<R?>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // The flag runs the call only once per LiveData: a Call cannot be enqueued twice,
                // and later activations keep the value already posted.
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<R> {
                    // postValue works from any thread. An unsuccessful HTTP response also yields a
                    // null body.
                    override fun onResponse(call: Call<R>, response: Response<R>) = postValue(response.body())

                    override fun onFailure(call: Call<R>, t: Throwable) = postValue(null)
                })
            }
        }
    }
}
