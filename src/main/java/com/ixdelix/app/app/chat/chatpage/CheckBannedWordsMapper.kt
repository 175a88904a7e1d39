/*
 * Maps one message string to an RxJava stream that checks it for banned words. The stream pairs
 * the text with the matching entries, does the check on the IO scheduler and delivers the result
 * on the Android main thread.
 */
package com.ixdelix.app.app.chat.chatpage

import com.ixdelix.app.app.easemob.EaseMobMessageHelper
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import kotlin.Pair

internal object CheckBannedWordsMapper : Function<String, Observable<Pair<String, List<BannedWordsBean>>>> {
    override fun apply(it: String): Observable<Pair<String, List<BannedWordsBean>>> {
        return EaseMobMessageHelper.checkMessageBannedWord(it)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
