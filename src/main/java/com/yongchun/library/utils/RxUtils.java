/*
 * Gives an ObservableTransformer for compose that subscribes upstream on the io scheduler and
 * delivers items on the Android main thread.
 */
package com.yongchun.library.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /** 在 io 线程请求，在主线程接收 */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
