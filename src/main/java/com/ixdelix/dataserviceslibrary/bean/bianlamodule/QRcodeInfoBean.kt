/*
 * Pairs a nullable list of source-and-info QR entries with one URL string.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class QRcodeInfoBean(var infoList : ArrayList<QRcodeBean>?,
                          var ixdelixUrl : String){
    data class QRcodeBean(var source : Int,
                          var info : String)
}
