/*
 * Submits a coach evaluation from the activity's views. Inside the activity's coroutine scope it
 * shows a loading dialog and collects the trimmed comment, target user id, star rating and
 * selected tag ids. It then sends them as one request and waits for the reply. Success shows a
 * thanks toast and sets the result, and a failure inside the try is toasted with its message. The
 * loading dialog is dismissed after either outcome.
 */
package com.ixdelix.app.activity.evaluate

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.ixdelix.app.R
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.doctor.ReqDoctorServiceComment
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.ListHelper
import com.dratavan.android.lib.extension.NumberHelper
import com.dratavan.android.lib.extension.ToastHelper
import kotlinx.coroutines.launch

class SubmitClickListener(private val activity: CoachEvaluationActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.scope.launch {
            LoadingDialogUtils.showLoading(activity, "")
            val description = activity.findViewById<EditText>(R.id.no_find_tag_input_suggest_et).text.toString().trim()
            val toUserId = activity.toUserId

            // toInt truncates a fractional rating, e.g. 3.5 stars becomes 3.
            val integer: Int? = activity.findViewById<RatingBar>(R.id.top_rating_bar)?.rating?.toInt()
            val ratingBar = NumberHelper.safe(integer)

            val ids = ListHelper.toArrayList(activity.evaluateAdapter!!.selectTag)

            val req = ReqDoctorServiceComment(description, toUserId, ratingBar, ids)
            try {
                val await = MicroApi.getInstance().doctorServiceComment(req).await()
                await.checkData()
                activity.showToast("提交成功，感谢您的评价")
                activity.setResult()
            } catch (e: Throwable) {
                ToastHelper.toast(e.message)
            }
            LoadingDialogUtils.dismissLoading(activity)
        }
    }
}
