/*
 * On a tap, this navigates to the symptom record screen; the bean it receives, possibly null, is
 * not used.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import com.ixdelix.commonlibrary.config.BRouters

/**
 * 症状记录
 */
internal object SymptomRecordClickHandler : (DiabetesFunctionBean?) -> Unit {
    override fun invoke(bean: DiabetesFunctionBean?) {
        BRouters.go2SymptomRecordActivity.navigation()
    }
}
