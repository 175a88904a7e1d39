package unnamed

import com.tencent.bugly.crashreport.CrashReport

/**
 * Reports this string to the Bugly log under [tag].
 */
fun String.reportLogI(tag: String) {
    com.tencent.bugly.crashreport.BuglyLog.i(tag, this)
}

/**
 * Reports throwable to CrashReport.
 */
fun Throwable.reportIt() {
    CrashReport.postCatchedException(this)
}
