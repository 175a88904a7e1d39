/*
 * Help payload pairing hot entries with knowledge categories and their items.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest

data class HelpSuggestBean  (
    val hot: List<hotClass>,
    val knowledge: List<knowledgeClass>
)
