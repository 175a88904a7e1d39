/*
 * Supplies the post-diary screen with text that depends on the user tag, and builds the network
 * call that creates or edits a diary. Each text method reads userTag from UserConfigProvider on
 * every call and maps 1 and 2 to their own strings and any other value to a default, so the
 * results follow the current user configuration. createPostDiaryRequest turns the form values into
 * multipart parts and returns an Observable that subscribes on the IO scheduler. Nothing is sent
 * until the caller subscribes.
 */
package com.ixdelix.app.app.community.postdiary

import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.tintAllText
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PostDiarySuccessBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.getRColor
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.dratavan.stethomodule.R

class PostDiaryVm : ViewModel() {

    /**
     * All three branches tint the whole tag with the same primary colour; only the text differs by
     * userTag.
     */
    fun buildTitleText(): SpannableStringBuilder {
        return when (UserConfigProvider.get().userInfo.userTag) {
            1 -> SpannableStringBuilder().append("#抗衰日记#".tintAllText(App.get()
                    .getRColor(R.color.b_color_primary)))
            2 -> SpannableStringBuilder().append("#糖友日记#".tintAllText(App.get()
                    .getRColor(R.color.b_color_primary)))
            else -> SpannableStringBuilder().append("#减脂日记#".tintAllText(App.get()
                    .getRColor(R.color.b_color_primary)))
        }
    }

    fun buildHintText(): StringBuilder {
        return when (UserConfigProvider.get().userInfo.userTag) {
            1 -> StringBuilder("#抗衰日记#记录一下你变美的时光……")
            2 -> StringBuilder("#糖友日记#记录一下你的抗糖心得……")
            else -> StringBuilder("#减脂日记#记录一下你变瘦，变美的时光……")
        }
    }

    /**
     * Only userTag 2 gets the longer list of records; tag 1 and every other value share the
     * shorter one.
     */
    fun buildSymptomText(): StringBuilder {
        return when (UserConfigProvider.get().userInfo.userTag) {
            2 -> StringBuilder("血糖、血压、尿酮、上秤记录")
            else -> StringBuilder("尿酮、上秤记录")
        }
    }

    /**
     * True for every userTag other than 1, including 2 and unknown values.
     */
    val isNotAntiAgingUser: Boolean
        get() = UserConfigProvider.get().userInfo.userTag != 1

    /**
     * Fields are added as form parts in the order below. topicId decides both whether a topicId
     * part is sent and which endpoint is called.
     */
    fun createPostDiaryRequest(
        diaryImages: List<String>,
        address: String,
        jurisdiction: Int,
        otherSymptom: String,
        topicId: String?,
        deleteList: List<String>,
        diaryContent: String,
        bodyState: String,
        showTodayData: Int
    ): Observable<BaseEntity<PostDiarySuccessBean>> {

        val uploadImgFileList: MutableList<String> = mutableListOf()
        diaryImages.forEach { path ->
            if (!path.startsWith("http://") && !path.startsWith("https://"))
                uploadImgFileList.add(path)
        }
        val listParts = mutableListOf<MultipartBody.Part>()

        listParts.add(MultipartBody.Part.createFormData("reduceDay", "1"))
        topicId?.let {
            listParts.add(MultipartBody.Part.createFormData("topicId", it))
        }
        listParts.add(MultipartBody.Part.createFormData("content", diaryContent))
        // Paths that start with "http" count as already uploaded and are skipped. Each local path
        // is compressed with a 720 argument and sent as a "files" part with the file name
        // diaryImage and an image/png type. Compression runs here on the caller's thread when the
        // method is called, not on the IO scheduler applied later. An empty list adds no file
        // parts.
        listParts.addAll(diaryImages.map { path ->
            when (path.startsWith("http")) {
                true -> null
                else -> MultipartBody.Part.createFormData(
                    "files", "diaryImage",
                    RequestBody.create(
                        "image/png".toMediaTypeOrNull(),
                        File(BitmapUtils.compressImage(path, 720f, false))
                    )
                )
            }
        }.filterNotNull())
        // Adds one deleteImgIds part per entry, so duplicate ids are sent as duplicate parts.
        deleteList.forEach {
            listParts.add(MultipartBody.Part.createFormData("deleteImgIds", it))
        }
        listParts.add(MultipartBody.Part.createFormData("position", address))
        listParts.add(MultipartBody.Part.createFormData("permission", jurisdiction.toString()))
        listParts.add(MultipartBody.Part.createFormData("physiclalStatus", bodyState))
        listParts.add(MultipartBody.Part.createFormData("versionNumber", "1"))
        listParts.add(MultipartBody.Part.createFormData("canShow", showTodayData.toString()))
        // An empty remark leaves the physiclalRemark part out entirely instead of sending it
        // blank.
        if (!TextUtils.isEmpty(otherSymptom)) {
            listParts.add(MultipartBody.Part.createFormData("physiclalRemark", otherSymptom))
        }

        // A null topicId means a new diary through postDiary; any non-null id, even an empty one,
        // goes to editDiary.
        return when (topicId) {
            null -> IxdelixApi.NetApi.Factory.getApi().postDiary(listParts).subscribeOn(Schedulers.io())
            else -> IxdelixApi.NetApi.Factory.getApi().editDiary(listParts).subscribeOn(Schedulers.io())
        }
    }
}
