/*
 * View contract for a before-and-after fat-reduction post: a presenter reads text, address, images
 * and jurisdiction, starts and stops locating, and renders images from JSON.
 */
package com.ixdelix.app.activity

import android.widget.ImageView
import com.ixdelix.commonlibrary.base.BaseView

interface IPostReduceFat:BaseView{
    fun deleteImage(image: ImageView)

    fun getAddress(): String

    fun getPostDiaryText(): String

    fun getBeforeReduceFatImage(): String

    fun getAfterReduceFatImage(): String

    fun getJurisdiction(): Int

    fun setJurisdiction(jurisdiction: Int)

    fun finish()

    fun showLocating()

    fun setLocation(location:String,fromUser:Boolean)

    fun showReduceFatImage(image: ImageView, json: String)

    fun setPostState()

    fun startLocation()

    fun stopLocation()

}
