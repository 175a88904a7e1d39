/*
 * Sends popup requests to MicroApi with RxJava: loadPopup asks whether a popup of a given type
 * should show, and addPopup posts the user's feedback on one. Each call builds a parameter map,
 * runs the request on the io scheduler, delivers on the Android main thread and passes the result
 * through MicroEntityTransformer first.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 弹窗 repository
 */
object PopupRepository {
    /**
     * 检查用户是否需要显示弹窗：
     * 若用户需要显示，则回调 true，否则回调 false
     * @param [type] 弹窗的服务端类型定义
     */
    fun loadPopup(type: Int, onResult: ((Boolean) -> Unit)?, onError: ((String) -> Unit)?) {
        // onResult fires only when the returned data is a Boolean; any other data type calls
        // neither callback, and a failure reaches onError as the throwable's toString.
        val disposable: Disposable = MicroApi.getApi()
                .showPopup(hashMapOf<String, Any>("type" to type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MicroEntityTransformer<Any>())
                .subscribe(
                    { entity: MicroBaseEntity<Any> ->
                        if (entity.data is Boolean) onResult?.invoke(entity.data as Boolean)
                    },
                    { t: Throwable ->
                        onError?.invoke(t.toString())
                    }
                )
        disposable.isDisposed
    }

    /**
     * TODO：make Retrofit lambda client
     */
    fun addPopup(type: Int, buttonPosition: Int, stars: Int = 0, comment: String = "", tags: Array<String> = emptyArray()) {
        // tags is sent only when non-empty, so addPopup(3, 1) posts type 3, buttonPosition 1,
        // stars 0 and an empty comment with no tags key.
        val map = HashMap<String, Any>().apply {
            put("type", type)
            put("buttonPosition", buttonPosition)
            put("stars", stars)
            put("comment", comment)
            if (tags.isNotEmpty()) {
                put("tags", tags)
            }
        }

        // Both handlers are empty; the error handler still keeps a failure from reaching RxJava's
        // global error handler.
        val disposable: Disposable = MicroApi.getApi()
                .addPopupFeedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MicroEntityTransformer<Any>())
                .subscribe(
                    { _: MicroBaseEntity<Any> ->

                    },
                    { t: Throwable ->

                    }
                )
        disposable.isDisposed
    }

}
