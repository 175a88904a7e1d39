/*
 * Groups one HelpKnowClass heading with the SuggestItem entries listed under it.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest

data class knowledgeClass (
    val helpKnowClass: HelpKnowClass,
    val items: List<SuggestItem>
)
