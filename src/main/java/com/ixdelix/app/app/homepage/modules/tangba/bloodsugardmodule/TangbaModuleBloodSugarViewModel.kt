/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule

import com.ixdelix.commonlibrary.base.base.BaseViewModel

class TangbaModuleBloodSugarViewModel : BaseViewModel(){
}
