package testsupport

import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.config.JsonCache
import com.ixdelix.commonlibrary.config.Preference
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.dataserviceslibrary.DataApplication
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.repositories.cache.GuideSharePreferenceWithUserInfo
import com.squareup.picasso.Picasso
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.tencent.mmkv.MMKV
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier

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

/**
 * Each test starts a new Application in the same class loader, where Picasso keeps the last one's singleton, ARouter its init
 * flag, the dialog queue its dialogs, the chat client its login and its server (which a new process keeps) the accounts,
 * waiting messages and groups, the scale's and the band's managers their link, the event bus,
 * the chat client, the IM manager and the band the listeners of earlier tests' screens, the step manager its step service, the
 * Weibo share the first screen that shared, the step counter's and the band's LiveData a value whose delivery was lost,
 * and the stores (MMKV, preferences, the JSON file cache) point at the first app's files.
 */
fun Application.clearProcessState() {
    Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter").forEach {
        Class.forName(it).getDeclaredField("hasInit").apply { isAccessible = true }.set(null, false)
    }
    DialogQueue.dismissAll()
    EMClient.getInstance().init(this, EMOptions())
    listOf("accounts", "mailboxes", "groups").forEach {
        (EMClient::class.java.getDeclaredField(it).apply { isAccessible = true }.get(EMClient.getInstance()) as MutableMap<*, *>).clear()
    }
    fun reset(cls: String, vararg fields: Pair<String, Any?>) = fields.forEach { (name, value) ->
        Class.forName(cls).getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }
    reset("com.ixdelix.bleoperator.api.MeasureManager", "instance" to null)
    reset("com.ixdelix.bleoperator.connect.fastble.BleManager", "instance" to null)
    reset("com.ixdelix.scalelibrary.yunyue.YunYueScale", "scale" to null, "measureManager" to null, "isRelease" to false)
    reset("com.ixdelix.peripheral.wristbandmodule.ble.BluetoothConnectionManager", "instance" to null)
    reset("com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleScanner", "sInstance" to null)
    reset("com.ixdelix.peripheral.wristbandmodule.band.BandManager", "stateListeners" to ArrayList<Any>())
    reset("org.greenrobot.eventbus.EventBus", "defaultInstance" to null)
    reset("com.ixdelix.app.util.ImManager", "instance" to null)
    reset("com.ixdelix.dataserviceslibrary.share2.WeiboShare", "instance" to null)
    reset("com.ixdelix.remmberstepmodule.StepServicesManager", "stepService" to null, "isBound" to false)
    // the step counter's and the band's LiveData (steps, sync state, live workout): a value an earlier test posted, whose
    // delivery was lost with the main looper's queue between the tests, stays pending, and LiveData posts no later value
    // while one is pending: cleared unless its delivery is still queued. An earlier test's thread may post as this runs, its
    // delivery queued just after the clear: the delivery then finds nothing pending and delivers nothing (LiveData's own
    // would deliver its NOT_SET marker to the observers)
    fun hidden(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
    val executor = hidden(ArchTaskExecutor::class.java, "mDelegate").get(ArchTaskExecutor.getInstance())
    val main = (executor as? DefaultTaskExecutor)?.let { hidden(DefaultTaskExecutor::class.java, "mMainHandler").get(it) as Handler? }
    val (pending, delivery, notSet) = listOf("mPendingData", "mPostValueRunnable", "NOT_SET").map { hidden(LiveData::class.java, it) }
    listOf("com.ixdelix.remmberstepmodule.StepServicesManager", "com.ixdelix.peripheral.wristbandmodule.service.BandSyncStateHolder",
            "com.ixdelix.peripheral.wristbandmodule.service.BandDataSyncService").flatMap { Class.forName(it).declaredFields.toList() }
        .filter { Modifier.isStatic(it.modifiers) && LiveData::class.java.isAssignableFrom(it.type) }
        .map { it.apply { isAccessible = true }.get(null) as MutableLiveData<Any?> }
        .forEach { live ->
            if (delivery.get(live) !is PendingDelivery) {
                delivery.set(live, PendingDelivery(live, hidden(LiveData::class.java, "mDataLock").get(live), pending, notSet.get(null)))
            }
            if (main?.hasCallbacks(delivery.get(live) as Runnable) != true) pending.set(live, notSet.get(null))
        }
    MMKV::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    // the two preference stores that static lazies open once: on this app's files
    listOf(Preference::class.java to "prefsLazy", GuideSharePreferenceWithUserInfo::class.java to "prefs\$delegate").forEach { (cls, name) ->
        val lazy = cls.getDeclaredField(name).apply { isAccessible = true }.get(null)
        val file = if (cls == Preference::class.java) "user_tab" else "GUIDE_SHARED_PREFERENCES"
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, getSharedPreferences(file, Context.MODE_PRIVATE))
    }
    App.getInstance() ?: return
    // the JSON file cache: its user folder in this app's files, nothing kept in memory, the default folder emptied
    val userDir = File(filesDir, "user").apply { mkdirs() }.absolutePath
    fun field(name: String) = JsonCache::class.java.getDeclaredField(name).apply { isAccessible = true }
    AppJsonCache::class.java.declaredFields.forEach {
        it.isAccessible = true
        if (JsonCache::class.java.isAssignableFrom(it.type)) {
            val cache = it.get(AppJsonCache)
            field("cacheRef").set(cache, null)
            if (field("directory").get(cache) != null) field("directory").set(cache, userDir)
        } else if (it.name == "userCachePath") it.set(AppJsonCache, userDir)
    }
    File(field("cacheDirPath").get(null) as String).apply { mkdirs() }.listFiles()?.forEach { it.deleteRecursively() }
}

/** LiveData's delivery of a posted value on the main thread, which delivers nothing when no value is pending. */
private class PendingDelivery(val live: MutableLiveData<Any?>, val lock: Any, val pending: Field, val notSet: Any) : Runnable {
    override fun run() {
        val value = synchronized(lock) { pending.get(live).also { pending.set(live, notSet) } }
        if (value !== notSet) live.value = value
    }
}
