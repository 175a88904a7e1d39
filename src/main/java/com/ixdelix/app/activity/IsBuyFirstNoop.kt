/*
 * Action whose invoke does nothing; fits wherever a () -> Unit is expected.
 */
package com.ixdelix.app.activity

object IsBuyFirstNoop : () -> Unit {
    override fun invoke() {

    }
}
