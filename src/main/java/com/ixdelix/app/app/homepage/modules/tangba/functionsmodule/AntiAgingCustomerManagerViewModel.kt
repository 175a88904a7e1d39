/*
 * Declares an empty view model with no members beyond BaseViewModel.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import com.ixdelix.commonlibrary.base.base.BaseViewModel

class AntiAgingCustomerManagerViewModel : BaseViewModel(){
}
