/*
 * Mutable payment product holder; every field starts at zero or an empty string until assigned.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

class PayProductInfo {
    var paymentFee:Float=0f
    var imgUrl:String=""
    var orderNo:String=""
    var product:String = ""
    var productImg:String = ""
    var paySuccessRedirectUri:String = ""
    var appId:String = ""
    var username:String = ""
    constructor()
}
