package com.ixdelix.app.activity

import android.widget.ImageView
import com.ixdelix.commonlibrary.base.BaseView

interface IPostReduceFat:BaseView{
    fun deleteImage(image: ImageView)

    val address: String

    val postDiaryText: String

    val beforeReduceFatImage: String

    val afterReduceFatImage: String

    var jurisdiction: Int

    fun finish()

    fun showLocating()

    fun setLocation(location:String,fromUser:Boolean)

    fun showReduceFatImage(image: ImageView, json: String)

    fun setPostState()

    fun startLocation()

    fun stopLocation()

}
