/*
 * Implementers give the dialog the HomePage its button handlers act on.
 */
package com.ixdelix.app.activity

/**
 * 首页健康报告弹窗的按钮回调：经由它回到 [HomePage]
 */
interface HealthReportDialogCallback {
    val homePage: HomePage
}
