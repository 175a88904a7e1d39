/*
 * Builds the login request body as a compact JSON string. It puts phone_number and password at the
 * top level, plus a deviceInfo object. deviceInfo holds the device identifiers and a nested
 * device_details object with model, OS release, display size, app name and app version.
 */
package com.ixdelix.dataserviceslibrary.api

import android.content.Context
import android.os.Build
import android.view.WindowManager
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.google.gson.JsonObject

/**
 * 登录请求 JSON 构建工具类
 */
object LoginJsonBuilder {

    /**
     * 构建登录请求的 JSON 字符串
     *
     * @param phone 手机号
     * @param password 密码
     * @param context Context 用于获取设备信息
     * @return 登录请求 JSON 字符串
     */
    fun buildLoginJson(phone: String, password: String, context: Context): String {
        val jsonObject = JsonObject().apply {
            addProperty("phone_number", phone)
            addProperty("password", password)

            // Identifier values from ScreenUtils are stored exactly as returned.
            val deviceInfo = JsonObject().apply {
                addProperty("device_imei", ScreenUtils.getDeviceImei(context))
                addProperty("mac_address", ScreenUtils.getMacAddress(context))
                // Both of these keys are always sent, with empty string values.
                addProperty("channel_id", "")
                addProperty("dealer_code", "")

                val deviceDetails = JsonObject().apply {
                    addProperty("device_model", Build.MODEL)
                    addProperty("os_version", Build.VERSION.RELEASE)
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    addProperty("device_resolution", wm.defaultDisplay.width + wm.defaultDisplay.height)
                    addProperty("app_name", ScreenUtils.getAppName(context))
                    addProperty("app_version_number", ScreenUtils.getAppVersion(context))
                }
                add("device_details", deviceDetails)
            }
            add("deviceInfo", deviceInfo)
        }
        // toString on a Gson JsonObject emits compact JSON with keys in insertion order.
        return jsonObject.toString()
    }
}
