/*
 * Masks phone numbers for display and forwards phone validation to the imported library check.
 */
package com.ixdelix.commonlibrary.util

import com.dratavan.android.lib.ktx.isPhoneNumber as isMobileNumber

/**
 * 手机号的显示：11 位号码遮去中间四位（138****5678），其他文字原样返回
 */
object TextFormatUtils {
    @JvmStatic
    fun formatPhoneNumber(phone: String?): String {
        val text = phone.orEmpty().trim()
        // Any text that is 11 characters after trimming is masked, digits or not: "abcdefghijk"
        // becomes "abc****hijk". Null becomes the empty string.
        return if (text.length == 11) text.replaceRange(3, 7, "****") else text
    }

    @JvmStatic
    fun format(phone: String?) = formatPhoneNumber(phone)

    @JvmStatic
    fun encodePhone(phone: String?) = formatPhoneNumber(phone)

    /**
     * The import alias stops this call from resolving to this method itself.
     */
    @JvmStatic
    fun isPhoneNumber(phone: String?) = isMobileNumber(phone)
}
