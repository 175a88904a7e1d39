/*
 * Deprecated callback that delivers either a typed result on success or an error message on
 * failure.
 */
package com.ixdelix.commonlibrary.base;

@Deprecated
public interface ResultCallback<T> {
    void onSuccess(T obj);

    void onFailure(String errorMsg);
}
