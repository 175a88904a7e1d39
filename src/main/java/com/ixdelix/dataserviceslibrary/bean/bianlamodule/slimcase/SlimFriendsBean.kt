/*
 * Holds one friend's profile and weight-loss totals as a mostly mutable record that can go through
 * Java serialization, built either from defaults or copied out of a PlayersItem.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase

import java.io.Serializable

data class SlimFriendsBean (
    var phoneNumber: String = "",
    var nickName: String = "",
    var headImageUrl: String = "",
    var daysInIxdelix:Int=0,
    var totalWeightReduce: Float=0f,
    var contactName: String = "",
    var alias: String = "",
    var userId:Int = 0,
    var name: String = "",
    val topicId:Int =0

) :  Serializable{
    companion object {
        /**
         * Sets nickName from item.alias as well as alias, while phoneNumber and contactName keep
         * their empty defaults.
         */
        fun fromPlayerItem(item: PlayersItem): SlimFriendsBean {
            return SlimFriendsBean(
            nickName = item.alias,
            headImageUrl = item.image,
            daysInIxdelix = item.daysInIxdelix,
            totalWeightReduce = item.totalWeightReduce,
            alias = item.alias,
            userId = item.userId,
            name = item.name,
            topicId = item.topicId
            )
        }
    }
}
