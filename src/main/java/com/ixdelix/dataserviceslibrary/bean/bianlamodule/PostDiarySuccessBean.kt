/*
 * Wraps a nullable list of prompts, each holding a title, a message and a red tag list.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class PostDiarySuccessBean(var physicalPrompt : ArrayList<PhysicalPromptBean>?){
    data class PhysicalPromptBean(var msg : String,
                                  var redTags : ArrayList<String>,
                                  var title : String)
}
