package com.ixdelix.app.app.pay

/** 结果页的跳转：[WithdrawalResultsVm.nav] 的值 */
class NavWrapper
