package testsupport

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import java.net.URL

/**
 * A user of [type] (user, diabetes, coach, doctor) signed in by SMS code on the backend stand-in at [base] and stored on the
 * phone as the login screen stores the answer, with a complete profile and privacy consent: the program then starts logged in.
 */
fun storeSignedInUser(base: String, phone: String, type: String = "user"): UserBean {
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
    return user
}
