package testsupport

import com.ixdelix.dataserviceslibrary.DataApplication
import com.squareup.picasso.Picasso

/**
 * The program's Application as the modules' tests start it: DataApplication, which the program's own Application extends,
 * after clearing what one test JVM keeps between tests.
 */
open class TestDataApplication : DataApplication() {
    override fun onCreate() {
        clearProcessState()
        super.onCreate()
    }

    override fun onExit() {}
}

/** Each test starts a new Application in the same class loader, where Picasso keeps the last one's singleton and ARouter its init flag. */
fun clearProcessState() {
    Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter").forEach {
        Class.forName(it).getDeclaredField("hasInit").apply { isAccessible = true }.set(null, false)
    }
}
