/*
 * Holds the loaded function entries so that the fragment's loadData can write them and its
 * observer can redraw the grid.
 */
package com.ixdelix.app.app.homepage.modules.diabetesuserinfofunctions

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean

class HomeModuleDiabetesFunctionsDomainModel : BaseViewModel() {
    val domainList = MutableLiveData<List<DiabetesFunctionsDomainBean>>()
}
