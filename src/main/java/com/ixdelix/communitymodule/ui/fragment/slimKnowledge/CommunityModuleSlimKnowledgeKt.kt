/*
 * Builds the label text for a knowledge item. The first comma-separated entry of the item's
 * topicTag is looked up in the response's topicTags map, and getInfo puts that name in front of
 * the read count.
 */
@file:JvmName("CommunityModuleSlimKnowledgeKt")

package com.ixdelix.communitymodule.ui.fragment.slimKnowledge

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.KnowledgeBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.dratavan.android.lib.extension.safe

fun getTagName(bean: KnowledgeBean?, knowledge: ResKnowledge?): String {
    var name = ""
    knowledge?.let {
        knowledge.topicTags?.let {
            // Only the first entry is used: topicTag "12,7" looks up key "12". A key missing from
            // the map gives an empty name.
            val tag = bean?.topicTag?.split(',')?.first()
            name = it[tag.safe()] ?: ""
        }
    }
    return name.safe("")
}

fun getInfo(bean: KnowledgeBean?, knowledge: ResKnowledge?): String {
    var info = ""
    bean?.let {
        val name = getTagName(bean, knowledge)
        // The separator is added only when a tag name exists: "Tag · 120阅读" versus "120阅读". A null
        // bean returns "".
        info = if (name.isNotEmpty()) name + " · " else name
        info += "${it.countClickStr}阅读"
    }
    return info
}
