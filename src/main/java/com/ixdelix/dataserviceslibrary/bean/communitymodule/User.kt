/*
 * Serializable user profile whose helpers derive gender and coach status from stored codes.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

/**微博用户信息*/
data class User(val userId: Int,
                val level:Int,
                val nickName: String?,
                val imageUrl: String,
                val gender:String,
                val isV: Int,
                val isHeavyWeight:Boolean,
                val isMyFriend: Boolean,
                val isMyFans: Boolean,
                val isMyfollow: Boolean,
                val isDisabled: Boolean,
                val hasMayoMedal:Boolean) : Serializable {

    fun isMale():Boolean {
        // Only exact lowercase "m" returns true; "M" or other strings return false.
        return gender == "m"
    }

    //是否是指导教练
    fun isVCoach():Boolean{
        // True for isV 1, 2 or 3; any other value returns false.
        return isV == 1 || isV == 3 || isV == 2
    }
}
