/*
 * Truncates toward zero, then rounds up to a multiple; for example, 23.7 with 5 gives 25.
 */
package com.ixdelix.peripheral.wristbandmodule.util

object RoundUtils {
// 取整后向上取到 multiple 的整数倍
fun roundUpToMultiple(value: Float, multiple: Int): Int {
    val intValue = value.toInt()
    return if (intValue % multiple == 0) intValue else (intValue / multiple + 1) * multiple
}
}
