/*
 * Picks the evaluation screen's click action from the coach switch checkbox and top rating, then
 * confirms by dialog or submits through the activity.
 */
package com.ixdelix.app.activity.evaluate

import android.view.View
import android.widget.CheckBox
import android.widget.RatingBar
import com.ixdelix.app.R
import com.ixdelix.app.widget.dialog.ConfirmKnowDialog

class CheckSwitchClickListener(private val activity: CoachEvaluationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val isChecked = activity.findViewById<CheckBox>(R.id.check_switch_coach).isChecked
        // A rating of 2 or less, e.g. 2.0 but not 2.5, takes the dialog path, whose callback
        // submits with true.
        if (isChecked && activity.findViewById<RatingBar>(R.id.top_rating_bar).rating <= 2
                && !activity.isReplace) {
            //低分且勾选更换教练时先弹窗确认
            ConfirmKnowDialog(activity) { activity.putEvaluation(true) }.show()
        } else {
            if (activity.isReservation) {
                activity.postReservationServiceEvaluate()
            } else {
                activity.putEvaluation(activity.isReplace)
            }
        }

    }
}
