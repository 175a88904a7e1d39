/*
 * Serializable knowledge-base response pairing a non-null list of KnowledgeBean entries with a map
 * from tag ids to display labels.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import java.io.Serializable

//知识库
data class ResKnowledge(
        val knowledges: List<KnowledgeBean>,
        val topicTags: Map<String, String>
) : Serializable {

    companion object {
        /**
         * Builds one sample entry with two tags.
         */
        fun mock1(): ResKnowledge {
            return ResKnowledge(
                    listOf(KnowledgeBean.mock()),
                    mapOf("12" to "抗衰解读", "14" to "减肥瘦身")
            )
        }

        /**
         * Uses the same tags as mock1 but an empty list, for exercising the no-knowledge case.
         */
        fun mockEmptyList(): ResKnowledge {
            return ResKnowledge(
                    ArrayList(),
                    mapOf("12" to "抗衰解读", "14" to "减肥瘦身")
            )
        }
    }
}
