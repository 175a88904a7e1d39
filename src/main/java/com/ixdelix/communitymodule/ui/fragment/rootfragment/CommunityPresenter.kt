/*
 * Presenter for an ICommunity view, bound to fragment lifecycle events through the given provider;
 * init creates its model, and destroy does nothing.
 */
package com.ixdelix.communitymodule.ui.fragment.rootfragment

import com.ixdelix.commonlibrary.base.lifecycle.FragmentPresenter
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.LifecycleProvider

class CommunityPresenter(lifecycleProvider: LifecycleProvider<FragmentEvent>) : FragmentPresenter<ICommunity>(lifecycleProvider) {

    /**
     * Reading this before init runs throws UninitializedPropertyAccessException.
     */
    lateinit var mModel: CommunityModel

    override fun init() {
        mModel = CommunityModel()
    }

    override fun destroy() {
    }

}
