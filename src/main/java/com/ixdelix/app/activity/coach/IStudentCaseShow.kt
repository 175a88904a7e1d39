/*
 * View contract for adding a before-and-after case: the presenter reads both image paths, shows or
 * clears an image in a given view, and reports success.
 */
package com.ixdelix.app.activity.coach

import android.widget.ImageView

import com.ixdelix.commonlibrary.base.BaseView

interface IStudentCaseShow: BaseView {

    fun getBeforeReduceFatImage(): String
    fun getAfterReduceFatImage(): String
    fun showReduceFatImage(imageView: ImageView, image: String)
    fun deleteImage(imageView: ImageView)
    fun addCaseSuccess()

}
