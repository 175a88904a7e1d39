/*
 * Backs the profile edit screen: it reads the stored user record at construction, fills the
 * activity's fields, checks and uploads edits, and handles avatar and birthday picking. Values
 * copied in init (dealer code, nickname, phone, id, share flag) are the baseline that every change
 * check compares against. photoPath starts null and is set only when the image picker returns, so
 * null means the avatar is unchanged. loadUserInfo sets hasCoachOrder, which save and
 * openCoachChange consult, so it runs before the user edits. When a new coach number is entered,
 * save may call itself with isChangeOrder true or hand off to the change-coach dialog.
 */
package com.ixdelix.app.presenter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.ixdelix.app.R
import com.ixdelix.app.activity.ChangeCoachActivity
import com.ixdelix.app.activity.NewEditActivity
import com.ixdelix.app.model.DataUploadModel
import com.ixdelix.app.model.UserInfoEditModel
import com.ixdelix.app.widget.CustomDatePicker
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.ixdelix.commonlibrary.util.ExecutorHelper
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.commonlibrary.widget.picpicker.utils.PickerFileUtils
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.EditBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewEditPresenter(private val view: NewEditActivity) {

    /**
     * Set only by validate: true when any compared field differs from the stored profile,
     * including the coach number, the share flag or a newly picked photo.
     */
    var hasChanges: Boolean = false
        private set

    /**
     * Narrower than hasChanges: only birthday, gender and height are compared.
     */
    var hasBasicChanges: Boolean = false
        private set

    private var hasCoachOrder: Boolean = false
    /**
     * Sent with every upload; callers change it through setChangeCoachType.
     */
    private var changeCoachType: String = "0" //默认为0
    private val editModel: DataUploadModel
    private val userInfo: UserBean =UserConfigProvider.getInstanceOrCreate().userInfo
    private val dealerCode: String
    private val nickname: String
    private var phoneNumber:String
    private val userId:String
    private var shareToCoach: Boolean


    init {
        LogUtils.info(userInfo.toString())
        dealerCode=userInfo.dealer_code
        nickname=UserConfigProvider.getInstanceOrCreate().userInfo.nickname
        phoneNumber=UserConfigProvider.getInstanceOrCreate().userInfo.phone_number
        userId=UserConfigProvider.getInstanceOrCreate().userInfo.id

        editModel = UserInfoEditModel()
        shareToCoach = false

        if (TextUtils.isEmpty(dealerCode)) {
            shareToCoach = true

        }
        // The stored share_to_coach flag overrides the value chosen above, so it is the baseline
        // that save and validate compare against.
        shareToCoach = UserConfigProvider.getInstanceOrCreate().userInfo.isShare_to_coach

    }

    fun openCoachChange() {
        if (hasCoachOrder) {
            ToastUtils2.showToastResource(R.string.hast_pay_order)
        } else {
            view.startActivity(Intent(view, ChangeCoachActivity::class.java))
        }
    }

    fun loadUserInfo() {
        // 未绑定管理师且自身不是管理师时，查看本地接单记录中是否有状态为 20 的订单
        if (TextUtils.isEmpty(userInfo.dealer_code) && !userInfo.isIs_dealer) {
            // Every returned record is visited. Any one with status 20 is enough to set
            // hasCoachOrder, and nothing in this branch clears it again.
            DataServiceManager.getInstance().getOrderTakingPage(-1, 0).mapNotNull {
                it?.run {
                    if (status == 20) {
                        hasCoachOrder = true
                    }
                }
            }
        } else {
            hasCoachOrder = false
        }
        with(view) {
            setCoachNum(hasCoachOrder, userInfo.dealer_code, userInfo.upperDealerRole)
            setBirthday(formatBirthday(userInfo.birthdate))
            setHeight(userInfo.height.toString() + "")
            isShare2Coach(shareToCoach)
            setGender(userInfo.gender)
            setName(nickname)
            setPhoneNumber(phoneNumber)
            setId(this@NewEditPresenter.userId.toString())
        }
        view.setNickPicPath(userInfo.image_url,  userInfo.gender)
    }

    /**
     * Turns a yyyy-MM-dd string into the Chinese-style date that the field displays. save and
     * validate convert it back with chineseDateToStandard.
     */
    private fun formatBirthday(birthday: String): String {
        return DateFormatUtils.toChineseDate("", "yyyy-MM-dd", birthday)
    }

    fun save(isChangeOrder: Boolean) {
        val birthday: String=view.getBirthday()
        val gender=view.getGender()
        val height=view.getHeight()
        val nickName=view.getName()
        val shareToCoach=view.isShare2Coach()
        val path=photoPath
        var attentionPhone=view.getCoachNum()
        // A value containing ** is the masked current coach number, so it stands for the unchanged
        // dealerCode.
        if(attentionPhone.contains("**")){
            attentionPhone=dealerCode
        }
        // Rejects a typed number that is non-empty and not 11 characters long, or that is not all
        // digits after trimming. For example, a 10-digit number fails and an 11-digit one passes.
        val isNumVisble=(!attentionPhone.contains("**") && !TextUtils.isEmpty(attentionPhone) && attentionPhone.length!=11)
                || (!StringUtils.isDigitsOnly(attentionPhone.trim(){it <=' '}));
        if(isNumVisble){
            ToastUtils2.showToast("请输入正确的管理师手机号")
            return

        }
        // Handles a new coach number for a user with no coach yet. With no status-20 order the
        // save reruns as a change-order pass; otherwise the change-coach dialog opens. Either way
        // this pass stops here.
        if (!attentionPhone.contains("**") && attentionPhone.isNotEmpty() && !isChangeOrder&&dealerCode.isNullOrEmpty()) {
            if (!hasCoachOrder) {
                save(true)
            } else {
                requestChangeCoach()
            }
            return
        }
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils2.showToastResource(R.string.user_name_can_not_empty)
            return
        }

        // Heights outside 120..250 are refused, so both 119 and 251 stop the save.
        if (CommonUtils.parseIntOrZero(height) > 250 || CommonUtils.parseIntOrZero(height) < 120) {
            ToastUtils2.showToast("身高只能在120cm~250cm之间哦！")
            return
        }

        if (!StringUtils.isValidName(nickName)) {
            ToastUtils2.showToastResource(R.string.check_zhongwen)
            return
        }

        // Nothing differs from the stored profile and no new photo was picked, so the screen
        // closes without uploading.
        if (DateUtils2.isSameDate(userInfo.birthdate, DateUtils2.chineseDateToStandard(birthday))
            && nickName == nickname
            && gender == userInfo.gender
            && height == userInfo.height.toString() + ""
            && shareToCoach == this.shareToCoach
            && attentionPhone==dealerCode && path == null) {
            view.finish()
            return
        }
        val photoPath = path ?: ""

        view.showLoading()
        //是否修改关注管理师的逻辑
        if(attentionPhone.isNotEmpty()&& attentionPhone!=userInfo.dealer_code&&isChangeOrder.not()){
            view.hideLoading()
            return
        }
        editModel.uploadRecord(photoPath, nickName, gender, height, birthday,attentionPhone,shareToCoach,changeCoachType, object : DataUploadModel.UploadCallback {
            override fun onStart() {
                view.hideLoading()
                view.showToast(R.string.cancel_uploading_new)
            }

            override fun onSuccess(hit: String) {
                view.hideLoading()
                // The reply is parsed as EditBean. The locally stored image_url is copied onto the
                // returned user before saving, so the stored avatar URL replaces the one in the
                // reply.
                val bean =  Gson().fromJson(hit, EditBean::class.java)
                // A changed coach number triggers a fresh IM login.
                if(attentionPhone.isNotEmpty()&& attentionPhone!=userInfo.dealer_code) ProviderManager.getIxdelixProvider()?.loginIM(true)
                if(bean!=null){
                    var image_url=UserConfigProvider.getInstanceOrCreate().userInfo.image_url
                    var userBean=bean.user
                    userBean.image_url=image_url
                    UserConfigProvider.getInstanceOrCreate().saveUserInfo(bean.user, false)
                }
                // Both the event bus post and the broadcast tell other screens to reload the user
                // info.
                EventBus.getDefault().post(MessageBean(MessageBean.EVENT_CHANGE_USER_INFO))
                BroadcastManager.sendBroadcast(view, Intent(), "BROADCAST_ACTION_REFRESH_USER_INFO")
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable("data", bean)
                intent.putExtras(bundle)
                // The activity stays open while its dialog is showing.
                if (!view.dialogIsShow()) view.finish()
            }

            override fun onFailure(hit: String) {
                view.hideLoading()
                // The failure text is read as JSON with an illegalWord field. Any parse failure
                // falls back to an ellipsis so the message still shows.
                val illegalWord = try {
                    JSONObject(hit).getString("illegalWord")

                } catch (e: Exception) {
                    "..."
                }
                view.showContainIllegalword(illegalWord)
            }

            override fun onCancel() {
                view.hideLoading()
                ToastUtils2.showToastResource(R.string.cancel_uploading)
            }

            override fun onRetry() {
                view.hideLoading()
                view.showToast(R.string.change_upload)
            }

            override fun onFinish() {
                view.hideLoading()
                view.showChangeCoach()
            }

            override fun onError(e: Exception) {
                view.hideLoading()
                view.showToast(e.message)
            }

        },isChangeOrder)

    }
    /**
     * Runs the same checks as save without uploading, and also updates the two change flags. It
     * returns the message of the last failing check, or an empty string when all pass. Later
     * checks overwrite earlier ones, so an invalid name replaces a height message.
     */
    fun validate():String{
        var emptyTip=""
        val birthday: String=view.getBirthday()
        val gender=view.getGender()
        val height=view.getHeight()
        val nickName=view.getName()
        val shareToCoach=view.isShare2Coach()
        val path=photoPath
        var attentionPhone=view.getCoachNum()
        if(attentionPhone.contains("**")){
            attentionPhone=dealerCode
        }
        val isNumVisble=(!attentionPhone.contains("**") && !TextUtils.isEmpty(attentionPhone) && attentionPhone.length!=11)
                || (!StringUtils.isDigitsOnly(attentionPhone))
        if(isNumVisble){
            emptyTip="请输入正确的管理师手机号"
        }

        if (TextUtils.isEmpty(nickName)) {
            emptyTip=view.getString(R.string.user_name_can_not_empty)
        }
        if (CommonUtils.parseIntOrZero(height) > 250 || CommonUtils.parseIntOrZero(height) < 120) {
            emptyTip="身高只能在120cm~250cm之间哦！"
        }
        if (!StringUtils.isValidName(nickName)) {
            emptyTip=view.getString(R.string.check_zhongwen)
        }
        hasChanges = !(DateUtils2.isSameDate(userInfo.birthdate, DateUtils2.chineseDateToStandard(birthday))
                && nickName == nickname
                && gender == userInfo.gender
                && height == userInfo.height.toString() + ""
                && shareToCoach == this.shareToCoach
                && attentionPhone==dealerCode && path == null)
        hasBasicChanges=!(DateUtils2.isSameDate(userInfo.birthdate, DateUtils2.chineseDateToStandard(birthday))
                && gender == userInfo.gender
                && height == userInfo.height.toString() + "")
            return emptyTip

    }
    fun setChangeCoachType(isChangeCoach:String){
        changeCoachType=isChangeCoach

    }

    fun requestChangeCoach(){
        view.showChangeCoach()
    }

    /**
     * Null until the image picker returns a path; save and validate treat a non-null value as a
     * changed avatar.
     */
    private var photoPath: String? = null
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK) {
            // Only request code 66 is handled, and the first entry of outputList becomes the new
            // avatar path.
            if (requestCode == 66) {
                val result =  data?.getSerializableExtra("outputList")
                val resultList:ArrayList<String> = result as ArrayList<String>
                photoPath =  resultList!![0]
                val b = BitmapFactory.decodeFile(photoPath)
                // Images wider or taller than 640 px are scaled to fit 640x640 on a background
                // executor. The result is written back to the same file as JPEG at quality 70, so
                // a later upload of photoPath reads the rewritten file.
                if (b != null && (b.width > 640 || b.height > 640)) {
                    view.showLoading()
                    ExecutorHelper.getInstance().getExecutor().execute {
                        var out: OutputStream? = null
                        try {
                            val scaleBitmap = BitmapUtils.scaleBitmap(b, 640, 640)
                            val selectUri = Uri.fromFile(File(photoPath))
                            out = view.contentResolver.openOutputStream(selectUri)
                            if (out != null) {
                                scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            PickerFileUtils.closeQuietly(out)
                        }
                        // The avatar view is updated on the UI thread, and this runs even when the
                        // write threw an IOException.
                        view.runOnUiThread(Runnable {
                            view.hideLoading()
                            view.setNickPicPath(photoPath, userInfo.gender)
                        })
                    }
                } else {
                    view.hideLoading()
                    view.setNickPicPath(photoPath, userInfo.gender)
                }
            }

        }
    }
    fun pickAvatar() {
        ImageSelectorActivity.start(view,  1, 1, 2, true, false, true,1,1)
    }
    fun pickBirthday() {
        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val sd = sf.format(java.util.Date())
        // The latest selectable birthday is 7 years before now. The earliest is 99 years before
        // January 1 of the current year, which is why now is moved to month 0, day 1.
        val maxTime = DateUtils2.addYearsFormatted(-7, Date())
        val now= Date()
        now.month=0;now.date=1
        val fmt = SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.CHINA)
        // The field's text is parsed in its displayed format. If that fails, the picker starts 30
        // years back from today.
        val bDate: Date? = try { fmt.parse(view.getBirthday()) } catch (e: ParseException) { e.printStackTrace();null }
        val minTime = DateUtils2.addYearsFormatted(-99, now)
        val birthDate = DateUtils2.addYearsFormatted(if(bDate!=null)0 else -30, bDate ?: Date())
        val mDatePicker = CustomDatePicker(view, object : CustomDatePicker.Callback {

            override fun onTimeSelected(time: String) {
                view.setBirthday(time)
            }

        }, minTime, maxTime, birthDate)
        // Only a date is picked, with no time part.
        mDatePicker.setTimeEnabled(false)
        mDatePicker.setLooping(true)
        mDatePicker.show(birthDate)
    }

    fun setFemaleAvatar(){
        view.setNickPicPath(userInfo.image_url,"f")

    }
    fun setMaleAvatar(){
        view.setNickPicPath(userInfo.image_url,"m")


    }
    fun refreshPhoneNumber(){
        // Re-read from the stored profile, because the phone number may have changed since init
        // copied it.
        phoneNumber=UserConfigProvider.getInstanceOrCreate().userInfo.phone_number
        view.setPhoneNumber(phoneNumber)
    }
}
