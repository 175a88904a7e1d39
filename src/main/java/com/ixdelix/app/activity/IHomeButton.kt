package com.ixdelix.app.activity

/**
 * Home button contract for setting a message count and toggling a message dot.
 */
interface IHomeButton {
    fun setMessageNum(number: Int)
    fun setMessageDot(isDotted: Boolean)
}
