/*
 * Converts each string to HanziToPinyin tokens on every call. It joins the token targets and their
 * first letters, then tests the text and both joined forms with contains.
 */
package com.ixdelix.commonlibrary.util.pinyin

import com.hyphenate.util.HanziToPinyin
import java.util.Locale

/**
 * 按关键字筛选文字：原文、全拼或拼音首字母中含有关键字（不分大小写）的保留，次序不变
 */
object StepSummary {
    @JvmStatic
    fun search(key: String?, strs: List<String?>): ArrayList<String> {
        // A null or empty key matches every non-null string, since contains("") is true; null
        // entries are skipped.
        val k = key.orEmpty().trim().lowercase(Locale.ROOT)
        val result = ArrayList<String>()
        for (s in strs) {
            if (s == null) continue
            val tokens = HanziToPinyin.getInstance().get(s)
            val full = tokens.joinToString("") { it.target }.lowercase(Locale.ROOT)
            // Example: targets BEI and JING give "beijing" and "bj", so the keys "jing" and "bj"
            // both match.
            val initials = tokens.joinToString("") { it.target.take(1) }.lowercase(Locale.ROOT)
            if (s.lowercase(Locale.ROOT).contains(k) || full.contains(k) || initials.contains(k)) {
                result.add(s)
            }
        }
        return result
    }
}
