/*
 * Forwards the phone and ID card checks to the imported library functions. The import alias keeps
 * the phone calls from resolving to this object's own isPhoneNumber member, which would then call
 * itself.
 */
package com.ixdelix.commonlibrary.util

import com.dratavan.android.lib.ktx.isIDCard
import com.dratavan.android.lib.ktx.isPhoneNumber as isMobileNumber

/** 手机号、身份证号的校验 */
object ValidatorUtil {
    @JvmStatic
    fun isPhoneNumber(phone: String?) = isMobileNumber(phone)

    @JvmStatic
    fun isValidPhone(phone: String?) = isMobileNumber(phone)

    @JvmStatic
    fun isIdCardNumber(id: String?) = id.isIDCard()
}
