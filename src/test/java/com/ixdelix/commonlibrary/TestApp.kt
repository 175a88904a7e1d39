package com.ixdelix.commonlibrary

import com.squareup.picasso.Picasso
import org.robolectric.Shadows.shadowOf

/** The library's application base, as the program's own application extends it. */
class TestApp : App() {
    override fun onCreate() {
        // ARouter's start reads the app's version name, which the program's build sets and the test package lacks
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).versionName = "1.0"
        // each test starts a new application in the same class loader, where Picasso keeps the last one's instance
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }

    override fun onExit() {}
}
