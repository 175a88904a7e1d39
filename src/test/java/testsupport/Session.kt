package testsupport

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import java.net.URL
import com.ixdelix.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric

/**
 * A user of [type] (user, diabetes, coach, doctor) signed in by SMS code on the backend stand-in at [base] and stored on the
 * phone as the login screen stores the answer, with a complete profile and privacy consent: the program then starts logged in.
 * A coach has [agreed] to the service principles, as on the first start's home (agreed = false: that first start).
 */
fun storeSignedInUser(base: String, phone: String, type: String = "user", agreed: Boolean = true): UserBean {
    fun call(path: String): JsonObject = JsonParser.parseString(URL(base + path).readText()).asJsonObject
    call("admin/user?phone=$phone&type=$type")
    call("api/users/send_validate_code.action?phone_number=$phone&validateType=2")
    val code = call("admin/sms?phone=$phone")["code"].asString
    val session = call("api/users/login.action?phone_number=$phone&verificationCode=$code")
    val user = Gson().fromJson(session["User"], UserBean::class.java).apply {
        id = session["user_id"].asString; birthdate = "1990-05-20"; height = 170; gender = "m"
    }
    UserConfigProvider.getInstance().saveUserInfo(user, true)
    call(RequestSigner.getInstance().signUrl("api/users/edit_users.action") + "&birthdate=1990-05-20&height=170&gender=m")
    AppLocalData.isAgreementPrivacyPolicy = true // kept per user
    if (agreed && type.endsWith("coach")) call(RequestSigner.getInstance().signUrl("api/agreement/addEntity.action") + "&category=5")
    return user
}

/** WeChat's answer after the person with [phone] agrees to sign in (a consent code from the stand-in at [base]), handed to the
 *  app's WXEntryActivity as WeChat's app hands it; the activity then asks WeChat's OAuth (the stand-in) for the person. */
fun weChatAgrees(base: String, phone: String) {
    val code = backendGet(base, "admin/wechat", mapOf("phone" to phone))["code"].asString
    Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            .onResp(SendAuth.Resp().apply { this.code = code; state = "ixdelix_weChat_login" })
}
