/*
 * Handles a button click from a dialog in ChatFragment. Only the R.id.i_know_btn click opens the
 * coach evaluation screen for toUserId, with request code 2003 and a prompt text. It then finishes
 * the host activity. Any other id is ignored.
 */
package com.ixdelix.app.app.chat.chatpage

import com.ixdelix.app.activity.evaluate.CoachEvaluationActivity
import com.hyphenate.easeui.R

internal class GiveUpConsultingDialogListener(
    private val fragment: ChatFragment,
    private val toUserId: Int
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        if (id == R.id.i_know_btn) {
            CoachEvaluationActivity.startCoachEvaluationActivity(
                fragment.requireActivity(),
                2003,
                "可以告诉我们放弃咨询的原因吗\n我们会努力改进！",
                toUserId.toString()
            )
            fragment.activity!!.finish()
        }
    }
}
