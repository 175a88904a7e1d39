package testsupport

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.ixdelix.remmberstepmodule.step.TodayStepService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The phone's step counter gives the readings [totals] (steps since the phone started) to the step service, which the
 *  app binds to: today's steps are their difference. */
fun countSteps(app: Application, vararg totals: Float) {
    val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { shadowOf(sensors).addSensor(it) }
    val service = Robolectric.buildService(TodayStepService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), service.onBind(null))
    for (total in totals) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(total)).build())
    }
}
