/*
 * Starts activities for result from a headless fragment and sends each result to an Rx subject.
 * launch hands out request codes counting up from CODE, so 1114 then 1115, and onActivityResult
 * removes the matching subject, emits one IntentResult and completes it.
 */
package com.cytaro.rxresult

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import io.reactivex.subjects.PublishSubject

class RxResultFragment : Fragment() {
    private val subjects = mutableMapOf<Int, PublishSubject<IntentResult>>()
    private var nextCode = CODE
    fun launch(intent: Intent, publishSubject: PublishSubject<IntentResult>) {
        val code = nextCode++
        subjects[code] = publishSubject
        startActivityForResult(intent, code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        subjects.remove(requestCode)?.let {
            it.onNext(IntentResult(resultCode, data))
            it.onComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the code-to-subject map across configuration changes, so
        // pending results still find their subject.
        retainInstance = true
    }

    companion object {
        const val CODE = 1114
    }
}
