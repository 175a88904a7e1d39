package com.ixdelix.app.os

import testsupport.clearProcessState

/**
 * The program's Application as Robolectric starts it for each test (it takes the "Test" class beside the manifest's
 * Application): the process singletons that one JVM keeps between tests are cleared first.
 */
class TestIxdelixApplication : IxdelixApplication() {
    override fun onCreate() {
        clearProcessState()
        super.onCreate()
    }
}
