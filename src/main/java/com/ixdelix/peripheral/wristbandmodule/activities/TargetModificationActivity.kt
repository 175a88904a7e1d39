/*
 * Shows a guide screen with instructions for keeping the app running in the background on the
 * user's phone, tailored to the device maker, and offers buttons that open the matching system
 * settings pages. onCreate reads Build.MANUFACTURER once, shows it, picks instruction texts by
 * exact string match and wires the buttons. The auto-start button goes through
 * openAutoStartSettings, which picks a vendor settings component by manufacturer and API level and
 * falls back to the general Settings screen if launching fails. setContentView must run before any
 * findViewById call, or the lookups find nothing to bind.
 */
package com.ixdelix.peripheral.wristbandmodule.activities

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.peripheral.wristbandmodule.R

/**
 * Holds no fields, so all screen state lives in the views filled in once by onCreate.
 */
class TargetModificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_target_modification)
        CommonUtils.setLightMode(this)
        // The same raw manufacturer string drives the label, the formatted title and the when
        // branch below, so all three always agree.
        val manufacture = Build.MANUFACTURER
        findViewById<TextView>(R.id.mobile_phone_brands_tv).text = manufacture
        // The string resource is expected to contain one format placeholder, which receives the
        // manufacturer name.
        findViewById<TextView>(R.id.name_setting_method).text =
            String.format(resources.getString(R.string.set_permission), manufacture)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Uses the outer activity as the Context, so the settings screen opens on top of this one.
        findViewById<TextView>(R.id.go2self_launch_management_tv).setOnClickListener {
            openAutoStartSettings(this@TargetModificationActivity)
        }
        findViewById<TextView>(R.id.go2power_management_tv).setOnClickListener {
            val intent = Intent(Intent.ACTION_POWER_USAGE_SUMMARY)
            // Checking that some activity can handle the intent avoids an
            // ActivityNotFoundException, so on devices without a battery usage screen the tap
            // simply does nothing.
            if (packageManager.resolveActivity(intent, 0) != null) {
                startActivity(intent)
            }
        }
        // Matching is exact and case-sensitive, so a manufacturer string that differs only in
        // letter case from a listed value falls through to the generic else texts.
        when (manufacture) {
            "Xiaomi" -> {
                findViewById<TextView>(R.id.self_launch_management_tv).text =
                    "1.打开安全中心，点击授权管理；\n2.选择自启动管理；\n3.找到轻塑APP，并打开开关。"
                findViewById<TextView>(R.id.power_management_tv).text =
                    "1.打开系统设置；\n2.选择电量和性能；\n3.选择应用配置；\n4.找到轻塑APP后点击进入，在后台配置中选择无限制"
                findViewById<TextView>(R.id.lock_app_tv).text =
                    "1.点击菜单键，进入最近打开的程序页面；\n2.选择轻塑APP卡片，并将其锁定。"
            }
            "samsung" -> {
                findViewById<TextView>(R.id.self_launch_management_tv).text =
                    "1.打开智能管理器；\n2.右滑屏幕，点击自动运行应用程序；\n3.找到轻塑APP，并打开开关。"
                findViewById<TextView>(R.id.power_management_tv).text =
                    "1.打开智能管理器；\n2.选择电池，点击进入相应设置页；\n3.点击未监视的应用程序，找到轻塑APP并点击进入；\n4.点击电池，找到并点击优化电池使用量；\n5.选择所有应用程序，找到小米运动，并关闭开关。"
                findViewById<TextView>(R.id.lock_app_tv).text =
                    "1.点击菜单键，进入最近打开的程序页面；\n2.点击右上角更多图标，选择锁定应用程序；\n3.在轻塑APP卡片上，点击锁定图标；\n4.点击完成按钮即可。"
            }
            "HUAWEI" -> {
                findViewById<TextView>(R.id.self_launch_management_tv).text =
                    "1.打开手机管家；\n2.选择启动管理，点击进入；\n3.找到轻塑APP，并将开关置为关闭状态；\n4.选择批量手动管理，点击进入；\n5.找到轻塑APP，将自启动，关联启动，后台活动全部勾选。\n若按照以上方法无法设置，请尝试按照如下步骤进行设置：\n1.打开手机的系统设置；\n2.选择权限管理，点击进入；\n3.选择自启动管理，点击进入；\n4.找到轻塑APP，并打开开关"
                findViewById<TextView>(R.id.power_management_tv).text =
                    "1.打开手机的系统设置；\n2.选择高级设置，点击进入；\n3.选择电池管理，点击进入；\n4.选择受保护应用；\n5.找到轻塑APP，并打开开关。\n若EMUI版本较新，则无需设置此项。"
                findViewById<TextView>(R.id.lock_app_tv).text =
                    "1.点击菜单键，进入最近打开的程序页面；\n2.将轻塑APP下拉，在APP卡片上方出现锁定的标志即可。"
            }
            "OPPO" -> {
                findViewById<TextView>(R.id.self_launch_management_tv).text =
                    "1.打开手机管家，在手机管家中找到权限隐私；\n2.在权限隐私中找到自启动管理，点击进入；\n3.在程序列表中找到轻塑APP，并打开开关。"
                findViewById<TextView>(R.id.power_management_tv).text =
                    "1.打开系统设置，点击电池；\n2.点击耗电保护；\n3.找到轻塑APP，点击进入，将后台冻结和检测到异常时自动优化两个开关进行关闭；\n若按照以上方法无法设置，请尝试按照如下步骤进行设置：\n1.打开安全中心，在安全中心中找到纯净后台；\n2.在纯净后台中点击添加应用；\n3.在应用列表中找到并勾选轻塑APP，点击确定键即可。"
                findViewById<TextView>(R.id.lock_app_tv).text =
                    "1.点击菜单键，进入最近打开的程序页面；\n2.将轻塑APP下拉，在APP卡片上方出现锁定的标志即可。"
            }
            "vivo" -> {
                findViewById<TextView>(R.id.self_launch_management_tv).text =
                    "1.打开i管家，点击软件管理；\n2.在软件管理中找到自启动管理；\n3.在自启动管理中找到轻塑APP，并打开开关。"
                findViewById<TextView>(R.id.power_management_tv).text =
                    "1.打开i管家，点击省电管理；\n2.选择后台高耗电；\n3.找到轻塑APP，并开启权限。"
                findViewById<TextView>(R.id.lock_app_tv).text =
                    "1.点击菜单键，进入最近打开的程序页面；\n2.将轻塑APP下拉，在APP卡片上方出现锁定的标志即可。"
            }
            "Meizu" -> {
                findViewById<TextView>(R.id.self_launch_management_tv).text =
                    "1.打开手机管家；\n2.点击权限管理；\n3.选择后台管理；\n4.找到并点击轻塑APP，将允许后台运动进行勾选"
                findViewById<TextView>(R.id.lock_app_tv).text =
                    "1.在桌面左侧上滑，进入最近打开的程序页面；\n2.在轻塑APP上长按，在APP上方出现锁定的标志即可。"
                // This branch sets no power-management text and instead hides the whole
                // power-management section, so only the auto-start and app-lock instructions are
                // shown.
                findViewById<LinearLayout>(R.id.power_management_container_ll).visibility =
                    View.GONE
            }
            else -> {
                // The default texts cover every manufacturer not matched above.
                findViewById<TextView>(R.id.self_launch_management_tv).text =
                    "1.打开手机的系统设置；\n2.选择权限管理，点击进入；\n3.选择自启动管理，点击进入；\n4.找到轻塑APP，并打开开关。"
                findViewById<TextView>(R.id.power_management_tv).text =
                    "1.打开手机的系统设置；\n2.选择高级设置，点击进入；\n3.选择电池管理，点击进入；\n4.选择受保护应用；\n5.找到轻塑APP，并打开开关。"
                findViewById<TextView>(R.id.lock_app_tv).text =
                    "1.点击菜单键，进入最近打开的程序页面；\n2.将轻塑APP下拉，在APP卡片上方出现锁定的标志即可。\n"
            }
        }
    }

    /**
     * Opens the vendor's auto-start management page, falling back to the system settings.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun openAutoStartSettings(context: Context) {
        // Declared as var because some branches replace the intent outright, and the catch block
        // replaces it again for the fallback.
        var intent = Intent()
        var componentName: ComponentName? = null
        try {
            // The flag is set on the initial intent only, so branches that build a new Intent do
            // not carry it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The manufacturer branches are tried first, and only when none matches do the
            // API-level branches apply; those two conditions together cover every API level, so
            // some branch always runs.
            when {
                Build.MANUFACTURER == "samsung" -> {
                    componentName = ComponentName(
                        "com.samsung.android.sm_cn",
                        "com.samsung.android.sm.ui.ram.AutoRunActivity"
                    )
                }
                Build.MANUFACTURER == "Xiaomi" -> {
                    componentName = ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                }
                Build.MANUFACTURER == "HUAWEI" -> {
                    // Levels 28 and up and 23 to 25 open the same activity, while 26 and 27 open a
                    // different one; for example, API 27 fails the first test and matches the
                    // second.
                    componentName = if (Build.VERSION.SDK_INT >= 28) {
                        ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                        )
                    } else if (Build.VERSION.SDK_INT >= 26) {
                        ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                        )
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                        )
                    } else {
                        ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.com.huawei.permissionmanager.ui.MainActivity"
                        )
                    }
                }
                Build.MANUFACTURER == "Meizu" -> {
                    // In the flattened form, a class name starting with a dot is resolved relative
                    // to the package before the slash.
                    componentName =
                        ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity")
                }
                Build.MANUFACTURER == "vivo" -> {
                    componentName = if (Build.VERSION.SDK_INT >= 23) {
                        ComponentName(
                            "com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.PurviewTabActivity"
                        )
                    } else {
                        ComponentName(
                            "com.iqoo.secure",
                            "com.iqoo.secure.ui.phoneoptimize.SoftwareManagerActivity"
                        )
                    }
                }
                Build.MANUFACTURER == "OPPO" -> {
                    componentName = if (Build.VERSION.SDK_INT >= 23) {
                        ComponentName(
                            "com.coloros.safecenter",
                            "com.coloros.safecenter.startupapp.StartupAppListActivity"
                        )
                    } else {
                        ComponentName(
                            "com.color.safecenter",
                            "com.color.safecenter.permission.startup.StartupAppListActivity"
                        )
                    }
                }
                // In these two branches componentName stays null, so the assignment below clears
                // any explicit component and the intent is resolved by its action alone.
                Build.VERSION.SDK_INT >= 9 -> {
                    intent = Intent(Settings.ACTION_SETTINGS)
                }
                Build.VERSION.SDK_INT <= 8 -> {
                    intent.action = Intent.ACTION_VIEW;
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", context.packageName);
                }
            }
            // For the manufacturer branches this pins the intent to one vendor activity; if that
            // package or activity is not installed, startActivity throws and control goes to the
            // catch.
            intent.component = componentName
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any exception from building or launching the vendor intent ends up here, and the
            // user gets the general Settings screen instead of a crash.
            intent = Intent(Settings.ACTION_SETTINGS)
            context.startActivity(intent)
        }
    }
}
