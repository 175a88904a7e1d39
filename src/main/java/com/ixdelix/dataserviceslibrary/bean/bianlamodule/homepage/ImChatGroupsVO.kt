/*
 * Immutable holder for one chat group's end time, id, image and name, all kept as strings.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class ImChatGroupsVO(val chatEndTime: String,
                          val groupId: String,
                          val groupImagePic: String,
                          val groupName: String)
