/*
 * Backs a reservation form whose question text and image list are held in LiveData and edited from
 * the view. On submit, local images are compressed, uploaded and swapped for their returned URLs,
 * and then the reservation is created or modified. A record with a non-zero id switches the flow
 * from create to edit. Success posts a reservation event, then goes back when editing or shows a
 * dialog that opens the reservation's detail page when creating.
 */
package com.ixdelix.app.app.doctor.reservation.launch

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.map
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.toImageMultipartBody
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReqReservationLaunch
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.cache.AppCacheData
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.dratavan.android.dialog.utils.dismissLoadingDialog
import com.dratavan.android.dialog.utils.showErrorToast
import com.dratavan.android.dialog.utils.showLoadingDialog
import com.dratavan.android.lib.extension.activity
import com.dratavan.android.lib.extension.asList
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.orZero
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.extension.toast
import top.zibin.luban.Luban
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.checkData

class ReservationLaunchVm : BaseViewModel() {
    val images = MutableLiveData<List<String>>()
    val text = MutableLiveData<String>()

    /**
     * Derived from text, so it changes with every edit. For example, 12 characters display as
     * "12/140" followed by a unit suffix.
     */
    val textLength = text.map { "${it.length}/140字" }
    val record = MutableLiveData<ReservationRecord>()

    fun onSubmitClick(v: View) {
        if (text.value.isNullOrBlank()) {
            "请输入预约问题内容".toast()
            return
        }
        val activity = v.activity
        // A null record or an id of 0 both mean a new reservation. This is fixed before the
        // coroutine starts.
        val isEdit = record.value?.id.orZero() != 0
        launch {
            activity?.showLoadingDialog("正在处理图片")
            // Local images are compressed and uploaded; their paths are replaced with the uploaded URLs
            val imagesUrl = images.value?.mapIndexed { index, s ->
                if (s.startsWith("http")) return@mapIndexed s
                // Only the first file that the compressor returns is uploaded for each image.
                val compressed = Luban.with(activity).load(s).get()
                val file = compressed.first()
                val part = file.toImageMultipartBody()
                // Any upload failure closes the loading dialog, shows the error and returns from
                // the whole launch, so no reservation request is sent.
                runCatching {
                    val uploadImages = MicroApi.microNetApi.uploadImage(part).await()
                    val uploadedUrl = uploadImages.checkData()?.url
                    // The URL is written back only when the backing list is mutable. On a later
                    // submit that entry then starts with http and is not uploaded again.
                    uploadedUrl?.let {
                        (images.value as? MutableList)?.let {
                            it.set(index, uploadedUrl)
                        }
                    }
                    uploadedUrl
                }.getOrElse {
                    activity?.dismissLoadingDialog()
                    it.log()
                    activity?.showErrorToast(it.message.safe())
                    return@launch
                }
            }?.filterNotNull().asList()

            activity?.showLoadingDialog("正在上传预约信息")
            // The chat id is sent only for new reservations. Edits send null and rely on the
            // record id.
            val req = ReqReservationLaunch(
                text.value.toString(),
                imagesUrl,
                record.value?.id,
                if (isEdit) null else AppCacheData.currentChatId
            )
            runCatching {
                // New reservations of beauty users go to the parlor endpoint
                val res = if (record.value?.id.orZero() == 0) {
                    if (UserConfigProvider.get().userInfo.isBeautyUser()) {
                        MicroApi.microNetApi.launchParlorReservation(req)
                    } else {
                        MicroApi.microNetApi.launchReservation(req)
                    }

                } else {
                    MicroApi.microNetApi.modifyReservation(req)
                }.await().checkData()
                activity?.dismissLoadingDialog()
                BEvents.launchReservationSuccess.postEvent()
                // Edits simply return to the previous screen. New reservations show the server's
                // message in a single-button dialog first.
                if (isEdit) {
                    activity?.onBackPressed()
                } else {
                    NormalWarningDialog(activity!!).apply {
                        setMessageText(res?.msg.safe())
                        setButtonCount(1)
                        setIconRes(1)
                        setButtonTexts("确定")
                        setClickListeners({
                            it.dismiss()
                            // Opens the detail page with the current user id and the new
                            // reservation's id, using 0 if the response has none, and then closes
                            // this screen.
                            MainScope().launch {
                                H5Urls.blhtml_link_appointmentDetail.goToFullScreenWebSus(arrayOf<Pair<String, Any?>>(
                                    "toUserId" to UserConfigProvider.get().userId,
                                    "appointmentId" to res?.id.orZero()
                                ))
                                activity.finish()
                            }

                        })
                        show()
                    }
                }
            }.onFailure {
                // Request or response-check failures close the loading dialog and show the error
                // message, leaving the form open for another try.
                activity?.dismissLoadingDialog()
                it.log()
                activity?.showErrorToast(it.message.safe())
            }
        }
    }

    /**
     * Starts empty so that textLength shows "0/140" at once and the blank check on submit has a
     * value to test.
     */
    init {
        text.value = ""
    }
}
