/*
 * Declares the pay-service HTTP calls as a Retrofit interface and builds an implementation from
 * ApiFactory's pay Retrofit. Every call names an absolute URL, so the host does not come from the
 * Retrofit base URL. Every argument travels as a URL query parameter, even on POST.
 * queryNameByCard returns an RxJava Observable. The other calls are suspend functions that must
 * run in a coroutine and return the parsed bean directly.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.bean.QueryNameByCardBean
import com.ixdelix.dataserviceslibrary.bean.pay.BasePayCodeBean
import com.ixdelix.dataserviceslibrary.bean.pay.OrderPayBean
import com.ixdelix.dataserviceslibrary.bean.pay.UserBankBeanPay
import com.ixdelix.dataserviceslibrary.bean.pay.WalletGetBeanPay
import com.ixdelix.dataserviceslibrary.bean.pay.WalletSaveBeanPay

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object PayApiHolder {
    /**
     * Calls create on every invocation, so each call returns a new proxy.
     */
    fun getPayApi(): PayApi {
        return ApiFactory.getPayRetrofit().create(PayApi::class.java)
    }

    interface PayApi {
        @POST("https://pay.example/payaccount/wallet_bank/queryNameByCard")
        fun queryNameByCard(@Query("numberDesc") numberDesc:String,@Query("cardNo") cardNo:String): Observable<QueryNameByCardBean>

        @POST("https://pay.example/payaccount/wallet_bank/save")
        suspend fun walletBankSave(@Query("numberDesc") numberDesc: String,
                                       @Query("realName") realName: String,
                                       @Query("cardNo") cardNo: String,
                                       @Query("phone") phone: String,
                                       @Query("bankCode") bankCode: String,
                                       @Query("bankName") bankName: String,
                                       @Query("idCardFront") idCardFront: String?=null,
                                       @Query("idCardBack") idCardBack: String?=null,
                                       @Query("settleBankCard") settleBankCard: String?=null,
                                       @Query("handIdCard") handIdCard: String?=null): BasePayCodeBean

        /**
         * openId may be null, and in that case it is left out of the query. The password is sent
         * as a query parameter like the others.
         */
        @POST("https://pay.example/payplatform/pay_platform/getway")
        suspend fun getWay(@Query("numberDesc") numberDesc: String,
                           @Query("openId") openId: String?,
                           @Query("orderPayDesc") orderPayDesc: String,
                           @Query("paymethod") paymethod: String,
                           @Query("pwd") pwd: String,
                           @Query("returnUrl") returnUrl: String):OrderPayBean
        /**
         * drawFee is a String and goes into the query exactly as the caller formats it.
         */
        @POST("https://pay.example/payaccount/draw/save")
        suspend fun saveDraw(@Query("numberDesc") numberDesc: String,
                       @Query("drawFee") drawFee: String):BasePayCodeBean
        /**
         * Each of these GET calls takes only numberDesc and parses the response into its own bean
         * type.
         */
        @GET("https://pay.example/payaccount/wallet_bank/get")
         suspend fun getWalletBank(@Query("numberDesc") numberDesc: String): UserBankBeanPay
        @GET("https://pay.example/payaccount/wallet/save")
        suspend fun saveWallet(@Query("numberDesc") numberDesc:String): WalletSaveBeanPay

        @GET("https://pay.example/payaccount/wallet/get")
        suspend fun getWallet(@Query("numberDesc") numberDesc:String): WalletGetBeanPay
    }
}
