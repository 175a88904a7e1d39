package unnamed

import com.dratavan.android.lib.utils.LogUtils
import unnamed.WristBandManagerKt.tag

/**
 * Logs a failed step and sleep sync from the band.
 */
internal fun logSyncFailure(e: Throwable?) {
    val ex = e ?: return
    LogUtils.log("\u2716\ufe0f\ufe0f从手环获取睡眠步数数据失败\u2716\ufe0f", tag)
    LogUtils.logThrowable(ex)
}
