/*
 * No-argument callback that does nothing, for use where a Function0 is required.
 */
package com.ixdelix.app.activity

internal object MissDialogAction : Function0<Unit> {
    override fun invoke() = Unit
}
