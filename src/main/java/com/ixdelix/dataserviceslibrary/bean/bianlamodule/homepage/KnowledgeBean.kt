/*
 * Serializable knowledge-topic record that formats its click count for display and looks up its
 * tag text in the cached topicTags map from AppJsonCache. The companion mocks give sample records,
 * one with a single tag and one with two comma-separated tags.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.dratavan.android.lib.extension.safe
import java.io.Serializable

data class KnowledgeBean(val topicId: Int = 0
                         , val clickCount: Int = 0
                         , val title: String? = ""
                         , val topicTag: String? = ""
                         , val created: String = ""
                         ,val picture: String? = "") : Serializable {

    /**
     * Counts under 10000 are shown as they are; otherwise 1241232, for example, becomes
     * formatFloat(124.1232, 1) followed by 万.
     */
    val countClickStr: String      //点击次数
        get() = if (clickCount < 10000) clickCount.toString() else CommonUtils.formatFloat(clickCount / 10000f, 1) + "万"

    fun topicTagStr(): String {
        // Stays null when no tag map is cached, and a null topicTag gives a null key; both pass
        // through safe().
        val tagStr = AppJsonCache.topicTags?.let {
            // the first tag of a comma-separated list is used as the lookup key
            val tagsKey = topicTag?.split(',')?.first()
            it[tagsKey.safe()] ?: ""
        }
        return tagStr.safe()
    }

    companion object {
        fun mock(): KnowledgeBean = KnowledgeBean(clickCount = 1241232, title = "进食心理学——不知不觉变瘦的3个秘诀！", topicTag ="12", picture = "https://images.example/thumbnail/20190514/445d6000662d4466876a432fce052db1.jpg")
        fun mock2(): KnowledgeBean = KnowledgeBean(clickCount = 1241232, title = "进食心理学——不知不觉变瘦的3个秘诀！", topicTag ="12,14", picture = "https://images.example/thumbnail/20190514/445d6000662d4466876a432fce052db1.jpg")
    }
}
