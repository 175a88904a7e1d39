package com.ixdelix.dataserviceslibrary.bean.pay

import java.io.Serializable

class ResponseBean(
        code: String,
        merchantNo:String,
        message: String,
        payTool:String,
        payType:String,
        token:String) : Serializable
