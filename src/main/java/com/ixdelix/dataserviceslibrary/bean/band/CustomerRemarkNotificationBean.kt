/*
 * Mutable pair of a user id and a remark; the var fields can be changed in place.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class CustomerRemarkNotificationBean(var userId:Int,var remark:String)
