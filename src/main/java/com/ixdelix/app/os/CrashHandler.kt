/*
 * Receives the crash hooks of the cockroach ExceptionHandler and sends each throwable to reportIt
 * and CrashReporter; entering safe mode does nothing.
 */
package com.ixdelix.app.os

import android.os.Process
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.wanjian.cockroach.ExceptionHandler
import unnamed.reportIt

/**
 * 绷带程序管理
 */
class CrashHandler : ExceptionHandler() {
    override fun onEnterSafeMode() {
    }

    /**
     * 绷带的hook生效时，即可检测到异常出现
     */
    override fun onBandageExceptionHappened(throwable: Throwable) {
        throwable.reportIt()
        throwable.printStackTrace()
        CrashReporter.report(App.getInstance(), throwable)
    }

    /**
     * 有打扰，一般为应用崩溃弹窗后出现，说明app当前的代码结构无法处理该崩溃，被迫进入crash消息循环
     */
    override fun onMayBeBlackScreen(throwable: Throwable) {
        throwable.reportIt()
        throwable.printStackTrace()
        CrashReporter.report(App.getInstance(), throwable)

        // Black-screen crashes end the process; the IM connection is closed first, and skipped
        // when no provider exists, because killProcess ends the process at once.
        ProviderManager.getIxdelixProvider()?.disconnectIM()
        Process.killProcess(Process.myPid())
    }

    /**
     * 未经捕获的异常，说明异常在一个没有保护的线程中出现
     */
    override fun onUncaughtExceptionHappened(thread: Thread?, throwable: Throwable) {
        // Unlike the other hooks, no stack trace is printed here.
        throwable.reportIt()
        CrashReporter.report(App.getInstance(), throwable)
    }
}
