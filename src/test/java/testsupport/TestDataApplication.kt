package testsupport

import android.app.Application
import android.content.Context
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
 * Weibo share the first screen that shared, and the stores (MMKV, preferences, the JSON file cache) point at the first app's files.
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
