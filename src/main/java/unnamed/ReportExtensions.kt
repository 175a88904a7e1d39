package unnamed

import com.tencent.bugly.crashreport.CrashReport

/**
 * Reports this string to the Bugly log under [tag].
 */
fun String.reportLogI(tag: String) {
    com.tencent.bugly.crashreport.a.a(this, tag)
}

/**
 * Reports throwable to CrashReport.
 */
fun Throwable.reportIt() {
    CrashReport.a(this)
}
