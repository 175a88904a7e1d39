package com.ixdelix.app.os

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps what [CrashHandler] catches: logs it and writes it to files/crash/ (the newest [KEEP] reports), so a crash
 * the safe mode swallowed can still be read back (adb or a later upload).
 */
object CrashReporter {
    private const val TAG = "CrashReporter"
    private const val KEEP = 10

    @JvmStatic
    fun report(context: Context?, throwable: Throwable) {
        Log.e(TAG, "crash caught", throwable)
        val dir = context?.filesDir?.let { File(it, "crash") } ?: return
        try {
            if (!dir.exists() && !dir.mkdirs()) return
            val time = SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(Date())
            val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
            File(dir, "crash-$time.txt").writeText(
                    "time: $time\ndevice: ${Build.MANUFACTURER} ${Build.MODEL} (SDK ${Build.VERSION.SDK_INT})\n" +
                            "thread: ${Thread.currentThread().name}\n\n$trace")
            dir.listFiles()?.sortedByDescending { it.name }?.drop(KEEP)?.forEach { it.delete() }
        } catch (e: Exception) {
            Log.w(TAG, "could not write the crash report", e)
        }
    }
}
