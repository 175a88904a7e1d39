/*
 * Gives two API handles, re-fetched from their holders on every read.
 */
package com.ixdelix.dataserviceslibrary.api

object ApiHolder {

    val userApi: MicroApi.MicroNetApi
        get() = MicroApi.getMicroNetApi()

    val serviceApi: PayApiHolder.PayApi
        get() = PayApiHolder.getPayApi()
}
