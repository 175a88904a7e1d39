package com.ixdelix.app.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.picpicker.utils.PickerFileUtils
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback
import java.io.File
import java.io.IOException
import java.io.OutputStream

class ChatGroupSettingActivity {

    object OwnerFirstComparator : Comparator<GroupContactsInfoData> {

        // fallback is used when there is no member or it has no nickname
        private fun getUserNameToCompare(userData: GroupContactsInfoData?, fallback: String): String {
            when {
                userData == null || userData.nickName == null -> return fallback
                userData.groupNickName != null && userData.groupNickName?.isNotEmpty() == true -> return userData.groupNickName as String
                else -> return userData.nickName
            }
        }

        override fun compare(o1: GroupContactsInfoData?, o2: GroupContactsInfoData?): Int {
            when {
                o1 != null && o1.isOwner -> return -1
                o2 != null && o2.isOwner -> return 1
                else -> return getUserNameToCompare(o2, "o2").compareTo(getUserNameToCompare(o1, "o1"))
            }
        }
    }

    object ShowLoadFailedToast : Runnable {
        override fun run() {
            ToastUtils.showToast("获取群信息失败")
        }
    }

    class InviteFriendsCallback internal constructor(clz: Class<Any>) : TaggedJsonCallback<Any>(clz) {
        override fun onSuccess(o: Any, tag: Any) {}
        override fun onFail(result: String, tag: Any) {
            LogUtils.error(result)
        }
    }

    object GroupDeletedNotifier : Runnable {
        override fun run() {
            ToastUtils.showToast("该群已被删除")
            App.getApplicationInstance().finishActivity(ChatActivity::class.java)
            App.getApplicationInstance().finishActivity(StartChatGroupActivity::class.java)
            App.getApplicationInstance().finishActivity(ChatGroupSettingActivity::class.java)
        }
    }

    internal inner class SaveImageTask(private val data: Bitmap, private val uriString: String) : Runnable {

        override fun run() {
            var outStream: OutputStream? = null
            try {
                val bitmap = BitmapUtils.scaleBitmap(data, 640, 640)
                val uri = Uri.fromFile(File(uriString))
                outStream = contentResolver.openOutputStream(uri)
                if (outStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outStream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                PickerFileUtils.closeQuietly(outStream)
            }

            runOnUiThread {
                hideLoading()
                mEase_iv_group_icon!!.setImageBitmap(BitmapFactory.decodeFile(uriString))
                postGroupImage(uriString)
            }
        }
    }

    object EmptyClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }

}
