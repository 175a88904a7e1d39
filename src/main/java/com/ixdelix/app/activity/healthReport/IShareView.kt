/*
 * Contract for views that prepare a screenshot and supply a shareable bitmap and their activity.
 */
package com.ixdelix.app.activity.healthReport

import android.app.Activity
import android.graphics.Bitmap

interface IShareView {
    fun prepareToScreenshot(get: Boolean = true)
    fun getShareBitmap(): Bitmap?
    fun getActivity(): Activity?
}
