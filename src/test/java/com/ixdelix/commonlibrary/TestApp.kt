package com.ixdelix.commonlibrary

import org.robolectric.Shadows.shadowOf
import testsupport.clearProcessState

/** The library's application base, as the program's own application extends it. */
class TestApp : App() {
    override fun onCreate() {
        // ARouter's start reads the app's version name, which the program's build sets and the test package lacks
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).versionName = "1.0"
        clearProcessState()
        super.onCreate()
    }

    override fun onExit() {}
}
