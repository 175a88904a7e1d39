/*
 * Tests YunYueScale through ScaleCompat. The first test fakes Bluetooth LE under Robolectric,
 * hands the scan callback a device and feeds measurement packets through ScaleLink. It expects
 * exactly one result bean and an error code for a reading with zero impedance. The second test
 * uses a hand-made Scale that sends two errors in a chosen order, to check which one ScaleCompat
 * passes to its caller.
 */
package com.ixdelix.scalelibrary.yunyue

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean
import com.ixdelix.scalelibrary.Scale
import com.ixdelix.scalelibrary.ScaleCompat
import testsupport.ScaleLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YunYueScaleTest {





    @Test
    fun weighingGivesTheBodyCompositionAndAReadingWithoutImpedanceIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        // The package manager reports LE support and the adapter is enabled before start, so the
        // scale code finds Bluetooth present and on.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val results = ArrayList<EvaluationResultBean>()
        val errors = ArrayList<Int>()
        ScaleCompat.compat(YunYueScale.getYunYueScale(app))
            .user(Scale.ScaleUser(30, 170, 1))
            .successCallback { bean, _, _ -> results += bean }
            .errorCallback { error, _ -> errors += error.code }
            .start()
        // Runs the pending start work; single() below then requires exactly one registered scan
        // callback.
        ScaleLink.idle()
        val scale = adapter.getRemoteDevice("C4:7C:8D:6A:12:34")
        shadowOf(scale).setName("IXDELIX")
        // Delivers the device with RSSI -50 and empty advertising bytes.
        shadowOf(adapter).leScanCallbacks.single().onLeScan(scale, -50, ByteArray(0))

        var gatt = ScaleLink.accept(scale)
        ScaleLink.send(gatt, 1, 0x1B, 0x30)              // 69.60 kg, still settling
        ScaleLink.send(gatt, 2, 0x1B, 0x58, 0x01, 0xF4)  // 70.00 kg at 500 ohm

        // Exactly one bean: the settling packet must not produce a result of its own.
        val bean = results.single()
        assertEquals(70f, bean.weight, 0.01f)
        assertEquals(30, bean.age)
        assertEquals(170, bean.height)
        // BMI from height 170 cm: 70 / 1.7² ≈ 24.22.
        assertEquals(70f / (1.7f * 1.7f), bean.bmi, 0.01f)
        // Fat percentage is only checked to fall between 5% and 50%.
        assertTrue(bean.fatPercentage > 0.05f && bean.fatPercentage < 0.5f)

        // Restarts with the user and callbacks set above, so the same scale must be accepted
        // again.
        ScaleCompat.start()
        gatt = ScaleLink.accept(scale)
        ScaleLink.send(gatt, 2, 0x1B, 0x58, 0, 0)        // no impedance: shoes or socks on
        // The reading with zero impedance reports -6 and adds no bean.
        assertEquals(listOf(-6), errors)
        assertEquals(1, results.size)
    }

    @Test
    fun anOverWeightReadingReachesTheCallerAndNotTheScalesOwnDisconnect() {
        // Captures the onError that ScaleCompat passes in, so the test can send errors in the
        // order it chooses.
        var report: ((Scale.ScaleError, Scale.DeviceType?) -> Unit)? = null
        val scale = object : Scale {
            override fun start(scaleUser: Scale.ScaleUser,
                               onResult: ((result: EvaluationResultBean, deviceType: Scale.DeviceType?, deviceAddress: String) -> Unit)?,
                               onError: ((error: Scale.ScaleError, deviceType: Scale.DeviceType?) -> Unit)?,
                               onCode: ((code: Int, deviceType: Scale.DeviceType?) -> Unit)?) {
                report = onError
            }
            override fun stop() {}
            override fun release() {}
        }
        val errors = ArrayList<Int>()
        ScaleCompat.compat(scale)
            .user(Scale.ScaleUser(30, 170, 1))
            .errorCallback { error, _ -> errors += error.code }
            .start()
        // as YunYueScale reports an over-weight reading: it stops first, and its stop() says 断开链接
        report!!.invoke(Scale.ScaleError(-13, "断开链接"), Scale.DeviceType.DEVICE_TYPE_YUN_YUE)
        report!!.invoke(Scale.ScaleError(-11, "超出最大承重错误测量失败"), Scale.DeviceType.DEVICE_TYPE_YUN_YUE)
        // Only -11 reaches errorCallback; the -13 sent just before it is not passed on.
        assertEquals(listOf(-11), errors)
    }
}
