/*
 * Holds the state behind a health report screen and runs the actions the screen triggers. The two
 * detail loads fill healthLog, bestWeight, shareBottomBean and healthLogDetailRes, and bestWeight
 * in turn feeds the derived bestFat. setReportWarningStr reads evaluationResultStateBean to build
 * the warning text. Every share path captures the view through getScreenshot, and share opens a
 * sheet that sends each item index to a WeChat chat, WeChat timeline, Weibo, forwarding or album
 * save. flipTipDialog, showTiopDialog and submitCheck make up a popup flow that the user can
 * switch off on the server.
 */
package com.ixdelix.app.activity.healthReport

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.ixdelix.app.R
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean
import com.ixdelix.app.databinding.FragmentHealthReportDialogBinding
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.getFloatOrDefault
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.tintTextByRange
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.NumberUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.dataserviceslibrary.api.BaseBeanCheckTransformer
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.ScaleAdsBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthLogDetailRes
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.dratavan.android.dialog.utils.DialogHelper
import com.dratavan.android.lib.extension.getColorCompat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class HealthReportViewModel : BaseViewModel() {
    /**
     * Holds the sheet created by the latest share call, so the item listener and the cancel case
     * act on that sheet; it is assigned just before show.
     */
    private var shareSheetDialog: ShareSheetDialog? = null
    var healthLog: MutableLiveData<HealthLogBean> = MutableLiveData()
    var shareBottomBean: MutableLiveData<ShareBottomBean> = MutableLiveData()
    var healthLogDetailRes: MutableLiveData<HealthLogDetailRes> = MutableLiveData()
    /**
     * Gives setReportWarningStr its weight level; it starts with no value, so the level reads as 0
     * until a result is posted.
     */
    var evaluationResultStateBean = MutableLiveData<HealthReportAnalyzeResultBean>().apply { HealthReportAnalyzeResultBean() }
    var bestWeight = MutableLiveData<String>()
    var isJustShare = MutableLiveData<Boolean>()
    /**
     * When true, the sheet is not dismissed after an item click, and cancelling the sheet finishes
     * the activity.
     */
    var isShareFinishActivity = false
    /**
     * bestWeight转为float后按性别系数计算
     */
    var bestFat: MutableLiveData<String> = Transformations.map(bestWeight) {
        NumberUtils.roundFloat(it.toFloatOrNull().getFloatOrDefault(0f)).times(if (userInfo.value?.sex == 1) 0.18f else 0.20f).toString()
    } as MutableLiveData<String>

    var isVisistor: Boolean = false

    /**
     * Set to true by the clickable span that setReportWarningStr attaches to the manual-data note.
     */
    var clickManualDesc = MutableLiveData<Boolean>()
    var created = MutableLiveData<String>()
    /**
     * Starts with sex 0, so bestFat uses 0.20 until evaluationSexObserver sets the sex.
     */
    var userInfo = MutableLiveData<HealthReportUserBean>().apply { this.value = HealthReportUserBean(0, ",", "", "") }
    var logHistoryFragmentIndex = 0
    var healthReportWarningString = MutableLiveData<SpannableString>()
    var isShowAdBean = MutableLiveData<ScaleAdsBean>()



    /**
     * showHand takes priority over the weight level. If showHand is false and the level is below
     * 2, the result stays null and the posted warning is cleared.
     */
    fun setReportWarningStr(showHand: Boolean, isManual: Boolean = true) {
        val weightLevel = evaluationResultStateBean.value?.weightLevelStateText?.level.getIntOrDefault(0)
        var spannableString: SpannableString? = null
        if (showHand) {
            var tip = "该数据为手动录入数据，通过变啦体脂秤检测可以得到更精准的身体数值。"
            val indexStart = 0
            // This is measured before the suffix is appended, so every span set from indexEnd
            // covers only the appended link text.
            val indexEnd = tip.length
            // For non-manual data, the whole note is tinted grey and gets no link.
            if (!isManual) {
                spannableString = tip.tintTextByRange((0 to indexEnd) to getColorCompat(App.getInstance(), R.color.ixdelix_grey_4a))
            } else {
                tip += "数据说明"
                spannableString = tip.tintTextByRange((indexStart to indexEnd) to getColorCompat(App.getInstance(), R.color.ixdelix_grey_4a))
                val click = object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        clickManualDesc.value = true
                    }
                }
                // The link text is clickable, 12 dp in size (dip flag true) and white, with
                // exclusive bounds, so text inserted at its edges does not inherit these spans.
                spannableString.setSpan(click, indexEnd, tip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(AbsoluteSizeSpan(12, true), indexEnd, tip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(getColorCompat(App.getInstance(), com.just.agentweb.R.color.white)), indexEnd, tip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else if (weightLevel >= 2) {
            var tip = App.getInstance().getString(R.string.health_evaluation_high_fat)
            // Levels 2, 3 and 4 pick the first three level strings, and any higher level gets the
            // fourth string.
            tip += when (weightLevel) {
                2 -> App.getInstance().getString(R.string.health_evaluation_high_fat_1_level)
                3 -> App.getInstance().getString(R.string.health_evaluation_high_fat_2_level)
                4 -> App.getInstance().getString(R.string.health_evaluation_high_fat_3_level)
                else -> App.getInstance().getString(R.string.health_evaluation_high_fat_4_level)
            }
            // The tint starts at index 5, which leaves the first five characters in their own
            // color; the text must be at least five characters long.
            spannableString = tip.tintTextByRange((5 to tip.length) to getColorCompat(App.getInstance(), R.color.ixdelix_grey_4a))
        }
        healthReportWarningString.value = spannableString
    }


    /**
     * The view is prepared before the capture and restored with false afterwards, so the
     * screenshot state lasts only for the capture.
     */
    fun getScreenshot(view: IShareView): Bitmap? {
        view.prepareToScreenshot()
        val bitmap = view.getShareBitmap()
        view.prepareToScreenshot(false)
        return bitmap
    }

    /**
     * Shares only the captured image with empty text content; a null capture is passed on
     * unchanged.
     */
    fun share2WeBo(view: IShareView) {
        val bitmap = getScreenshot(view)
        WeiboShare.getInstance(view.getActivity()).let {
            val textObject = it.createContent(null, null, null)
            val imageObject = it.createImage(bitmap, R.drawable.share_bianlahao_logo_size_big)
            it.shareToWeibo(textObject, imageObject)
        }
    }

    fun share2WeChat(view: IShareView) {
        val wxAPI = WeChatShare.getInstance(App.getInstance())

        // The install check runs before the capture, so no screenshot is taken when WeChat is
        // missing.
        if (!wxAPI.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信再分享哦")
            return
        }
        val bitmap = getScreenshot(view)
        if (null != bitmap) {
            //初始化WXImageObject和WXMediaMessage对象
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage(imgObj)
            msg.mediaObject = imgObj

            //设置缩略图
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true)
            bitmap.recycle()
            bitmap.recycle()
            msg.thumbData = BitmapUtils.toJpegBytes(thumbBmp, true)

            //构造一个Req
            val req = SendMessageToWX.Req()
            // Appending the current milliseconds gives each request its own transaction id.
            req.transaction = buildTransaction("img")
            req.message = msg
            // The chat scene sends the image to a conversation.
            req.scene = SendMessageToWX.Req.WXSceneSession

            //调用api接口，发送数据到微信
            WeChatShare.getInstance(App.getAppContext()).getApi().sendReq(req)
        }
    }

    /**
     * Follows the same steps as share2WeChat but posts to the timeline scene, and it gets the API
     * from the view's activity.
     */
    fun share2pyq(view: IShareView) {
        val wxAPI = WeChatShare.getInstance(App.getInstance())
        if (!wxAPI.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信再分享哦")
            return
        }
        val bitmap = getScreenshot(view)
        if (null != bitmap) {
            //初始化WXImageObject和WXMediaMessage对象
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage(imgObj)
            msg.mediaObject = imgObj

            //设置缩略图
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true)
            bitmap.recycle()
            msg.thumbData = BitmapUtils.toJpegBytes(thumbBmp, true)

            //构造一个Req
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("img")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneTimeline

            //调用api接口，发送数据到微信
            WeChatShare.getInstance(view.getActivity()).getApi().sendReq(req)
        }
    }

    private fun buildTransaction(text: String?): String {
        // A null argument gives just the milliseconds; "img" gives "img" followed by them.
        return if (text == null) System.currentTimeMillis().toString() else text + System.currentTimeMillis()
    }

    fun share(view: IShareView) {
        // Item indexes map to 0 timeline, 1 chat, 2 Weibo, 3 forward, 4 save to album and 5
        // cancel. getActivity must not return null here.
        var shareDialog = ShareSheetDialog(true, true, view.getActivity()!!).apply {
            setOnShareItemClickListener {
                when (it) {
                    0 -> share2pyq(view)
                    1 -> share2WeChat(view)
                    2 -> share2WeBo(view)
                    3 -> {
                        // Saves the capture to a file named by the current milliseconds, then
                        // opens ForwardingActivity with type 3 and the saved path as the only
                        // entry.
                        val shareBitmap = getScreenshot(view)
                        val fileName = System.currentTimeMillis().toString() + ".jpg"
                        BitmapSaver.getInstance().saveBitmap(fileName, shareBitmap, object : BitmapSaver.SaveCallback {
                            override fun onSuccess(localFile: String) {
                                val getShareFile = BitmapSaver.getSavedPath(fileName)
                                val shareTypeData = ArrayList<String>().apply {
                                    add(getShareFile)
                                }
                                val shareCenter = ForwardingCenter(3, null, null, null, shareTypeData, null)
                                ForwardingActivity.start(context, shareCenter)
                            }

                            override fun onFail() {
                                ToastUtils.show("保存失败")
                            }
                        })

                    }
                    // Saves to the album only when the capture returned a bitmap.
                    4 -> getScreenshot(view)?.let {
                        BitmapSaver.saveToAlbum(it)
                    }
                    5 -> shareSheetDialog?.cancel()
                }
                // Runs after every item, including the forward, whose save callback arrives later.
                if (!isShareFinishActivity) {
                    shareSheetDialog?.dismiss()
                }
            }
        }
        // Cancelling the sheet, for example with back or item 5, closes the screen when
        // isShareFinishActivity is set.
        shareDialog.setOnCancelListener({
            if (isShareFinishActivity) {
                view.getActivity()?.finish()
            }
        })

        shareSheetDialog = shareDialog
        shareSheetDialog?.show()
    }

    /**
     * isLoading is true from subscribe until the stream finishes. Data is posted to isShowAdBean
     * and errors to isError, and the empty subscribe handlers keep errors from being rethrown.
     */
    fun getAds() {
        ApiRepository.fetchScaleAds()
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .compose(BaseEntityTransformer())
            .doOnNext { it -> isShowAdBean.value = it.data }
            .doOnError {
                isError.value = it
            }
            .subscribe({}, {})
            .isDisposed
    }


    /**
     * HealthLog, when present, updates healthLog and bestWeight, which recomputes bestFat.
     * shareInfo is set only when present, so earlier share data survives, and the whole response
     * is always posted.
     */
    fun getHealthDataDetail(logId: String, userId: String) {
        ApiRepository.fetchHealthDataDetail(logId, userId)
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .compose(BaseBeanCheckTransformer())
            .doOnNext {
                it.HealthLog?.let { setupHealthLog(it) }
                it.shareInfo?.let { shareBottomBean.value = it }
                healthLogDetailRes.value = it
            }
            .doOnError {
                isError.value = it
            }
            .subscribe({}, {})
            .isDisposed
    }

    fun getDealerHealthDataDetail(logId: String) {
        // Same flow as getHealthDataDetail, but the user id comes from userInfo, and orDefault
        // supplies a default when the id is null.
        ApiRepository.fetchDealerHealthDataDetail(logId, userInfo.value?.id.orDefault())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .compose(BaseBeanCheckTransformer())
            .doOnNext {
                it.HealthLog?.let { setupHealthLog(it) }
                it.shareInfo?.let { shareBottomBean.value = it }
                healthLogDetailRes.value = it
            }
            .doOnError {
                isError.value = it
            }
            .subscribe({}, {})
            .isDisposed
    }

    private fun setupHealthLog(healthLog: HealthLogBean) {
        this.healthLog.value = healthLog
        // Setting this value is what drives the bestFat mapping.
        bestWeight.value = healthLog.bestWeight
    }

    /**
     * Returns a fixed reference BMI string for each sex.
     */
    fun getBestBMI(isMale: Boolean): String {
        return if (isMale) "22.0" else "20.0"
    }

    val evaluationSexObserver = Observer<HealthReportAnalyzeResultBean> {
        if (it != null) {
            if (userInfo.value != null) {
                // A gender text equal to the given value maps to sex 1, and any other text maps to
                // 0.
                userInfo.value?.sex = if (it?.gender == "男") 1 else 0
            }
            // Changing a field alone does not notify observers, so the same object is set again to
            // emit it.
            userInfo.value = userInfo.value

        }
    }

    fun flipTipDialog(view: IShareView) {
        // Asks the server for the popup flag with type 1. The dialog opens only when noPopup is
        // false and the local health records have popup_weigh true; errors are ignored.
        MicroApi.getApi().loadNoPopup(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (!it.data.noPopup){
                    if (HealthRecordsRepository.getHealthRecords()?.popup_weigh == true){
                       showTiopDialog(view)
                    }
                }
            }
            .subscribe({}, {})
    }

    private fun showTiopDialog(view: IShareView) {
        // The title and confirm views both submit the opt-out when the box is checked and just
        // cancel otherwise. The title also sends consult request "410" every time it is tapped.
        NormalWarningDialog(view.getActivity()!!, R.layout.fragment_health_report_dialog, { viewDataBinding, dialog ->
            when (viewDataBinding) {
                is FragmentHealthReportDialogBinding -> {
                    viewDataBinding.check.setButtonDrawable(R.drawable.selector_health_report_dialog_rediobtn)
                    viewDataBinding.titleView.setOnClickListener {
                        viewDataBinding.check.apply {
                            if (isChecked) {
                                submitCheck(view, dialog)
                            } else {
                                dialog.cancel()
                            }
                        }
                        ConsultRequest.getInstance().consultLegacy("410") {
                        }
                    }
                    viewDataBinding.confirmView.setOnClickListener {
                        viewDataBinding.check.apply {
                            if (isChecked) {
                                submitCheck(view, dialog)
                            } else {
                                dialog.cancel()
                            }
                        }
                    }
                    // Tapping the buttons area toggles the checkbox, so the whole row acts as its
                    // label.
                    viewDataBinding.buttonsLayout.setOnClickListener {
                        viewDataBinding.check.apply {
                            setChecked(!isChecked)
                        }
                    }
                    viewDataBinding.content.text = "您的体脂率过高，为了保证您的身体健康，请使用变啦减脂技术进行减脂。"
                }
            }
        }).heightRatio(1.0f).show()
    }

    /**
     * Shows a loading dialog while addNoPopup(1) records the opt-out. Both success and error close
     * the loading dialog and the warning dialog, so the user is never left stuck in either one.
     */
    fun submitCheck(view: IShareView,dialog:NormalWarningDialog){
        val tipDialog = DialogHelper.showLoading(view.getActivity()!!, "加载中")
        tipDialog?.show()
        MicroApi.getApi().addNoPopup(1)
            .compose(BaseEntityTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                tipDialog?.cancel()
                dialog.cancel()
            }
            .doOnError {
                tipDialog?.cancel()
                dialog.cancel()
            }
            .subscribe({}, {})
            .isDisposed
    }
}
