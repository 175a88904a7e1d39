package com.ixdelix.loginmodule.api

import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder
import com.ixdelix.dataserviceslibrary.api.JsonRequestBodies
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.loginmodule.net.UserApi
import com.google.gson.JsonObject
import io.reactivex.m_2

object LoginApi {

	val loginService: UserApi.NetApi
		get() = UserApi.NetApi.ApiHolder.instance.service

	fun <T> m_2<T>.api(): m_2<T> {
		return this.b(io.reactivex.f0.a.b())
				.a(io.reactivex.z.c.a.a())
	}

	fun signUp(token: String): m_2<SignUpBean> {
		val loginService = loginService
		val json = JsonObject()
		json.addProperty("accessToken", token)
		json.add("deviceInfo", RequestJsonBuilder.buildDeviceInfoObject(App.getInstance(), ""))
		return loginService.oneKeyLogin(JsonRequestBodies.toJsonRequestBody(json)).api()
	}

}
