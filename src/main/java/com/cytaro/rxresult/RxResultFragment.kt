package com.cytaro.rxresult

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import io.reactivex.subjects.PublishSubject

class RxResultFragment : Fragment() {
    private var subject: PublishSubject<IntentResult>? = null
    fun launch(intent: Intent, publishSubject: PublishSubject<IntentResult>) {
        subject = publishSubject
        startActivityForResult(intent, CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE) {
            subject?.onNext(IntentResult(resultCode, data))
            subject?.onComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    companion object {
        const val CODE = 1114
    }
}
