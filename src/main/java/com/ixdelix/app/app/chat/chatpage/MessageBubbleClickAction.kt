/*
 * Handles a click on a chat message bubble by branching on the message's "type" attribute. A task
 * message opens the task center. A URL-link message for an inspection report that has not been
 * sent yet loads the user's health record in the fragment's coroutine scope, then either sends it
 * or falls back to picking images. A banned-words message appends its original text back into the
 * input box.
 */
package com.ixdelix.app.app.chat.chatpage

import android.content.Intent
import com.ixdelix.app.activity.TaskCenterActivity
import com.ixdelix.app.app.easemob.EmMessageDelegate
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.chat.DiabetesTestNames
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.dialog.utils.dismissLoadingDialog
import com.dratavan.android.dialog.utils.showLoadingDialog
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.launch

internal class MessageBubbleClickAction(
    private val fragment: ChatFragment,
    private val message: EMMessage
) : (EMMessage, Boolean) -> Unit {
    override fun invoke(p1: EMMessage, p2: Boolean) {
        // This reads the message passed to the constructor, not p1. A message with no "type"
        // attribute does nothing.
        val type = message.getStringAttribute("type", null) ?: return
        when (type) {
            "ixdelix_sender_task" -> {
                // The task center is started for a result with request code 300, so ChatFragment
                // receives the result.
                fragment.startActivityForResult(Intent(fragment.activity, TaskCenterActivity::class.java), 300)
            }
            "ixdelix_sender_urlLink" -> {
                val linkType = message.getStringAttribute("linkType", "")
                val sendType = message.getStringAttribute("sendType", "")
                // The branch runs only for an inspection report whose sendType is the string "0".
                // Other links do nothing here.
                if (linkType == DiabetesTestNames.inspectionReportKey && sendType == "0") {
                    fragment.scope.launch {
                        fragment.activity?.let { it.showLoadingDialog("") }
                        try {
                            val response = MicroApi.getMicroNetApi().loadHealthRecord(
                                UserConfigProvider.getInstance().getUserId()
                            ).await()
                            val data = response.checkData()
                            // A report count of 0 throws, so control goes to the catch branch, the
                            // same path a network or data error takes.
                            if (data?.inspectionReport?.size.getIntOrDefault() == 0) {
                                throw Exception("还没有上传过图片")
                            }
                            // Setting sendType to 1 and saving the message locally means a later
                            // click no longer matches the "0" check.
                            message.setAttribute("sendType", 1)
                            EMClient.getInstance().chatManager().saveMessage(message)
                            EmMessageDelegate(message).messageClick()
                        } catch (e: Throwable) {
                            // On any failure, the message is kept as pendingMessage and the image
                            // picker opens so the user can supply pictures.
                            fragment.pendingMessage = message
                            fragment.pickImages()
                        }
                        // The loading dialog is dismissed after either path, because the catch
                        // block does not rethrow.
                        fragment.activity?.let { it.dismissLoadingDialog() }
                    }
                }
            }
            "has_banned_words_message" -> {
                // The original text is read from the message's ext map under "oldContent". It is
                // appended to the current input, the cursor moves to the end, and inputTextLength
                // is kept equal to the new length.
                val oldContent = message.ext()["oldContent"].toString()
                fragment.inputEditText!!.let {
                    it.setText(it.text.toString() + oldContent)
                    it.setSelection(it.text.toString().length)
                    fragment.inputTextLength = fragment.inputEditText!!.text.toString().length
                }
            }
        }
    }
}
