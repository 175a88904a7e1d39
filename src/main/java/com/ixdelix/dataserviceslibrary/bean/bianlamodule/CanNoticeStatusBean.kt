/*
 * Mutable data holder for a notice status flag, false by default, plus a Long time lag defaulting
 * to zero.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class CanNoticeStatusBean(var noticeStatus:Boolean = false,var timeLag:Long = 0)
