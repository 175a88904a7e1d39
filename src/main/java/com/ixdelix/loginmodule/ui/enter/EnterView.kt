/*
 * View for the entry screen, which adds a way to close it.
 */
package com.ixdelix.loginmodule.ui.enter

import com.ixdelix.commonlibrary.base.BaseView

interface EnterView : BaseView {

    fun finish()
}
