/*
 * Completion handler for saving the shared bitmap. On success it looks up the saved file by the
 * dialog's filename, not by the reported path, wraps that single path in a ForwardingCenter and
 * opens ForwardingActivity from the dialog's activity. On failure it only shows a toast.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity

internal class ShareByIxdelixCallback(private val dialog: ShareCurveSheetDialog, private val filename: String) : BitmapSaver.SaveCallback {
    override fun onSuccess(path: String) {

        val images = ArrayList<String>()
        images.add(BitmapSaver.getFilePath(filename))
        val fCenter = ForwardingCenter(3, null, null, null, images, null)
        ForwardingActivity.start(dialog.shareActivity, fCenter)
    }

    override fun onFail() {
        ToastUtils.showToast("保存失败")
    }
}
