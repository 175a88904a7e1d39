/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.ixdelix.app.activity.fragment

internal object CustomerDataFragmentShowCheckDialog : () -> Unit {
    override fun invoke() {
    }
}
