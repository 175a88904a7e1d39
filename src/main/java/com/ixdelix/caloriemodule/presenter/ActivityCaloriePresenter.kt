/*
 * Presenter tied to an activity's lifecycle events for a BaseCalorieView; its init and destroy are
 * empty, so it adds nothing to ActivityPresenter.
 */
package com.ixdelix.caloriemodule.presenter

import com.ixdelix.caloriemodule.view.BaseCalorieView
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class ActivityCaloriePresenter(lifecycleProvider: LifecycleProvider<ActivityEvent>) : ActivityPresenter<BaseCalorieView>(lifecycleProvider) {
    override fun init() {

    }
    override fun destroy() {

    }

}
