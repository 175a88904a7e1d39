/*
 * Serializable data holder for one reason title with a mutable checked flag.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import java.io.Serializable

data class CancelAccountReasonBean(
    var title:String,
    var isCheck:Boolean
):Serializable
