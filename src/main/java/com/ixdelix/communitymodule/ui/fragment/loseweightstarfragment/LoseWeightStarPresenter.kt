/*
 * Presenter for LoseWeightStarFragment, tied to the fragment lifecycle provider; its init and
 * destroy hooks do no work.
 */
package com.ixdelix.communitymodule.ui.fragment.loseweightstarfragment

import com.ixdelix.commonlibrary.base.lifecycle.FragmentPresenter
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent

class LoseWeightStarPresenter(lifecycleProvider: LifecycleProvider<FragmentEvent>) : FragmentPresenter<ILoseWeightStar>(lifecycleProvider) {

    override fun init() {
    }

    override fun destroy() {
    }
}
