/*
 * Sets the contract for home-page modules, which load data and, when the implementer is a
 * Fragment, add themselves to a container or remove themselves.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface IHomeModule {
    fun loadData(isLoadMore: Boolean)

    fun attachParent(parent: ViewGroup,manager: FragmentManager? = null) {
        // A non-Fragment implementer or a null manager makes this a no-op; the isAdded check stops
        // a second add, and the commit runs at once.
        if (this is Fragment&&manager!=null) {
            if (!isAdded) {
                manager.beginTransaction().add(parent.id, this, this::class.java.simpleName).commitNowAllowingStateLoss()
            }
        }
    }

    fun detachParent(parent: ViewGroup,manager: FragmentManager? = null){
        if (this is Fragment&&manager!=null){
            manager.beginTransaction().remove(this).commitNowAllowingStateLoss()
        }
    }

    /**
     * By default this does nothing.
     */
    fun showGuide(){}

    companion object {
        const val ARG_IS_COACH = "ARG_IS_COACH"
    }
}
