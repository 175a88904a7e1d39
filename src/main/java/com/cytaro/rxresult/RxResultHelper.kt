/*
 * Turns startActivityForResult into an Observable by routing requests through one RxResultFragment
 * per Activity, found by the "RxResult" tag or added on first use. request creates a
 * PublishSubject, hands it to the fragment and returns it; the subject emits one IntentResult and
 * completes, and does not replay, so subscribe before the result arrives.
 */
package com.cytaro.rxresult

import android.app.Activity
import android.content.Intent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxResultHelper(activity: Activity) {
    private var fragment: RxResultFragment = getOrCreateFragment(activity)
    private fun findFragment(activity: Activity): RxResultFragment? {
        return activity.fragmentManager.findFragmentByTag(TAG) as RxResultFragment?
    }

    private fun getOrCreateFragment(activity: Activity): RxResultFragment {
        var fragment = findFragment(activity)
        if (fragment == null) {
            fragment = RxResultFragment()
            val fragmentManager = activity.fragmentManager
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
            // Executing the commit at once attaches the fragment before any request calls
            // startActivityForResult on it.
            fragmentManager.executePendingTransactions()
        }
        return fragment
    }

    fun request(intent: Intent): Observable<IntentResult> {
        val publishSubject = PublishSubject.create<IntentResult>()
        fragment.launch(intent, publishSubject)
        return publishSubject
    }

    companion object {
        private const val TAG = "RxResult"
    }


}
