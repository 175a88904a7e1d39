/*
 * Works on chat messages: it checks a draft against the banned word list and picks a short summary
 * for custom text messages. checkMessageBannedWord gets the banned words from the user repository
 * and pairs the message with every word it contains. getSimpleDisplayStr reads the "type"
 * extension attribute of a TXT message. Depending on that type and on whether the message was sent
 * or received, it swaps the given default for a fixed phrase, the product title or a title
 * attribute.
 */
package com.ixdelix.app.app.easemob

import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.hyphenate.chat.EMMessage

import io.reactivex.Observable

object EaseMobMessageHelper {

    /**
     * An empty list in the emitted pair means no banned word occurs in msg. Matching is a plain
     * substring test with String.contains, so case matters.
     */
    fun checkMessageBannedWord(msg: String): Observable<Pair<String, List<BannedWordsBean>>> {

        return RepositoryFactory.usrRepository.getBannedWords()
                .take(1) // one verdict a message: the cached words, else the network's
                .map(BannedWordsFilter(msg))
    }

    /**
     * The default comes back unchanged for non-TXT messages and for types that no branch handles.
     * It also stays unchanged for sent messages of every type after "ixdelix_sender_task".
     */
    public fun getSimpleDisplayStr(message: EMMessage, default: String): String {
        var diaplayStr = default
        // type
        if (message.type == EMMessage.Type.TXT) {
            // The "000" fallback means a message with no type attribute skips this branch and the
            // task branch.
            if (message.getStringAttribute("type", "000") == "ixdelix_sender_myProducts") {
                val productName = message.ext()["title"].toString()
                if (message.direct() == EMMessage.Direct.SEND) {
                    diaplayStr = "已发送 \"" + productName + "\" "
                } else {
                    diaplayStr = "您收到一条宝贝链接"
                }
            } else if (message.getStringAttribute("type", "000") == "ixdelix_sender_task") {
                val productName = message.ext()["title"].toString()
                val direction = message.direct()
                if (direction === EMMessage.Direct.SEND) {
                    diaplayStr = productName

                } else {
                    diaplayStr = productName
                }
            } else if (message.type == EMMessage.Type.TXT && message.getStringAttribute("type", "") == "ixdelix_sender_healthEvaluate") {
                val studentUserId = message.getStringAttribute("studentUserId", "")
                val sendType = message.getIntAttribute("sendType", 0)
                if (message.direct() === EMMessage.Direct.RECEIVE) {
                    // The other-user title is used only for a received message that was not sent
                    // with sendType 1 and that names a different, non-empty student. For example,
                    // sendType 0, studentUserId "42" and current user "7" give otherUserShowTitle.
                    // If studentUserId is empty or equals the current user, title is used.
                    if (sendType != 1 && studentUserId.isNotEmpty() && studentUserId != UserConfigProvider.get().userId) {
                        diaplayStr = message.getStringAttribute("otherUserShowTitle", "")
                    } else {
                        diaplayStr = message.getStringAttribute("title", "")
                    }
                }
            } else if (message.type == EMMessage.Type.TXT && message.getStringAttribute("type", "") == "ixdelix_sender_urlLink") {
                val studentUserId = message.getStringAttribute("studentUserId", "")
                val sendType = message.getIntAttribute("sendType", 0)
                if (message.direct() === EMMessage.Direct.RECEIVE) {
                    // This uses the same title rule as the health-evaluate branch above.
                    if (sendType != 1 && studentUserId.isNotEmpty() && studentUserId != UserConfigProvider.get().userId) {
                        diaplayStr = message.getStringAttribute("otherUserShowTitle", "")
                    } else {
                        diaplayStr = message.getStringAttribute("title", "")
                    }
                }
            } else if (message.type == EMMessage.Type.TXT && message.getStringAttribute("type", "") == "ixdelix_sender_healthTest") {
                // Here and in the three branches below, only received messages take the title
                // attribute.
                if (message.direct() === EMMessage.Direct.RECEIVE) {
                    diaplayStr = message.getStringAttribute("title", "")
                }
            } else if (message.type == EMMessage.Type.TXT && message.getStringAttribute("type", "") == "ixdelix_sender_rebackGoods") {
                if (message.direct() === EMMessage.Direct.RECEIVE) {
                    diaplayStr = message.getStringAttribute("title", "")
                }
            } else if (message.type == EMMessage.Type.TXT && message.getStringAttribute("type", "") == "ixdelix_sender_healthPlan") {
                if (message.direct() === EMMessage.Direct.RECEIVE) {
                    diaplayStr = message.getStringAttribute("title", "")
                }
            } else if (message.type == EMMessage.Type.TXT && message.getStringAttribute("type", "") == "ixdelix_sender_collection") {
                if (message.direct() === EMMessage.Direct.RECEIVE) {
                    diaplayStr = message.getStringAttribute("title", "")
                }
            }
        }
        return diaplayStr!!
    }

}
