/*
 * Defines a Throwable for connection failures that pairs an integer code with a message, built
 * through two factories that each fix one code.
 */
package unnamed

/**
 * 描述连接时可能发生的错误
 */
class BandConnectException(val code: Int, message:String): Throwable(message) {
    companion object {

        public const val CODE_BLE_DISABLE = 0
        public const val CODE_TARGET_DEVICE_NOT_FOUNT = 1

        /**
         * Callers can branch on code instead of parsing the message.
         */
        public fun bluetoothDisabled(): BandConnectException = BandConnectException(CODE_BLE_DISABLE, "蓝牙未开启")
        public fun targetDeviceNotFound(): BandConnectException = BandConnectException(CODE_TARGET_DEVICE_NOT_FOUNT, "没找到已经绑定的目标蓝牙设备")

    }

}
