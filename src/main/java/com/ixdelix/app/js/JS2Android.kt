/*
 * Exposes a set of native actions to web pages shown in a WebView: page scripts call the annotated
 * methods to share, pay, chat, save images, open app screens or read app values. WebView invokes
 * these methods on its own background thread, so most of them move UI work onto the main thread
 * via mHandler, mWebView.post, runOnUiThread, App.runOnMainThread or MainScope before touching
 * views or starting activities. Arguments usually arrive as JSON strings parsed with Gson or
 * org.json, and results go back through return values, `javascript:` URLs run in the page,
 * broadcasts, EventBus posts or chat SDK messages. The only state shared between methods is the
 * handler, the last converted share bitmap and the reused waiting dialog.
 */
package com.ixdelix.app.js

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.R
import com.ixdelix.app.activity.BasicDoctorInformationActivity
import com.ixdelix.app.activity.BrowserActivity
import com.ixdelix.app.activity.CoachUploadQRActivity
import com.ixdelix.app.activity.ContactListActivity
import com.ixdelix.app.activity.ConversationListActivity
import com.ixdelix.app.activity.CustomerDetailActivity
import com.ixdelix.app.activity.ForwardingAskActivity
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.activity.MedicalExamDetailActivity
import com.ixdelix.app.activity.NewEditActivity
import com.ixdelix.app.activity.NewSettingActivity
import com.ixdelix.app.activity.PostReduceFatActivity
import com.ixdelix.app.activity.SteelyardActivity
import com.ixdelix.app.activity.TaskCenterActivity
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.activity.bloodPressure.BindAndManualEntryActivity
import com.ixdelix.app.activity.circumference.AbdominalCircumferenceActivity
import com.ixdelix.app.activity.coach.ApplyAndAdvisoryActivity
import com.ixdelix.app.activity.evaluate.CoachEvaluationActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.community.postdiary.PostDiaryActivity
import com.ixdelix.app.app.fragment.BindCoachFragment
import com.ixdelix.app.app.homepage.MoreModulesFragment
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel
import com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel
import com.ixdelix.app.app.pay.bind.AddBankCardActivity
import com.ixdelix.app.app.pay.checkout.CheckoutCounterActivity
import com.ixdelix.app.app.pay.checkout.CheckoutCounterVm
import com.ixdelix.app.app.pay.withdraw.WithdrawToBankCardActivity
import com.ixdelix.app.activity.BindWeChatSettingActivity
import com.ixdelix.app.app.bean.event.EventHomeJump
import com.ixdelix.app.app.pay.withdraw.record.WithdrawalsRecordActivity
import com.ixdelix.app.app.shop.orderlist.MyOrderViewActivity
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.web.WebActivity
import com.ixdelix.app.widget.dialog.CancelDialog
import com.ixdelix.app.widget.dialog.InfoDialog
import com.ixdelix.app.widget.dialog.ReplaceCoachUpperLimitDialog
import com.ixdelix.app.widget.dialog.WaitingDialog
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.coachmodule.ui.view.manage.customerdetail.container.CustomerUserDetailFragment
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.extension.toast
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.ExecutorHelper
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.TimeUtilis
import com.ixdelix.dataserviceslibrary.WeightStepStore
import com.ixdelix.dataserviceslibrary.bean.JsUrlLinkBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo
import com.ixdelix.dataserviceslibrary.bean.communitymodule.BookBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEntry
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEvent
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.pay.PayProductInfo
import com.ixdelix.dataserviceslibrary.bean.user.contacts.ContactNetBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.WeChatPayBean
import com.ixdelix.dataserviceslibrary.huanxin.domain.convertToContactsInfoData
import com.ixdelix.dataserviceslibrary.imageviewer.ImageViewerActivity
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.applySchedulers
import com.ixdelix.dataserviceslibrary.repositories.subscribeSafe
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarContainerFragment
import com.ixdelix.peripheral.wristbandmodule.ui.sleep.BandSleepFragment
import com.ixdelix.tangba.activity.RecordActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.dratavan.android.lib.extension.safeBoolean
import com.dratavan.android.lib.extension.safeFloat
import com.dratavan.android.lib.extension.safeInt
import com.dratavan.android.lib.extension.safeString
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject


