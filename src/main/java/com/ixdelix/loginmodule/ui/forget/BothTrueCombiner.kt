/*
 * Emits true only when both latest boolean inputs are true.
 */
package com.ixdelix.loginmodule.ui.forget

import io.reactivex.functions.BiFunction

object BothTrueCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean): Boolean {
        return t1 && t2
    }

}
