/*
 * Builds and sends the one-key login request used at sign-up. signUp puts the access token and
 * device info into a JSON body and sends it through the service from UserApi.NetApi.ApiHolder. The
 * api() extension runs the call on the IO scheduler and delivers results on the Android main
 * thread.
 */
package com.ixdelix.loginmodule.api

import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder
import com.ixdelix.dataserviceslibrary.api.toJsonRequestBody
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.loginmodule.net.UserApi
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object LoginApi {

	/**
	 * Read from the holder again on every access, since this object does not store it.
	 */
	val loginService: UserApi.NetApi
		get() = UserApi.NetApi.ApiHolder.getApi()

	fun <T> Observable<T>.api(): Observable<T> {
		return this.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
	}

	fun signUp(token: String): Observable<SignUpBean> {
		val loginService = loginService
		val json = JsonObject()
		json.addProperty("accessToken", token)
		json.add("deviceInfo", RequestJsonBuilder.buildDeviceInfoObject(App.getInstance(), ""))
		return loginService.oneKeyLogin(json.toJsonRequestBody()).api()
	}

}
