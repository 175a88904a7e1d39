package com.ixdelix.app.app.easemob

import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean

import io.reactivex.functions.Function

/**
 * Pairs the message with the banned words that it contains.
 */
internal class BannedWordsFilter(private val msg: String) : Function<List<BannedWordsBean>, Pair<String, List<BannedWordsBean>>> {

    override fun apply(it: List<BannedWordsBean>): Pair<String, List<BannedWordsBean>> {
        val list = it.filter { word -> msg.contains(word.name) }
        return Pair(msg, list)
    }
}
