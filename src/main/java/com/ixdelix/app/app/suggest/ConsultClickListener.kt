/*
 * Shared click handler, reached through instance(), that for any clicked view asks the
 * ConsultRequest singleton to run consultLegacy with "510".
 */
package com.ixdelix.app.app.suggest

import android.view.View
import com.ixdelix.app.network.ConsultRequest

internal class ConsultClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ConsultRequest.getInstance().consultLegacy("510")
    }

    companion object {
        private val instance: ConsultClickListener = ConsultClickListener()

        fun instance() = instance
    }

}
