@file:JvmName("Validators")

package com.dratavan.android.lib.ktx

private val PHONE = Regex("^1[3-9]\\d{9}$")
private val ID_CARD_18 = Regex("^\\d{17}[\\dXx]$")
private val ID_CARD_15 = Regex("^\\d{15}$")
private val ID_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
private const val ID_CHECKS = "10X98765432"

/** An 11-digit mainland mobile number. */
fun isPhoneNumber(phone: String?): Boolean = phone != null && PHONE.matches(phone.trim())

fun String?.isPhone(): Boolean = isPhoneNumber(this)

/** A 15-digit or an 18-character resident ID number whose check character is right. */
fun String?.isIDCard(): Boolean {
    val id = this?.trim() ?: return false
    if (ID_CARD_15.matches(id)) return true
    if (!ID_CARD_18.matches(id)) return false
    val sum = (0 until 17).sumOf { (id[it] - '0') * ID_WEIGHTS[it] }
    return ID_CHECKS[sum % 11] == id[17].uppercaseChar()
}

/** 12 to 19 digits passing the Luhn check. */
fun String?.isBankCard(): Boolean {
    val digits = this?.replace(" ", "") ?: return false
    if (digits.length !in 12..19 || !digits.all { it.isDigit() }) return false
    val sum = digits.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum()
    return sum % 10 == 0
}
