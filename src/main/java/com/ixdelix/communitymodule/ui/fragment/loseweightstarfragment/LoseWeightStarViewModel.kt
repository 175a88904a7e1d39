/*
 * Keeps one observable Boolean, null until first set, in a ViewModel so the value survives
 * configuration changes.
 */
package com.ixdelix.communitymodule.ui.fragment.loseweightstarfragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoseWeightStarViewModel:ViewModel() {

    var isToolBarShow = MutableLiveData<Boolean>()

}
