package com.ixdelix.dataserviceslibrary.bean.pay

data class CollocationItemsGet(
    val collocationId: Int,//搭配id
    val coverImg: String,//封面图
    val created: String,//创建时间
    val id: Int,
    val mallId: Int,//商品ID
    val marketPrice: Int,//市场价
    val modified: String,//修改时间
    val price: Int,//售价
    val productName: String,//商品名称
    val quantity: Int,//数量
    val status: Int//状态
)
