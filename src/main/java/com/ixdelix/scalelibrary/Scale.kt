/*
 * Defines the contract for a body-fat scale session over Bluetooth, plus shared status codes and
 * Bluetooth helpers. A caller builds a ScaleUser and calls start with three optional callbacks.
 * onCode reports progress codes, onError reports a ScaleError, and onResult delivers the
 * EvaluationResultBean with the device type and address. The companion's static helpers let
 * callers check BLE support and adapter state, or request that the user enable Bluetooth, before
 * starting.
 */
package com.ixdelix.scalelibrary

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean
import java.io.Serializable

/**
 * 体脂称操作类,目前涉及蓝牙、体脂称方面的检测，全部实现这个类来实现
 */
interface Scale {

    /**
     * 启动体脂称检测流程
     * @param scaleUser 个人的基础信息，目前只有性别、年龄、身高
     * @param onError 体脂称检测遇到问题时，错误码之后的回调
     * @param onResult 体脂称检测的结果的回调
     */
    fun start(
        scaleUser: ScaleUser,
        onResult: ((result: EvaluationResultBean, deviceType: DeviceType?, deviceAddress: String) -> Unit)?,
        onError: ((error: ScaleError, deviceType: DeviceType?) -> Unit)?,
        onCode: ((code: Int, deviceType: DeviceType?) -> Unit)?
    )

    fun stop()
    fun release()

    /**
     * Serializable so it can be passed through an Intent or Bundle. The fields are plain Ints,
     * with no unit or range enforced here.
     */
    data class ScaleUser(val age:Int,val height:Int, val sex:Int):Serializable
    /**
     * 设备类型
     * DEVICE_TYPE_TONG_FANG 通芳体脂称
     * DEVICE_TYPE_YUN_YUE  羽乐体脂称
     */
    enum class DeviceType{ DEVICE_TYPE_TONG_FANG,DEVICE_TYPE_YUN_YUE }

    data class ScaleError(val code:Int, val message:String)
    /**
     * Negative codes describe failures; zero and positive codes describe progress steps.
     */
    companion object{
        /**
         * Request code that enableBluetooth passes to startActivityForResult. Match it in the
         * activity's onActivityResult to learn whether the user turned Bluetooth on.
         */
        const val OPEN_BLUETOOTH_REQUEST_CODE = 10001

        //体脂称检测还没开始的错误
        const val CODE_ERROR_TEST = -1

        //体脂称蓝牙扫描失败
        const val CODE_ERROR_SCAN = -2

        //其它错误
        const val CODE_ERROR_OTHER = -3

        //体脂称蓝牙扫描超时失败
        const val CODE_ERROR_TIMEOUT = -4

        //体脂称蓝牙连接失败
        const val CODE_ERROR_CONNECT = -5

        //体脂称检测时用户没有光着脚站上去
        const val CODE_ERROR_NOT_BARE = -6

        //体脂称电量过低
        const val CODE_ERROR_LOW_POWER = -7

        //体脂称体脂计算过高
        const val CODE_ERROR_SCALE_CALCULATE_UPPER = -8

        //体脂称体脂计算过低
        const val CODE_ERROR_SCALE_CALCULATE_LOWER = -9

        //通芳体脂称脂肪率计算失败
        const val CODE_ERROR_TF_SCALE_CALCULATE = -10

        //超过秤体脂称量上限
        const val CODE_ERROR_BL_SCALE_OVER_WEIGHT = -11

        //古德麦斯体脂称不支持孕妇测量
        const val CODE_ERROR_BL_SCALE_MOTHER_BABY_NOT_SUPPORT = -12

        //古德麦斯中断了测量
        const val CODE_ERROR_INITIATIVE_DISCONNECT = -13

        //体脂称开始链接，测试前的准备
        const val CODE_START = 0

        //体脂称已经开始测量
        const val CODE_TESTING = 1

        //体脂称开始扫描
        const val CODE_SCANNING = 2

        //体脂称开始连接
        const val CODE_CONNECTING = 3

        //体脂称重新连接
        const val CODE_RECONNECTING = 4

        //体脂称扫描到了设备
        const val CODE_SCANNING_SUCCESS = 5

        //体脂称连接成功
        const val CODE_CONNECTING_SUCCESS = 6


        /**
         * True only on API 18 or later when the device declares the BLE feature. The version check
         * comes first, so older devices short-circuit before the package manager is queried.
         */
        fun isSupportBle(context: Context): Boolean {
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
        }

        fun isBluetoothEnable(context: Context): Boolean {
            // The manager is only checked for null here; the enabled state is read from the
            // default adapter instead.
            val bluetoothManager: BluetoothManager? = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            // False whenever BLE is unsupported, either object is null, or the adapter is switched
            // off.
            return (isSupportBle(context) && bluetoothManager != null && mBluetoothAdapter != null && mBluetoothAdapter.isEnabled)
        }

        fun enableBluetooth(activity: Activity) {
            // Does nothing on devices without BLE, so in that case no result arrives for
            // OPEN_BLUETOOTH_REQUEST_CODE.
            if (isSupportBle(activity))
                activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), OPEN_BLUETOOTH_REQUEST_CODE)
        }

        /**
         * The permission lint is suppressed here. If the manager or its adapter is null, the
         * null-checked call chain makes this a no-op.
         */
        @SuppressLint("MissingPermission")
        fun disableBluetooth(context: Context) {
            val bluetoothManager: BluetoothManager? = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            bluetoothManager?.adapter?.disable()
        }
    }
}
