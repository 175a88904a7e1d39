/*
 * Action whose invoke does nothing; fits wherever a () -> Unit is expected.
 */
package com.ixdelix.app.activity

object IsBuyThirdNoop : () -> Unit {
    override fun invoke() {

    }
}
