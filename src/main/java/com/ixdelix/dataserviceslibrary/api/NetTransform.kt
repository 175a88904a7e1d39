/*
 * Maps a Throwable to a user-facing message. Connection-type failures get a localized string
 * resource with isConnError true. All others get their own message passed through orDefault, with
 * false. The message is both handed to the optional callback and returned.
 */
package com.ixdelix.dataserviceslibrary.api

import android.accounts.NetworkErrorException
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.dataserviceslibrary.DataApplication
import com.ixdelix.dataserviceslibrary.R
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 处理网络请求内置错误
 */
fun Throwable.netError(onApiLoadError: (msg: String, isConnError: Boolean) -> Unit = { msg, isConnError -> }): String {
    // Set by the onError lambda, which runs exactly once because the when has a branch for every
    // case.
    var msg = ""
    val onError = { message: String, isConnError: Boolean ->
        msg = message
        onApiLoadError(message, isConnError)
    }

    // The first matching branch wins, so the socket-timeout, unknown-host and connect branches
    // must stay above the IOException branch they subclass. For example, an UnknownHostException
    // yields the unknown-host string with true.
    when (this) {
        is SocketTimeoutException ->
           onError(
               DataApplication.getApplicationInstance().getString(R.string.state_network_timeout),
                true
           )

        is NetworkErrorException ->
            onError(
                DataApplication.getApplicationInstance().getString(R.string.state_network_error),
                true
            )

        is UnknownHostException ->
            onError(
                DataApplication.getApplicationInstance().getString(R.string.state_network_unknown_host),
                true
            )

        is ConnectException ->
            onError(
                DataApplication.getApplicationInstance().getString(R.string.state_network_unknown_host),
                true
            )

        is HttpException ->
            onError(
                DataApplication.getApplicationInstance().getString(R.string.state_network_unknown_host),
                true
            )


        is IOException ->
            onError(
                this.message.orDefault(),
                false
            )

        is IxdelixNetException ->
            onError(
                this.message.orDefault(),
                false
            )

        else ->
            onError(
                this.message.orDefault(),
                false
            )
    }
    return msg
}