class JS2Android(
        internal val mActivity: Activity, internal val mWebView: WebView,
        private val mRootView: View
) {

    /**
     * Bound to the Looper of the thread that constructs this object. Posting to it moves work off
     * the WebView background thread on which bridge calls arrive.
     */
    internal var mHandler: Handler = Handler()

    /**
     * Holds the bitmap converted from the image that getBitmap loaded most recently. It is
     * replaced on each successful load, and it is set before the page is told
     * `onShareListener('1')`.
     */
    internal var mBitmap: Bitmap? = null

    /**
     * Created on first use by showWaitingDialog and then reused, so at most one waiting dialog
     * from this object is on screen.
     */
    private var mWaitingDialog: WaitingDialog? = null

    /**
     * Stays null unless assigned from outside this class, because no method here sets it.
     */
    internal var mUnderAgeMessageDialog: CancelDialog? = null

    /**
     * 分享链接
     */
    @JavascriptInterface
    fun ixdelixShareUrl(tittle: String?, icon: String?, url: String?, desc: String?) {
        // Loading and sharing run on the handler's thread. A null icon becomes an empty string, so
        // loadBitmap always gets a non-null source.
        mHandler.post {
            CommonUtils.loadBitmap(icon ?: "", mActivity) { bitmap ->
                val helper = WeChatShare.getInstance(mActivity)
                // The share is built inside the loadBitmap callback, so it waits for the icon
                // bitmap. The easeui notification icon resource is passed alongside the loaded
                // bitmap, and the last argument is always 0.
                helper.share(helper.newWebpageContent(tittle, desc, url,
                        com.hyphenate.easeui.R.drawable.umeng_push_notification_default_large_icon, bitmap), 0)
            }
        }
    }

    /**
     * 分享图片
     */
    @JavascriptInterface
    fun ixdelixShareImage(imageUrl: String) {
        // Hands the URL to getBitmap on the handler's thread, because Glide must be started from
        // the main thread.
        mHandler.post { getBitmap(imageUrl) }
    }

    /**
     * Reports the outcome to the page by calling its global onShareListener. An empty URL answers
     * '0' at once. Otherwise Glide loads asynchronously and answers '1' only after mBitmap is
     * filled. Only onResourceReady is overridden, so a failed load sends no answer at all.
     */
    private fun getBitmap(imageUrl: String) {
        LogUtils.error(imageUrl)
        var drawable: Drawable? = null
        if (TextUtils.isEmpty(imageUrl)) {
            mWebView.loadUrl("javascript:onShareListener('0')")
        } else {
            Glide.with(mActivity).load(imageUrl).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    drawable = resource
                    mBitmap = drawable2Bitmap(resource)
                    mWebView.loadUrl("javascript:onShareListener('1')")
                }
            })
        }
    }

    /**
     * Drawable转Bitmap
     *
     * @param drawable
     */
    internal fun drawable2Bitmap(drawable: Drawable): Bitmap {
        // The drawable must report a positive intrinsic size. Drawables without one return -1, and
        // Bitmap.createBitmap rejects widths or heights that are zero or less.
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // A non-opaque drawable keeps an alpha channel at 4 bytes per pixel. An opaque one uses
        // RGB_565 at 2 bytes per pixel, so a 100×100 image takes 40,000 bytes instead of 20,000.
        val config = if (drawable.opacity != PixelFormat.OPAQUE)
            Bitmap.Config.ARGB_8888
        else
            Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(w, h, config)
        val canvas = Canvas(bitmap)
        // Bounds must match the bitmap before draw. With the default empty bounds the drawable
        // would paint nothing onto the canvas.
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Loads the URL with Glide on the handler's thread and passes the converted bitmap to
     * BitmapSaver once the resource is ready. As in getBitmap, a failed load does nothing.
     */
    @JavascriptInterface
    fun savePicture(url: String) {
        var drawable: Drawable? = null
        LogUtils.error(url)
        mHandler.post {
            Glide.with(mActivity).load(url).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    drawable = resource
                    BitmapSaver.save(drawable2Bitmap(resource))
                }
            })
        }
    }

    /**
     * Not exposed to the page. Native code calls it to run the page's own stopAudio function
     * through a `javascript:` URL.
     */
    fun stopAudio() {
        mWebView.loadUrl("javascript:stopAudio()")
    }

    /**
     * Expects a JSON object carrying both imageUrl and isShowImage. For example,
     * {"imageUrl":"a.png","isShowImage":true} opens the image viewer on that single image at index
     * 0, while false starts the share path instead.
     */
    @JavascriptInterface
    fun webjs_ixdelixShareImage(json: String) {
        val jsonArgs = CommonUtils.parseJsonObject(json)
        val imageUrl = jsonArgs.getAsJsonPrimitive("imageUrl").asString
        val isShowImage = jsonArgs.getAsJsonPrimitive("isShowImage").asBoolean
        if (imageUrl == null) return
        if (isShowImage) {
            // mWebView.post runs the block on the WebView's UI thread, which the image viewer
            // activity start needs.
            mWebView.post {
                ImageViewerActivity.start(mActivity, arrayListOf(imageUrl), 0, false)
            }
        } else {
            mWebView.post {
                // Goes through ixdelixShareImage, so the image is loaded and the page is notified
                // via onShareListener.
                ixdelixShareImage(imageUrl)
            }
        }
    }

    @JavascriptInterface
    fun webjs_ixdelixShareUrlWithData(json: String) {
        // Every key is optional, so absent keys become null. The JSON key "link" becomes the url
        // argument, and the arguments are passed in the order title, icon, url, desc that
        // ixdelixShareUrl declares.
        val jsonArgs = CommonUtils.parseJsonObject(json)
        val tittle = jsonArgs.getAsJsonPrimitive("title")?.asString
        val link = jsonArgs.getAsJsonPrimitive("link")?.asString
        val icon = jsonArgs.getAsJsonPrimitive("icon")?.asString
        val desc = jsonArgs.getAsJsonPrimitive("desc")?.asString
        ixdelixShareUrl(tittle, icon, link, desc)
    }

    @JavascriptInterface
    fun jumpToIxdelixServePage() {
        // Sets the provider's unread count to 1 when the stored invite-consult info has its invite
        // tag, and to 0 otherwise. Nothing happens when no provider is registered.
        val p = UserConfigProvider.getInstance()
        if (p.getInviteConsultInfo().hasInviteTag) {
            ProviderManager.ixdelixProvider?.setUnreadCount(1)
        } else {
            ProviderManager.ixdelixProvider?.setUnreadCount(0)
        }
    }

    @JavascriptInterface
    fun webjs_enterIntoNewWindowWithNav(json: String) {
        // The url key is required: when it is missing nothing opens. The title may be null.
        val jsonArgs = CommonUtils.parseJsonObject(json)
        val tittle = jsonArgs.getAsJsonPrimitive("title")?.asString
        val nextUrl = jsonArgs.getAsJsonPrimitive("url")?.asString
        nextUrl?.let {
            mHandler.post { WebActivity.launch(mActivity, it, tittle, false) }
        }
    }

    @JavascriptInterface
    fun enterIntoEditPersonalInformation() {
        val edit: Intent
        LogUtils.debug("____asdasdasd")
        // Chooses the edit screen by role: doctors get BasicDoctorInformationActivity and everyone
        // else gets NewEditActivity. The activity is started straight from the calling thread,
        // without posting.
        if (UserConfigProvider.get().isDoctor()) {
            LogUtils.debug("____asdasdasd1")
            edit = Intent(mActivity, BasicDoctorInformationActivity::class.java)
        } else {
            LogUtils.debug("____asdasdasd2")
            edit = Intent(mActivity, NewEditActivity::class.java)
        }
        mActivity.startActivity(edit)
    }

    @JavascriptInterface
    fun enterIntoNewWindow(url: String) {
        // Opens the URL in the full-screen web page on the handler's thread.
        mHandler.post { FullScreenWebActivity.start(mActivity, url) }
    }

    @JavascriptInterface
    fun webjs_enterAddNewPost(i: Int) {
        LogUtils.info("webjs_enterAddNewPost     :        " + i)
        when (i) {
            0 -> {
                ForwardingActivity.start(mActivity, ForwardingCenter(0, "", null, null, null, null))
            }
            1 -> {
                val intent = Intent(mActivity, PostDiaryActivity::class.java)
                mActivity.startActivity(intent)
            }
            2 -> {
                val intent = Intent(mActivity, ForwardingAskActivity::class.java)
                mActivity.startActivity(intent)
            }
        }
    }

    /**
     * Shared by webjs_goEvaluateCoach. It adds the evaluation type, the header text and the target
     * user id as a string, then starts the given intent.
     */
    private fun go2Evaluation(userId: Int, intent: Intent, type: Int, topTitle: String) {
        intent.putExtra("type", type)
        intent.putExtra("topTitle", topTitle)
        intent.putExtra("toUserId", userId.toString())
        mActivity.startActivity(intent)
    }

    /**
     * A new InfoDialog is built on every call, so the isShowing check only guards this fresh
     * instance.
     */
    private fun showUserLimitDialog(msg: String) {
        val dialog = InfoDialog(mActivity, "提示", msg,
                "我知道了", R.drawable.img_warming)
        if (!dialog.isShowing)
            dialog.show()
    }

    /**
     * Shows fixed text for the daily switch limit. The first line of the message breaks over three
     * lines with embedded newlines.
     */
    internal fun showReplaceCoachUpperLimitTodayDialog() {
        val dialog = ReplaceCoachUpperLimitDialog(mActivity)
        val msg1 = dialog.msgText
        val msg2 = dialog.msg2Text
        msg1.text = "今日切换管理师次数已达上限\n结束咨询后将无法接入\n任何管理师"
        msg2.text = "如仍需切换管理师，请明日再试"
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Same dialog as the daily variant, but both texts come from string resources.
     */
    internal fun showReplaceCoachUpperLimitAllDialog() {
        val dialog = ReplaceCoachUpperLimitDialog(mActivity)
        val msg1 = dialog.msgText
        val msg2 = dialog.msg2Text
        msg1.text = mActivity.resources.getString(R.string.tips_title_replace_coach_upper_limit_all)
        msg2.text = mActivity.resources.getString(R.string.tips_tip_replace_coach_upper_limit_all)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * If the dialog is already visible, the call leaves it and its current message unchanged.
     */
    internal fun showWaitingDialog(message: String) {
        if (mWaitingDialog == null) {
            mWaitingDialog = WaitingDialog(mActivity)
        }
        if (mWaitingDialog != null && !mWaitingDialog!!.isShowing) {
            mWaitingDialog?.showMessage(message)
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it with nothing open is
     * harmless.
     */
    internal fun hideWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog!!.isShowing) {
            mWaitingDialog?.dismiss()
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input. saveImage wraps this call
     * in a catch, so such input yields no bitmap.
     */
    private fun getImageByBase64(imageBase64: String): Bitmap {
        val decodedString = Base64.decode(imageBase64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    /**
     * Runs a blocking OkHttp request, so it must be called off the main thread; saveImage does
     * that through its executor. The response is closed by use. The result is null after an
     * IOException or when there is no body, and BitmapFactory gives null for bytes that are not an
     * image.
     */
    private fun getImageByUrl(url: String): Bitmap? {
        try {
            val request = Request.Builder()
                    .get()
                    .url(url)
                    .build()
            val call = httpClient.newCall(request)
            call.execute().use { response ->
                val responseBody = response.body
                if (responseBody != null) {
                    val `is` = responseBody.byteStream()
                    return BitmapFactory.decodeStream(`is`)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 保存图片，支持 base64 数据和网络地址
     */
    private fun saveImage(imageUrl: String) {
        // The download or decode happens on an executor thread, keeping the blocking network call
        // off the thread that called the bridge.
        ExecutorHelper.getInstance().getExecutor().execute {

            // Any string containing "base64," is treated as a data URL. For example,
            // "data:image/png;base64,AAAA" splits into ["data:image/png;base64", "AAAA"], and
            // index 1 is the payload that gets decoded.
            val bitmap = if (imageUrl.contains("base64,")) {
                try {
                    // Trailing empty pieces are dropped first, so "data:x;base64," leaves one
                    // element and index 1 throws. The catch turns that, or any decode failure,
                    // into a null bitmap.
                    getImageByBase64(imageUrl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
                } catch (e: Exception) {
                    null
                }
            } else {
                getImageByUrl(imageUrl)
            }
            // Nothing is saved when decoding or downloading fails.
            if (bitmap != null) {
                BitmapSaver.save(bitmap)
            }
        }
    }

    @JavascriptInterface
    fun webjs_drawCommission() {
        // Opens the withdraw-to-bank-card screen on the handler's thread.
        mHandler.post { mActivity.startActivity(Intent(mActivity, WithdrawToBankCardActivity::class.java)) }
    }

    @JavascriptInterface
    fun webjs_goMyOrderList() {
        // Opens the order list screen on the handler's thread.
        mHandler.post { mActivity.startActivity(Intent(mActivity, MyOrderViewActivity::class.java)) }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun webjs_goCustomerStudentInfo(content: String) {
        // All five keys are required: JSONObject.getString and getInt throw JSONException for a
        // missing key, and the method declares that exception. userId must be numeric.
        val jsonObject = JSONObject(content)
        val reduceStage = jsonObject.getString("reduceStage")
        val userId = jsonObject.getInt("userId")
        val headImage = jsonObject.getString("headImage")
        val nickname = jsonObject.getString("nickname")
        val gender = jsonObject.getString("gender")

        CustomerDetailActivity.intentTo(mActivity, userId, nickname, headImage, gender, reduceStage)
    }

    @JavascriptInterface
    fun webjs_metaWellVipCommonsJumpByType(json: String) {

        // "type" is read as a string and then parsed, so {"type":2} and {"type":"2"} both select
        // case 2. A value that is not numeric parses to null and matches no branch.
        val type = CommonUtils.parseJsonObject(json).get("type").asString?.let { CommonUtils.parseIntOrNull(it) }
        LogUtils.debug("_____$type")
        when (type) {

            1 -> {
                mActivity.startActivity(Intent(mActivity, TaskCenterActivity::class.java))
            }
            2 -> {
                // Case 2 checks in order: a reported-and-limited account gets the limit dialog, a
                // forbidden account gets BindCoachFragment, and only then is the weighing page
                // opened.
                if (AppLocalData.isWeightIsLimited) {
                    showUserLimitDialog("您的账号被其他用户举报\n暂时无法上秤")
                } else if (AppLocalData.isWeightForbidden) {
                    BindCoachFragment.start(mActivity, 1)
                } else {
                    val userConfig = UserConfigProvider.getInstance()
                    // True only when the user identity is "user with coach" and the network is
                    // connected. Offline users with a coach skip the principles check entirely.
                    val isNoPermisstion = userConfig
                            .getUserIdentity() == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH && NetworkUtils2.isNetworkConnected(mActivity)
                    if (isNoPermisstion) {
                        val config = UserConfigProvider.getInstance()
                        // 需要先同意相关章程
                        val principle = config.getPrinciplesInfo()?.find { data -> data.category == 4 }
                        if (principle != null && !principle.hasAgreed)
                            PrinciplesDialog(mActivity, 1).apply {
                                setConfirmCallback {
                                    // The same launch call as the other two paths, so agreeing in
                                    // the dialog ends on the same page.
                                    BLBaseActivity.startFragmentActivity(
                                            mActivity,
                                            null,
                                            MoreModulesFragment::class.java,
                                            WeightExperimentActivity::class.java,
                                            0x124
                                    )
                                }
                                show()
                            }
                        else {
                            BLBaseActivity.startFragmentActivity(
                                    mActivity,
                                    null,
                                    MoreModulesFragment::class.java,
                                    WeightExperimentActivity::class.java,
                                    0x124
                            )
                        }
                    } else
                        BLBaseActivity.startFragmentActivity(
                                mActivity,
                                null,
                                MoreModulesFragment::class.java,
                                WeightExperimentActivity::class.java,
                                0x124
                        )
                }
            }
            4 -> {
                val intent = Intent(mActivity, PostDiaryActivity::class.java)
                mActivity.startActivity(intent)
            }

            // Cases are matched by value, so writing 3 after 4 does not change the outcome.
            3 -> {
                UrineKetoneActivity.intentTo(mActivity)
            }

            5 -> {
                val intent = Intent(mActivity, AbdominalCircumferenceActivity::class.java)
                mActivity.startActivity(intent)
            }
            6 -> {
                val intent = Intent(mActivity, MedicalExamDetailActivity::class.java)
                // The status extra puts MedicalExamDetailActivity in its add mode rather than
                // showing an existing exam.
                intent.putExtra("status", MedicalExamDetailActivity.MedicalExamModel.MODEL_ADD)
                mActivity.startActivity(intent)
            }

            20 -> {
                mActivity.startActivity(Intent(mActivity, BindWeChatSettingActivity::class.java))
            }
            21 -> {
                // Fetches the user and, once the request completes, picks the page by dealerRole
                // read inside the callback: 0 opens the VIP level page, 1 the business info form.
                // Any other value opens nothing.
                RepositoryFactory.usrRepository.getUser(false).applySchedulers().subscribeSafe {
                    when (dealerRole) {
                        0 -> BRouters.VipLevel.navigationWrapActivity(mapOf("miniType" to 2))
                        1 -> BRouters.FillInBusinessInfo.navigationWrapActivity(mapOf("title" to "填写商务信息"))
                    }
                }
            }
            30 -> {
                mActivity.startActivity(Intent(mActivity, BindAndManualEntryActivity::class.java))
            }
            31 -> {
                BRouters.SugarLoadCalculatorActivity.navigation(mActivity)
            }

            32 -> {
                // Starts a blood record prefilled with the current time.
                RecordActivity.start(mActivity, DateBloodInfo(testTime = TimeUtilis.currentTime()))
            }

            33 -> {
                // The user id is parsed to Int. An id that is not numeric puts null under
                // "studentUserId".
                BRouters.ProgressDetailActivity.navigation(bundle = bundleOf(
                        "studentUserId" to CommonUtils.parseIntOrNull(UserConfigProvider.getInstance().getUserId())))
            }
            34 -> {
                // With sport enabled, the step module is opened by route with request code 100, so
                // its result returns to mActivity. Otherwise the settings screen opens.
                if (AppLocalData.enableSport) {
                    ARouter.getInstance().build("/RememberStepModule/STEP_ACTIVITY").navigation(mActivity, 100)
                } else {
                    NewSettingActivity.intentTo(mActivity)
                }
            }

            35 -> {
                DayCalorieDetailActivity.launch(mActivity)
            }
            36 -> {
                // A fresh FunctionsViewModel is created for each call, outside any ViewModelStore.
                FunctionsViewModel().openStressRatio()
            }
            37 -> {
                BandCalendarContainerFragment.launch(mActivity, BandSleepFragment::class.java)
            }
        }
    }

    @JavascriptInterface
    fun webjs_goHomePage() {
        // Triggers the provider's onResume, if a provider is registered.
        ProviderManager.ixdelixProvider?.onResume()
    }

    /**
     * 隐藏评论框
     */
    @JavascriptInterface
    fun ixdelixHideComment() {
        // Hides the comment layout only if the activity's layout contains it; findViewById returns
        // null otherwise.
        mHandler.post {
            mActivity.findViewById<View>(R.id.layout_comment_dialog)?.visibility = View.GONE
        }
    }

    @JavascriptInterface
    fun binlacCopy(string: String) {
        // The clipboard is written on the handler's thread. Each call replaces the previous
        // clipboard text.
        mHandler.post {
            val cmb = mActivity.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = string
        }
    }

    @JavascriptInterface
    fun webjs_selectHomeControllerWithIndex(index: Int) {
        // Acts only when a HomePage is alive. Every other activity is finished, then the top
        // activity is checked again, and the tab jump runs 200 ms later on the main handler.
        if (App.getInstance().hasActivity(HomePage::class.java)) {
            App.getInstance().finishOthersExceptClass(HomePage::class.java)
            val ac = App.getInstance().getTopActivity()
            if (ac is HomePage) {
                App.getMainHandler().postDelayed({ ac.jumpToIndex(EventHomeJump(index)) }, 200)
            }
        }
    }

    @JavascriptInterface
    fun webjs_startIPSpay(payJson: String) {
        // The JSON string is handed unchanged to payWithSpay on the main thread.
        App.runOnMainThread(Runnable { WeChatShare.getInstance(mActivity).payWithSpay(mActivity, payJson) })
    }

    @JavascriptInterface
    fun webjs_payFromCashier(dataJson: String?) {
        if (dataJson != null)
            mActivity.runOnUiThread {
                val jsonObject = JsonParser().parse(dataJson).asJsonObject
                val orderNo = jsonObject.getAsJsonPrimitive("orderNo").asString
                val paymentFee = jsonObject.getAsJsonPrimitive("paymentFree").asString
                val product = jsonObject.getAsJsonPrimitive("product").asString
                val productImg = jsonObject.getAsJsonPrimitive("productImg").asString
                val paySuccessRedirectUri = jsonObject.getAsJsonPrimitive("paySuccessRedirectUri").asString
                val appid = jsonObject.getAsJsonPrimitive("appid").asString
                CheckoutCounterActivity.start(mActivity, orderNo, paymentFee, product, productImg, appid,
                        paySuccessRedirectUri)
            }
    }

    @JavascriptInterface
    fun webjs_startBLWechatPay(payJson: String) {
        // Gson parse errors are caught and logged, so bad JSON never reaches pay. A successful
        // parse starts payment on the main thread.
        try {
            val wxPayBean = Gson().fromJson(payJson, WeChatPayBean::class.java)
            App.runOnMainThread(Runnable { WeChatShare.getInstance(mActivity).pay(wxPayBean) })
        } catch (e: Exception) {
            LogUtils.error(e.toString())
        }

    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun webjs_immediatelyConsultFromReduceFatStory(sources: String) {
        // The sources argument is not used. The call only reruns jumpToIxdelixServePage on the
        // handler's thread.
        mHandler.post {
            jumpToIxdelixServePage()
        }
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun webjs_immediatelyConsultBuy() {
        mHandler.post {
            // Always sets the unread count to 1, with no invite-tag check.
            ProviderManager.ixdelixProvider?.setUnreadCount(1)
        }
    }

    @JavascriptInterface
    fun webjs_enterAddNewPostToCommunity(json: String) {

        // The JSON needs an integer "type". Types 0–2 behave like webjs_enterAddNewPost. 3
        // preselects a topic, 4 opens the fat-loss post with its before and after images, and 5
        // forwards the "data" object as a JSON string extra.
        val jsonArgs = JsonParser().parse(json).asJsonObject

        val type = jsonArgs.getAsJsonPrimitive("type").asInt
        when (type) {
            0 -> {
                ForwardingActivity.start(mActivity, ForwardingCenter(0, "", null, null, null, null))
            }

            1 -> {
                val intent = Intent(mActivity, PostDiaryActivity::class.java)
                mActivity.startActivity(intent)
            }

            2 -> {
                val intent = Intent(mActivity, ForwardingAskActivity::class.java)
                mActivity.startActivity(intent)
            }

            3 -> {
                // Every "#" is removed from the topic title, so "#Diet#" becomes "Diet" before it
                // is wrapped in a one-item BookBean list.
                val topicTitle = jsonArgs.getAsJsonPrimitive("topicTitle").asString.replace("#", "")
                val topicId = jsonArgs.getAsJsonPrimitive("topicId").asInt
                val listData = ArrayList<BookBean>().apply {
                    add(BookBean(topicTitle, topicId, "", 0))
                }
                ForwardingActivity.start(mActivity, ForwardingCenter(0, "", null, null, null, listData))
            }
            4 -> {
                val topicContent = jsonArgs.getAsJsonPrimitive("topicContent").asString
                val beforeImage = jsonArgs.getAsJsonPrimitive("beforeImage").asString
                val afterImage = jsonArgs.getAsJsonPrimitive("afterImage").asString
                val intent = Intent(mActivity, PostReduceFatActivity::class.java)
                intent.putExtra("topicContent", topicContent)
                intent.putExtra("before", beforeImage)
                intent.putExtra("after", afterImage)
                mActivity.startActivity(intent)
            }
            5 -> {
                val intent = Intent(mActivity, PostDiaryActivity::class.java)
                intent.putExtra("json", jsonArgs.get("data").asJsonObject.toString())
                mActivity.startActivity(intent)
            }
        }
    }

    @JavascriptInterface
    fun webjs_metaWellVipBuyGoodsList(json: String) {
        "该功能正在维护".toast()
    }

    @JavascriptInterface
    fun webjs_backToShoppingMallHome() {
        // Finishes every activity except HomePage, on the handler's thread.
        mHandler.post {
            App.getInstance().finishOthersExceptClass(HomePage::class.java)
        }
    }

    /**
     * 绑定服务管理师后进入聊天
     */
    @JavascriptInterface
    fun webjs_bindServiceCoach(json: String) {
        // Expects data.contactInfo as an object and data.dealerCode as a string. The cache is
        // updated synchronously first, then the user is refreshed with getUser(true), and the chat
        // opens only after the contact update emits.
        val jsonObject = CommonUtils.parseJsonObject(json)
        val data = jsonObject.getAsJsonObject("data")
        val constantInformation = data.getAsJsonObject("contactInfo").toString()
        val dealerCode = data.getAsJsonPrimitive("dealerCode").asString
        val info = Gson().fromJson(constantInformation, ContactNetBean::class.java)
        // When userInfo is null, apply is skipped and the cache stays null. When present, the
        // dealer code, the fill flag "1" and the contact's is_dealer value are written into it.
        AppJsonCache.userInfo = AppJsonCache.userInfo?.apply {
            this.dealer_code = dealerCode
            this.is_fill_dealer_code = "1"
            this.upperDealerRole = info.is_dealer
        }
        RepositoryFactory.usrRepository.getUser(true).applySchedulers().subscribeSafe()

        val contactsRepository = RepositoryFactory.contactsRepository
        contactsRepository.updateContact(info.convertToContactsInfoData()).applySchedulers()
                .subscribeSafe { val contactsInfo = this ?: return@subscribeSafe
                    ProviderManager.ixdelixProvider?.goChatActivity(EMMessage.ChatType.Chat, contactsInfo.huanxinID)
                    mActivity.finish()
                }
    }

    /**
     * 执行切换管理师
     */
    @JavascriptInterface
    fun webjs_changeServiceCoach(json: String) {
        // The userId must be an integer. It is converted back to a string for the coach provider's
        // chat call, and nothing happens without a provider.
        val jsonObject = CommonUtils.parseJsonObject(json)
        val userId = jsonObject.getAsJsonPrimitive("userId").asInt
        val provider = ProviderManager.coachDataProvider
        provider?.openCoachChat(userId.toString())
    }

    @JavascriptInterface
    fun ixdelixShare() {
        // Asks the page to run its own shareInfo function; the page decides what to share.
        mHandler.post { mWebView.loadUrl("javascript:shareInfo()") }
    }

    @JavascriptInterface
    fun ixdelixShowClose() {
        // Closes the hosting activity on the handler's thread.
        mHandler.post { mActivity.finish() }
    }

    @JavascriptInterface
    fun webjs_shareUrl(json: String) {
        // All five keys are required, using the names "tittle", "content" (for the description)
        // and "icon_url". shareType 0 delegates to ixdelixShareUrl, 1 loads the icon and shares
        // from the calling thread, and other values are ignored.
        val jsonArgs = JsonParser().parse(json).asJsonObject
        val url = jsonArgs.getAsJsonPrimitive("url").asString
        val tittle = jsonArgs.getAsJsonPrimitive("tittle").asString
        val desc = jsonArgs.getAsJsonPrimitive("content").asString
        val icon = jsonArgs.getAsJsonPrimitive("icon_url").asString
        val shareType = jsonArgs.getAsJsonPrimitive("shareType").asInt
        when (shareType) {
            0 -> ixdelixShareUrl(tittle, icon, url, desc)
            1 -> {
                if (url != null)
                    CommonUtils.loadBitmap(icon, mActivity) { bitmap ->
                        val helper = WeChatShare.getInstance(mActivity)
                        helper.share(helper.newWebpageContent(tittle, desc, url,
                                com.hyphenate.easeui.R.drawable.umeng_push_notification_default_large_icon, bitmap), 0)
                    }
            }
        }
    }

    /**
     * 设置标题
     */
    @JavascriptInterface
    fun ixdelixSetWindowTitle(tittle: String) {
        // The title is set only when the host is a BrowserActivity; other hosts ignore it.
        mHandler.post {
            if (mActivity is BrowserActivity) {
                (mActivity as BrowserActivity).setTittle(tittle)
            }
        }
    }

    @JavascriptInterface
    fun ixdelixLocationState() {
        mHandler.post {
            // The request is made only when neither coarse nor fine location is granted. The
            // result arrives in mActivity's onRequestPermissionsResult with request code 200.
            if (ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 定位权限
                ActivityCompat.requestPermissions(mActivity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 200)
            }
        }
    }

    @JavascriptInterface
    fun getUrlParams(): String {
        // Returns synchronously to the page: the string from RequestSigner is the call's return
        // value in JavaScript.
        return RequestSigner.getInstance().signedParam()
    }

    @JavascriptInterface
    fun goToScaleDetail() {
        // The GO_DETAIL flag makes the scale screen open its detail view. Its result returns to
        // mActivity under request code 100.
        val intent = Intent(mActivity, SteelyardActivity::class.java)
        intent.putExtra("GO_DETAIL", true)
        mActivity.startActivityForResult(intent, 100)
    }

    @JavascriptInterface
    fun freeConsultToCocahWithUserId(ixdelixId: String, isMoveMentId: Int) {
        // isMoveMentId 0 passes false and any other value passes true. The source is always "--".
        if (isMoveMentId == 0) {
            ApplyAndAdvisoryActivity.startApplyAndAdvisoryActivity(mActivity, false, ixdelixId, "--")
        } else {
            ApplyAndAdvisoryActivity.startApplyAndAdvisoryActivity(mActivity, true, ixdelixId, "--")
        }
    }

    @JavascriptInterface
    fun webjs_bindBankCard() {
        mHandler.post { mActivity.startActivity(Intent(mActivity, AddBankCardActivity::class.java)) }
    }

    @JavascriptInterface
    fun webjs_recordOfDrawCommission() {
        mHandler.post { mActivity.startActivity(Intent(mActivity, WithdrawalsRecordActivity::class.java)) }
    }

    @JavascriptInterface
    fun webjs_refreshOrderListStatus(json: String) {
        // The page's JSON is forwarded unchanged in the order-list refresh broadcast.
        BroadcastManager.sendJson(mActivity, json, "BROADCAST_ACTION_REFRESH_MY_ORDER_LIST")
    }

    @JavascriptInterface
    fun webjs_blStartPlayVideoUrlWithData(json: String) {
        // The videoUrl key is optional, and nothing happens without it. The title and description
        // are passed as empty strings.
        CommonUtils.parseJsonObject(json).getAsJsonPrimitive("videoUrl")?.let {
            it.asString?.let {
                blStartPlayVideoUrl(it, "", "")
            }
        }
    }

    @JavascriptInterface
    fun blStartPlayVideoUrl(url: String, tittle: String, dec: String) {
        // Opens the URL in WebActivity on the UI thread.
        mActivity.runOnUiThread {
            WebActivity.launch(mActivity, url, tittle, false)
        }
    }

    /**
     * 评论回调
     */
    @JavascriptInterface
    fun webjs_commentCallBack(json: String?) {
        // Broadcasts CommunityEntry(1, topicId, 1). In this file's other community callbacks the
        // first argument is 0 for praise and 3 for attention.
        json?.let {
            val jsonArgs = JsonParser().parse(json).asJsonObject
            val topicId = jsonArgs.getAsJsonPrimitive("topicId").asInt
            BroadcastManager.sendJson(mActivity, Gson().toJson(CommunityEntry(1, topicId, 1)), "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE")
        }
    }

    /**
     * 关注回调
     */
    @JavascriptInterface
    fun webjs_attentionCallBack(dataJson: String) {
        val jsonArgs = JsonParser().parse(dataJson).asJsonObject
        // Both userId and attentionOperation must be integers. They are broadcast as
        // CommunityEntry(3, userId, attentionOperation).
        val userId = jsonArgs.getAsJsonPrimitive("userId").asInt
        val attentionOperation = jsonArgs.getAsJsonPrimitive("attentionOperation").asInt

        BroadcastManager.sendJson(mActivity, Gson().toJson(CommunityEntry(3, userId, attentionOperation)), "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE")
    }

    /**
     * 分享回调
     * {
     * topicId	Number	话题id
     * topicTitle	String	话题标题
     * topicContent	String	话题内容
     * topicIconUrl	String	话题图片地址
     * topicUrl
     */
    @JavascriptInterface
    fun webjs_shareCallBack(dataJson: String) {
        // All keys are optional. Sharing happens only when topicIconUrl is present, since the
        // share starts inside the icon's load callback.
        val jsonObject = JsonParser().parse(dataJson).asJsonObject
        val topicId = jsonObject.getAsJsonPrimitive("topicId")?.asInt
        val topicTitle = jsonObject.getAsJsonPrimitive("topicTitle")?.asString
        val topicContent = jsonObject.getAsJsonPrimitive("topicContent")?.asString
        val topicIconUrl = jsonObject.getAsJsonPrimitive("topicIconUrl")?.asString
        val topicUrl = jsonObject.getAsJsonPrimitive("topicUrl")?.asString
        mHandler.post {
            topicIconUrl?.let {
                CommonUtils.loadBitmap(it, mActivity) { bitmap ->
                    val helper = WeChatShare.getInstance(mActivity)
                    helper.share(helper.newWebpageContent(topicTitle, topicContent, topicUrl,
                            com.hyphenate.easeui.R.drawable.umeng_push_notification_default_large_icon, bitmap), 0)
                }
            }
        }
    }

    /**
     * 点赞
     */
    @JavascriptInterface
    fun webjs_praiseCallBack(dataJson: String?) {
        dataJson?.let {
            val jsonObject = JsonParser().parse(dataJson).asJsonObject
            // Broadcasts CommunityEntry(0, topicId, praiseOperation). A null argument sends
            // nothing.
            val topicId = jsonObject.getAsJsonPrimitive("topicId").asInt
            val praiseOperation = jsonObject.getAsJsonPrimitive("praiseOperation").asInt
            BroadcastManager.sendJson(mActivity, Gson().toJson(CommunityEntry(0, topicId, praiseOperation)), "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE")
        }
    }

    @JavascriptInterface
    fun webjs_enterAddNewPost() {
        // Same as code 0 of the overloaded webjs_enterAddNewPost.
        ForwardingActivity.start(mActivity, ForwardingCenter(0, "", null, null, null, null))
    }

    @JavascriptInterface
    fun webjs_goDiscoveryItem(dataJson: String) {
        // The activity is finished before the JSON is read, so the community jump targets whatever
        // screen is left. For example, selectDiscoveryId 1 gives index 1, subIndex 1, and an id
        // outside 0–4 only closes the page.
        mActivity.finish()
        val jsonObject = JsonParser().parse(dataJson).asJsonObject
        val selectDiscoveryId = jsonObject.getAsJsonPrimitive("selectDiscoveryId")?.asInt
        val selectedTagId = jsonObject.getAsJsonPrimitive("selectedTagId")?.asInt

        when (selectDiscoveryId) {
            0 -> {
                CommunityEvent.jumpCommunityPage(index = 1)
            }
            1 -> {
                CommunityEvent.jumpCommunityPage(index = 1, subIndex = 1)
            }
            2 -> {
                CommunityEvent.jumpCommunityPage(index = 2, subIndex = 0)
            }
            3 -> {
                CommunityEvent.jumpCommunityPage(index = 1, subIndex = 2)
            }
            4 -> {
                CommunityEvent.jumpCommunityPage(index = 3, subIndex = null)
            }
        }
    }

    /**
     * 进入群聊页面
     *
     * @param json
     */
    @JavascriptInterface
    fun webjs_enterGroupChat(json: String) {
        // Any missing level yields a null id, which is passed to goChatActivity as it is.
        val groupChatId = CommonUtils.parseJsonElement(json)?.asJsonObject?.get("groupChatId")?.asString
        ProviderManager.ixdelixProvider?.goChatActivity(EMMessage.ChatType.GroupChat, groupChatId)
    }

    @JavascriptInterface
    fun webjs_healthEvaluateFinshSendResultToCoach(result: String) {
        // Reads the JSON as a string-to-string map. healthTestType "1" sends the plan message, "2"
        // posts task_refresh on EventBus, and anything else does nothing.
        val args = Gson().fromJson<HashMap<String, String>>(result, object : TypeToken<HashMap<String, String>>() {

        }.type)
        val messageId = args["messageId"]
        val resultUrl = args["resultUrl"]
        val conversationId = args["imId"]
        val testType = args["testType"]
        val healthTestType = args["healthTestType"].safeString()

        // A local helper that captures testType, resultUrl and healthTestType from the parsed map
        // and sends them as attributes of one text message.
        fun sendMessage(conversationId: String) {
            val sendMessage = EMMessage.createTxtSendMessage("已成功发送管理师定制温和训练呼吸计划", conversationId)
            sendMessage.setAttribute("type", "ixdelix_sender_planMove")
            sendMessage.setAttribute("title", "自定制呼吸计划")
            sendMessage.setAttribute("content", "已成功发送管理师定制温和训练呼吸计划")
            sendMessage.setAttribute("testType", testType)
            sendMessage.setAttribute("healthTestType", healthTestType)
            sendMessage.setAttribute("clientType", "android")
            sendMessage.setAttribute("linkUrl", resultUrl)
            // 接收方发起会话
            sendMessage.to = conversationId
            // 发送消息
            EMClient.getInstance().chatManager().sendMessage(sendMessage)
            LogUtils.error("健康状况检测留言")
        }

        if ("1" == healthTestType) {
            if (conversationId != null)
                sendMessage(conversationId)
            // With imId "ixdelix_5" the message goes to that conversation and, once
            // getCurrentUserCoach emits, also to the coach's chat id. With a null imId only the
            // coach receives it.
            if (conversationId == null || conversationId.contains("ixdelix")) {
                val disposable = RepositoryFactory.contactsRepository.getCurrentUserCoach().applySchedulers()
                        .subscribe({ sendMessage(it!!.huanxinID) }, { it.printStackTrace() })
                disposable.isDisposed
            }

        } else if ("2" == healthTestType) {
            EventBus.getDefault().post(MessageBean("task_refresh"))
        }
    }

    @JavascriptInterface
    fun webjs_healthTestFinshSendResultToCoach(resultURL: String, imId: String, testType: String, messageId: String) {
        // If the referenced message exists locally, its text body is added again, linkUrl is set
        // to the result, and the message is saved. A missing message is skipped without error.
        val message = EMClient.getInstance().chatManager().getMessage(messageId)
        if (message != null) {
            val body = message.body as EMTextMessageBody
            message.addBody(EMTextMessageBody(body.message))
            message.setAttribute("linkUrl", resultURL)
            EMClient.getInstance().chatManager().saveMessage(message)
        }
        if (!TextUtils.isEmpty(imId)) {
            // testType "0" names the obesity health test and any other value names the fat-loss
            // assessment, in both the text and the content attribute.
            val msg = EMMessage.createTxtSendMessage("已成功发送" +
                    (if ("0" == testType) "肥胖健康问题测试结果" else "精准减脂评估测试结果"), imId)
            msg.setAttribute("type", "ixdelix_sender_healthTest")
            msg.setAttribute("title", "我已经测试完成啦")
            msg.setAttribute("content",
                    if ("0" == testType) "查看肥胖健康问题测试结果" else "查看精准减脂评估结果")
            msg.setAttribute("testType", testType)
            msg.setAttribute("sendType", "1")
            msg.setAttribute("linkUrl", resultURL)
            msg.setAttribute("clientType", "android")
            msg.to = imId
            EMClient.getInstance().chatManager().sendMessage(msg)
        }
        // The chat list refresh broadcast is sent every time, even when no message was sent.
        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_REFRESH_CHAT_LIST")
    }

    @JavascriptInterface
    fun webjs_coachMakeHealthPlanFinshSendResultToCommon(result: String) {
        val args = Gson().fromJson<HashMap<String, String>>(result, object : TypeToken<HashMap<String, String>>() {

        }.type)
        // Posts "refresh_web" on EventBus. The values read from the map after it are not used.
        EventBus.getDefault().post(MessageBean("refresh_web"))
        val resultUrl = args["resultUrl"]
        val imId = args["imId"]
        val healthTestType = args["healthTestType"]
    }

    @JavascriptInterface
    fun webjs_collectionBehavior(content: String) {
        // Sets the result with the page content under MyFavoriteViewModel.ARG_RES_CONTENT. The
        // caller receives it only once mActivity finishes.
        val intent = Intent()
        intent.putExtra(MyFavoriteViewModel.ARG_RES_CONTENT, content)
        mActivity.setResult(Activity.RESULT_OK, intent)
    }

    @JavascriptInterface
    fun webjs_CommunityBrowsePicture(jsonData: String) {
        try {
            val pictures = ArrayList<String>()
            val jsonObject = JSONObject(jsonData)
            // For {"pictureIndex":1,"pictureArr":["a","b"]} the viewer opens on "b". An empty
            // array only logs, and malformed JSON is caught and logged.
            val pictureIndex = jsonObject.getInt("pictureIndex")
            val pictureArr = jsonObject.getJSONArray("pictureArr")
            for (i in 0 until pictureArr.length()) {
                pictures.add(pictureArr.getString(i))
            }
            if (pictures.size != 0) {
                ImageViewerActivity.start(mActivity, pictures, pictureIndex, false)
            } else {
                LogUtils.error("webjs_jsonDataError ： 未获取到图片")
            }
        } catch (e: JSONException) {
            LogUtils.error("webjs_jsonDataError" + e.message)
        }
    }

    @JavascriptInterface
    fun webjs_diabetesCustomDetailJumpTo(index: Int) {
        // Posts the index as an event for the customer detail screen to switch to.
        BEvents.jumpToCustomerDetailIndex.postEvent(index)
    }

    @JavascriptInterface
    fun webjs_diabetesUserFinishedPersonageInformation() {
        // Marks basic info as done on the stored invite-consult info, writes it back, then posts
        // an event so listeners can react.
        val provider = UserConfigProvider.getInstance()
        val inviteConsultInfo: SignUpBean.InviteConsultInfoBean = provider.getInviteConsultInfo()
        inviteConsultInfo.hasDoneBasicInfo = true
        UserConfigProvider.getInstance().setInviteConsultInfo(inviteConsultInfo)
        BEvents.setUserHasDoneBasicInfo.postEvent()
    }

    @JavascriptInterface
    fun getAppType(): Int {
        // Maps the running package name to 1 or 2; any other package returns 0.
        return when (App.getInstance().packageName) {
            "com.ixdelix.app" -> {
                1
            }
            "com.ixdelix.lite" -> 2
            else -> {
                0
            }
        }
    }

    @JavascriptInterface
    fun getAppUnit(): String {
        // Returns "j" when the stored weight step is 1 and "k" for every other value.
        return when (WeightStepStore.getWeightStep()) {
            1 -> {
                "j"
            }
            else -> "k"
        }
    }

    /**
     * Converts the status bar height from pixels to dp. It is concatenated with "" so the page
     * receives a string.
     */
    @JavascriptInterface
    fun getStatusBarHeight() = "" + DensityUtils.px2dip(mActivity, ScreenUtils.getStatusBarHeight().toFloat())

    /**
     * H5 抗衰检测 结果回调
     */
    @JavascriptInterface
    fun webjs_antiAgingEvaluateFinish(result: String) {
        // Reads the JSON as a string-to-string map. Every key is optional and a missing one
        // becomes null.
        val args = Gson().fromJson<HashMap<String, String>>(result, object : TypeToken<HashMap<String, String>>() {

        }.type)
        val messageId = args["messageId"]
        val resultUrl = args["resultUrl"]
        val content = args["content"]
        val conversationId = args["imId"]
        val entryType = args["entryType"]
        val testType = args["testType"]

        fun sendMessage(conversationId: String) {
            // The message text depends on testType: "1" and "2" have their own texts, and any
            // other value, including null, uses the anti-aging text.
            val sendMessage = EMMessage.createTxtSendMessage(when (testType) {
                "1" -> {
                    "已成功发送体质问题测试结果"
                }
                "2" -> "已成功发送精准减脂评估测试结果"
                else -> {
                    "已成功发送抗衰评估测试结果"
                }
            }, conversationId)
            sendMessage.setAttribute("type", "ixdelix_sender_anti_aging_test_finish")
            sendMessage.setAttribute("title", "已完成评估测试")
            sendMessage.setAttribute("content", content)
            sendMessage.setAttribute("testType", testType)
            sendMessage.setAttribute("sendType", "1")
            sendMessage.setAttribute("linkUrl", resultUrl)
            sendMessage.setAttribute("clientType", "android")
            // 接收方发起会话
            sendMessage.to = conversationId
            // 发送消息
            EMClient.getInstance().chatManager().sendMessage(sendMessage)
            LogUtils.error("抗衰检测留言")
        }

        // Updates linkUrl on the stored message when it can be found, so the earlier chat item
        // points at the result.
        EMClient.getInstance().chatManager().getMessage(messageId)?.apply {
            this.setAttribute("linkUrl", resultUrl)
            EMClient.getInstance().chatManager().saveMessage(this)
        }

        // Messages are sent only for entryType "2". An imId containing "ixdelix" is messaged
        // directly and also triggers a second send to the current coach.
        if (entryType == "2") {
            conversationId?.also { sendMessage(it) }
            if (conversationId != null && conversationId.contains("ixdelix")) {
                val disposable = RepositoryFactory.contactsRepository.getCurrentUserCoach().applySchedulers()
                        .subscribe({ sendMessage(it!!.huanxinID) }, { it.printStackTrace() })
                disposable.isDisposed
            }
        }

        // testType "2" and every unmatched value post the same diabetes refresh event; only "1"
        // posts the other one.
        when (testType) {
            "2" -> {
                EventBus.getDefault().post(MessageBean("TASK_DIABETES_TEST_RECORD_REFRESH"))
            }
            "1" -> {
                EventBus.getDefault().post(MessageBean("TASK_TANGBA_TEST_RECORD_REFRESH"))
            }
            else -> {
                EventBus.getDefault().post(MessageBean("TASK_DIABETES_TEST_RECORD_REFRESH"))
            }
        }
    }

    @JavascriptInterface
    fun webjs_goEvaluateCoach(jsonData: String) {
        // toUserId and type must be integers. Types 0–3 open CoachEvaluationActivity with codes
        // 2003, 2001, 2001 and 2002. Type 4 removes the contact instead, and other types do
        // nothing.
        val jsonArgs = JsonParser().parse(jsonData).asJsonObject
        val userId = jsonArgs.getAsJsonPrimitive("toUserId").asInt
        val type = jsonArgs.getAsJsonPrimitive("type").asInt
        val intent = Intent(mActivity, CoachEvaluationActivity::class.java)

        when (type) {
            0 -> { // 投诉
                go2Evaluation(userId, intent, 2003,
                        "请填写您的投诉内容，核实后我们将对\n管理师进行惩罚并督促他为您提供优质的减脂服务。")
            }
            1 -> {
                go2Evaluation(userId, intent, 2001, "咨询专业度评分")
            }
            2 -> {
                go2Evaluation(userId, intent, 2001, "服务专业度评分")
            }
            3 -> {
                go2Evaluation(userId, intent, 2002, "")
            }
            4 -> {
                ProviderManager.ixdelixProvider?.removeContact(userId.toString())
            }
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun webjs_gotoDiabeteuModifyRemarks(content: String) {
        // studentUserId arrives as a string. A non-numeric value becomes null and is then replaced
        // through safeInt before going into the bundle with type 200.
        val jsonObject = JSONObject(content)
        val student = jsonObject.getString("studentUserId")
        val studentUserId = student.toIntOrNull().safeInt()
        val params = Bundle().apply {
            putInt("type", 200)
            putInt("userId", studentUserId)
        }
        BRouters.CommonActivitySubmitMessageActivity.navigation(null, -1, null, params)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun webjs_gotoDiabeteUserManagerInfo(content: String) {
        val jsonObject = JSONObject(content)
        val student = jsonObject.getString("studentUserId")
        // Same parsing as the remarks method; the id is passed under
        // CustomerUserDetailFragment.userIdKey.
        val studentUserId = student.toIntOrNull().safeInt()
        BRouters.CustomerUserDetailInfoEditActivity.navigation(
                bundle = bundleOf(CustomerUserDetailFragment.userIdKey to studentUserId))
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun webjs_gotoDiabeteUserManagerImplement(content: String) {
        val jsonObject = JSONObject(content)
        val student = jsonObject.getString("studentUserId")
        val studentUserId = student.toIntOrNull().safeInt()
        MobclickBean.trackViewEvent(mActivity.javaClass.simpleName, "前端点击执行情况按钮")
        // MainScope dispatches on the main thread, so navigation leaves the WebView background
        // thread. The tracking event is logged before the launch.
        MainScope().launch {
            BRouters.MyLiveCourseActivity.navigation(studentUserId = studentUserId, mPageType = 3)
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun webjs_gotoEditOwnAppointment(content: String) {
        val jsonObject = JSONObject(content)
        // appointmentId arrives as a string, is parsed to Int, and falls back through safeInt when
        // it is not numeric.
        val appointmentId = jsonObject.getString("appointmentId").toIntOrNull().safeInt()
        BRouters.DoctorReservationLaunchFragment.navigationWrapActivity(mapOf("ReservationRecordId" to appointmentId))
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun webjs_immediatelyConsult(userId: String?, source: String?) {
        // A null or non-numeric userId does nothing. Otherwise the waiting dialog is shown, the
        // contact is looked up, and errors are turned into a null contact so the subscriber always
        // gets a pair.
        userId?.let {
            userId.toIntOrNull()?.let { id ->
                val provider = ProviderManager.ixdelixProvider
                mHandler.post { showWaitingDialog("加载中") }
                val contactsRepository = RepositoryFactory.contactsRepository
                // 先取本地联系人，取不到时再请求网络
                val observable = contactsRepository.getContactDetail(id).map { Pair<Int, ContactsInfoData?>(id, it) }
                        .onErrorReturn { Pair(id, null) }
                // The dialog is hidden first. A known contact opens its chat, otherwise the apply
                // page opens with the id and the source, or "--" when no source was given.
                observable.applySchedulers().subscribe { result ->
                    hideWaitingDialog()
                    val contact = result.second
                    if (contact != null) {
                        ProviderManager.ixdelixProvider?.goChatActivity(EMMessage.ChatType.Chat, contact.huanxinID)
                    } else {
                        ApplyAndAdvisoryActivity.startApplyAndAdvisoryActivity(mActivity, false,
                                result.first.toString(), source ?: "--")
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun webjs_immediatelyConsultWithData(json: String) {
        val jsonArgs = CommonUtils.parseJsonObject(json)
        // Both keys are optional. A missing userId is passed as null and the call does nothing.
        val source = jsonArgs.getAsJsonPrimitive("source")?.asString
        webjs_immediatelyConsult(jsonArgs.getAsJsonPrimitive("userId")?.asString, source)
    }

    @JavascriptInterface
    fun webjs_managerOrDoctorSureAppointment(content: String) {
        // Only posts the reservation-success event; the content string is ignored.
        BEvents.launchReservationSuccess.postEvent()
    }

    @JavascriptInterface
    fun webjs_metaWellCoachUploadQrcode(json: String) {
        // The JSON is parsed twice, once per key. Both keys must be present for the accessors to
        // return values.
        val qrcodeUrl = CommonUtils.parseJsonObject(json).getAsJsonPrimitive("qrcodeUrl").asString.safeString("")
        val qrcodeLock = CommonUtils.parseJsonObject(json).getAsJsonPrimitive("qrcodeLock").asBoolean.safeBoolean(false)
        CoachUploadQRActivity.startActivity(mActivity, qrcodeUrl, qrcodeLock)
    }

    @JavascriptInterface
    fun webjs_agreeDoctorProtocol() {
        // Calls the agreement endpoint on the io scheduler and handles the reply on the main
        // thread. Code 1 records agreement, then closes this page and opens the doctor info page
        // with noBack set. Any other code toasts alertMsg, and errors toast their message.
        val dis = IxdelixApi.NetApi.Factory.getApi().usersAgreement(6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 1) {
                        val provider = UserConfigProvider.getInstance()
                        // For user id "42" the stored value is "42isReadDoctorProtoco", so the
                        // saved flag is tied to the user who agreed.
                        PreferencesUtils.putString("isReadDoctorProtoco", "${provider.getUserId()}isReadDoctorProtoco")
                        mActivity.finish()
                        val intent = Intent(mActivity, BasicDoctorInformationActivity::class.java)
                        intent.putExtra("noBack", true)
                        mActivity.startActivity(intent)
                    } else {
                        it.alertMsg.toast()
                    }
                }, {
                    it.message.toast()
                })

        dis.isDisposed
    }

    @JavascriptInterface
    fun webjs_saveImageData(imageUrl: String) {
        saveImage(imageUrl)
    }

    @JavascriptInterface
    fun webjs_showConsultBtn(tateJson: String) {
        // Unparsable JSON or a missing key becomes -1. Only 0 and 1 send a broadcast, to hide or
        // show the floating consult button.
        val isShow = try {
            JSONObject(tateJson).getInt("isShow")
        } catch (e: JSONException) {
            e.printStackTrace()
            -1
        }
        when (isShow) {
            0 -> BroadcastManager.sendBroadcast(mActivity, Intent(), "BROADCAST_HIDE_FLOATING_CONSULT_BTN")
            1 -> BroadcastManager.sendBroadcast(mActivity, Intent(), "BROADCAST_SHOW_FLOATING_CONSULT_BTN")
        }
    }

    /**
     * 网页截图，operationType 0 分享 1 保存
     */
    @JavascriptInterface
    fun webjs_startScreenShots(json: String) {
        // Everything runs on the main thread. Missing pointX and pointY default to 0, and missing
        // sizes default to the WebView's current width and height. The values are converted from
        // dp to px before capture.
        App.runOnMainThread(Runnable {
            val jsonArgs = CommonUtils.parseJsonObject(json)
            val pointX = jsonArgs.getAsJsonPrimitive("pointX")?.asFloat ?: 0f
            val operationType = jsonArgs.getAsJsonPrimitive("operationType")?.asInt ?: 0
            val pointY = jsonArgs.getAsJsonPrimitive("pointY")?.asFloat ?: 0f
            val sizeW = jsonArgs.getAsJsonPrimitive("sizeW")?.asFloat ?: mWebView.width.toFloat()
            val sizeH = jsonArgs.getAsJsonPrimitive("sizeH")?.asFloat ?: mWebView.height.toFloat()
            // The capture runs in the callback, after the page has run
            // isShowScreenshotElement(true), so the shown element is part of the image.
            mWebView.evaluateJavascript("javascript:isShowScreenshotElement(true)") {
                // A software layer lets the capture draw the WebView into a bitmap. The layer type
                // is left as software afterwards.
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                try {
                    val bitmap = BitmapUtils.captureViewRegion(mWebView,
                            DensityUtils.dip2px(mActivity, pointX).toFloat(), DensityUtils.dip2px(mActivity, pointY).toFloat(),
                            DensityUtils.dip2px(mActivity, sizeW).toFloat(), DensityUtils.dip2px(mActivity, sizeH).toFloat(), false)
                    if (bitmap != null) {
                        // operationType 0 opens the share dialog, 1 saves the image, and other
                        // values discard it. An OutOfMemoryError skips the operation, but the page
                        // element is still hidden afterwards.
                        when (operationType) {
                            0 -> WebImageShareDialog(bitmap, mActivity).show()
                            1 -> BitmapSaver.save(bitmap)
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
                mWebView.evaluateJavascript("javascript:isShowScreenshotElement(false)") { }
            }
        })
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun webjs_startWechatMiniProgramPay(content: String) {
        // Every key is required: getString and getInt throw JSONException when one is missing. A
        // fee that is not numeric falls back through safeFloat.
        val jsonObject = JSONObject(content)
        val orderNo = jsonObject.getString("orderNo").safeString()
        val paymentFee = jsonObject.getString("paymentFree").toFloatOrNull().safeFloat()
        val username = jsonObject.getString("username").safeString()
        val miniProgramType = jsonObject.getInt("miniProgramType").safeInt()
        val path = jsonObject.getString("path").safeString()
        // The host must be an AppCompatActivity, or the cast throws ClassCastException.
        val activity = mActivity as AppCompatActivity
        // The view model is scoped to the activity, so every call from this page shares one
        // CheckoutCounterVm and overwrites its payInfo before launching.
        val checkoutCounterVm by activity.viewModels<CheckoutCounterVm>()
        val info = PayProductInfo()
        info.orderNo = orderNo
        info.paymentFee = paymentFee
        checkoutCounterVm.payInfo = info
        checkoutCounterVm.launchWechatPay(username, path, miniProgramType, false)
    }

    @JavascriptInterface
    fun webjs_urlLinkReplyCallback(content: String) {
        // Follows the same pattern as the test callbacks: update the stored message's link, send
        // to imId, and also send to the current coach when imId contains "ixdelix".
        val bean = Gson().fromJson<JsUrlLinkBean>(content, JsUrlLinkBean::class.java)

        fun sendMessage(conversationId: String) {
            EMMessage.createTxtSendMessage("已发送链接", conversationId).apply {
                this.setAttribute("type", "ixdelix_sender_url_link")
                this.setAttribute("title", "自定义投递留言")
                this.setAttribute("content", bean.receiverShowTitle)
                this.setAttribute("linkUrl", bean.resultUrl)
                // 接收方发起会话
                this.to = conversationId
                // 发送消息
                EMClient.getInstance().chatManager().sendMessage(this)
            }
            LogUtils.error("投递留言")
        }

        val message = EMClient.getInstance().chatManager().getMessage(bean.messageId)
        if (message != null) {
            message.setAttribute("linkUrl", bean.resultUrl)
            EMClient.getInstance().chatManager().saveMessage(message)
        }

        bean.imId?.also { sendMessage(it) }

        val imId = bean.imId
        if (imId != null && imId.contains("ixdelix")) {
            val disposable = RepositoryFactory.contactsRepository.getCurrentUserCoach().applySchedulers()
                    .subscribe({ sendMessage(it!!.huanxinID) }, { it.printStackTrace() })
            disposable.isDisposed
        }
    }

    @JavascriptInterface
    fun getAppVersion(): String {
        // A fixed string literal, not read from the installed package.
        return "4.3.2"
    }

    @JavascriptInterface
    fun ixdelixGoScale() {
        // The scale result returns to mActivity under request code 100.
        mHandler.post { mActivity.startActivityForResult(Intent(mActivity, SteelyardActivity::class.java), 100) }
    }

    @JavascriptInterface
    fun cancelNativePage() {
        mHandler.post {
            // HomePage is never finished by this call; any other host activity is.
            if (mActivity !is HomePage) {
                mActivity.finish()
            }
        }
    }

    @JavascriptInterface
    fun enterIntoNewWindowWithNav(url: String) {
        mHandler.post { WebActivity.launch(mActivity, url, "", false) }
    }

    @JavascriptInterface
    fun communityIntoGroupChat(groupId: String?) {
        groupId?.let {
            ProviderManager.ixdelixProvider?.goChatActivity(EMMessage.ChatType.GroupChat, it)
        }
    }

    @JavascriptInterface
    fun enterIntoBLMessage() {
        mHandler.post { mActivity.startActivity(Intent(mActivity, ConversationListActivity::class.java)) }
    }

    @JavascriptInterface
    fun gotoIMContactlist() {
        // Started directly from the calling thread, unlike enterIntoBLMessage, which posts.
        mActivity.startActivity(Intent(mActivity, ContactListActivity::class.java))
    }

    @JavascriptInterface
    fun isHasUnreadMessages(): Boolean {
        // Sums unread counts across all local conversations. For example, counts 2, 0 and 3 give
        // 5, so the page receives true.
        val emChatManager = EMClient.getInstance().chatManager()
        var unReadCount = 0
        for ((_, value) in emChatManager.allConversations) {
            unReadCount += value.unreadMsgCount
        }
        return unReadCount != 0
    }

    @JavascriptInterface
    fun communityIntoChat(userId: String?) {
        userId?.let {
            ProviderManager.ixdelixProvider?.goChatActivity(EMMessage.ChatType.Chat, it)
        }
    }

    @JavascriptInterface
    fun deleteCommunityPost(url: String) {
        // Posts EventMessage(3, url) on EventBus; deletion itself is left to its subscribers.
        EventBus.getDefault().post(EventMessage(3, url))
    }

    companion object {
        private val NATIVE_WORK_COMPLETED = 0X01

        private val NATIVE_WORK_ERROR = 0X01

        private val URL_ERROR = 0X00

        /**
         * A single client is shared by every getImageByUrl call, so OkHttp can reuse its
         * connection pool and threads.
         */
        private val httpClient = OkHttpClient()
    }
}
