/*
 * Builds a share screen for one managed user whose id, name, gender and avatar URL come from
 * intent extras. It shows the avatar and name and offers three share styles: a health-report
 * comparison screen, a second picture screen, and an image picker whose result opens a contrast
 * screen. loadPic asks the server for a share-picture URL for a template while SharePicDialog is
 * showing. getBitmap then downloads that picture with OkHttp and, back on the main thread through
 * mHandler, swaps the dialog for a BaseSharePopup offering save, WeChat and Weibo. Failures post
 * LoadFailRunnable, which closes the dialog and shows a toast.
 */
package com.ixdelix.app.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.activity.healthReport.ShareHealthReportCompareActivity
import com.ixdelix.app.widget.BaseSharePopup
import com.ixdelix.app.widget.dialog.SharePicDialog
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.net.NetRequester
import com.ixdelix.dataserviceslibrary.net.OkHttpManager
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback
import com.hyphenate.easeui.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_customer_user_share.*
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * Registered under this ARouter path, so other modules can open it by path instead of by class.
 */
@Route(path = "/ixdelix/customer/shareActivity")
class CustomerUserShareActivity : BaseActivity() {

    /**
     * Falls back to 0 when the "user_id" extra is missing, and is sent onward as a decimal string,
     * for example 42 becomes "42".
     */
    private var mUserId: Int = 0

    /**
     * May be null or empty, in which case initData shows the id in its place.
     */
    private var mUserName: String? = null

    /**
     * Every gender branch compares this with "男"; any other value, null included, takes the other
     * branch or is passed on as 0.
     */
    private var mUserGender: String? = null

    private var mUserPic: String? = null

    /**
     * Created in initView. Both the request callback and the download callback check isShowing, so
     * if the user dismisses it the pending result is dropped.
     */
    internal var mDialog: SharePicDialog? = null

    /**
     * Must run before initData and initEvent, which read these fields.
     */
    private fun init() {
        val intent = intent
        mUserId = intent.getIntExtra("user_id", 0)
        mUserName = intent.getStringExtra("user_name")
        mUserGender = intent.getStringExtra("user_gender")
        mUserPic = intent.getStringExtra("user_nick_pic_url")
    }

    /**
     * Assigned only inside the main-thread runnable posted after a successful download.
     */
    internal lateinit var mPicWindow: BaseSharePopup

    /**
     * The url must be non-null. OkHttp runs the callbacks on a worker thread, so all UI work is
     * posted to mHandler.
     */
    internal fun getBitmap(url: String?) {
        val request = Request.Builder().url(url!!).build()
        OkHttpManager.getInstance().client.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                mHandler.post(LoadFailRunnable(this@CustomerUserShareActivity))
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) { //判断是否是图片
                    // The header must equal "image/jpeg" exactly. A value with parameters or any
                    // other image type goes to the failure path below.
                    if ("image/jpeg" == response.header("Content-Type")) {
                        val body = response.body
                        val inputStream = body!!.byteStream()
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        // The body stream has been read by decodeStream, so the response can be
                        // closed before the UI work is posted.
                        response.close()
                        mHandler.post(object : Runnable {
                            override fun run() {
                                // If the dialog was already closed, the return skips showing the
                                // popup.
                                if (mDialog!!.isShowing) {
                                    mDialog!!.dismiss()
                                } else {
                                    return
                                }
                                // The anonymous popup captures the decoded bitmap for saving and
                                // for both share targets.
                                mPicWindow = object : BaseSharePopup(bitmap, true, true, this@CustomerUserShareActivity) {
                                    override fun saveLocal() {
                                        BitmapSaver.save(bitmap)
                                    }

                                    override fun setShareContentData(manager: WeChatShare): WeChatShare.ShareContent? {
                                        return manager.newImageContent(
                                            R.drawable.umeng_push_notification_default_large_icon,
                                            bitmap
                                        )
                                    }

                                    override fun shareByWeBo(manager: WeiboShare) {
                                        // All three content arguments are null, so the attached
                                        // image is what is shared.
                                        val content = manager.createContent(null, null, null)
                                        val image = manager.createImage(bitmap, 0)
                                        manager.shareToWeibo(content, image)
                                    }
                                }
                                // Anchored to ll_root, centred horizontally and offset 100 pixels
                                // down.
                                mPicWindow.showAtLocation(ll_root, Gravity.CENTER_HORIZONTAL, 0, 100)
                            }
                        })
                        // Skips the close and failure post below, because the success path has
                        // already closed the response.
                        return
                    }
                }
                // Reached for a non-2xx status or a non-JPEG content type.
                response.close()
                mHandler.post(LoadFailRunnable(this@CustomerUserShareActivity))
            }
        })
    }

    /**
     * Kept so the retry button in the failure dialogs can repeat the same request.
     */
    internal var mTempTemplate: String? = null

    /**
     * Shows the loading dialog before the request, because the success branch only continues while
     * that dialog is showing.
     */
    internal fun loadPic(template: String?) {
        mDialog!!.show()
        mTempTemplate = template
        val params = HashMap<String, String?>()
        params["template"] = template
        params["managed_userId"] = "" + mUserId.toString()
        NetRequester.getInstance().getWithParams("https://api.app.example/api/share/get_pic.action", params,
            object : TaggedJsonCallback<ShareBean>(ShareBean::class.java, null) {
                // Builds a dialog whose positive button retries with mTempTemplate and whose
                // negative button finishes the activity.
                override fun onFail(result: String, tag: Any) {
                    val customNormalDialog = CustomNormalDialog(this@CustomerUserShareActivity)
                    customNormalDialog.setTitle(R.string.net_back_off)
                    customNormalDialog.addPositiveButton("确定") {
                        loadPic(mTempTemplate)
                    }
                    customNormalDialog.addNegativeButton("取消") { finish() }
                }

                override fun onSuccess(bean: ShareBean, tag: Any) {
                    // An empty or missing url is handled exactly like a network failure.
                    if (TextUtils.isEmpty(bean.url)) {
                        val customNormalDialog = CustomNormalDialog(this@CustomerUserShareActivity)
                        customNormalDialog.setTitle(R.string.net_back_off)
                        customNormalDialog.addPositiveButton("确定") {
                            loadPic(mTempTemplate)
                        }
                        customNormalDialog.addNegativeButton("取消") { finish() }
                    } else if (mDialog!!.isShowing) {
                        getBitmap(bean.url)
                    }
                }
            })
    }

    /**
     * Shape that TaggedJsonCallback parses the response into; only url is read here.
     */
    class ShareBean {
        var success: Boolean = false
        var url: String? = null
    }

    fun initData() {
        // Empty strings become null, so Picasso goes straight to the placeholder instead of trying
        // to load an empty path.
        val imageUrl = if (TextUtils.isEmpty(mUserPic)) null else mUserPic
        val creator = Picasso.with(this).load(imageUrl)
        // The placeholder drawable and the border colour below are both picked by the same gender
        // test.
        creator.placeholder(if ("男" == mUserGender) R.drawable.common_default_male else R.drawable.common_default_female)
        creator.into(civ_customer_nickPic)
        if ("男" == mUserGender) {
            civ_customer_nickPic.borderColor = Color.parseColor("#ff01deec")
        } else {
            civ_customer_nickPic.borderColor = Color.parseColor("#ffff8c9a")
        }
        // A user with no name shows the id instead, for example id 42 shows "42".
        tv_user_name.text = if (TextUtils.isEmpty(mUserName)) "" + mUserId.toString() else mUserName
    }

    fun initEvent() {
        findViewById<View>(R.id.tittle_bar_left_image).setOnClickListener { finish() }
        // Passes the id as a string and the gender as 1 for "男" and 0 otherwise.
        iv_share_style_1.setOnClickListener {
            ShareHealthReportCompareActivity.intentTo(
                this,
                "" + mUserId.toString(),
                mUserName,
                mUserPic,
                if ("男" == mUserGender) 1 else 0
            )
        }
        iv_share_style_2.setOnClickListener {
            // The extra keys and types differ from those read in init: the id goes as a String,
            // the avatar as "user_pic" and the gender as an Int.
            val intent = Intent(this, SharePic2Activity::class.java)
            intent.putExtra("user_id", "" + mUserId.toString())
            intent.putExtra("user_name", mUserName)
            intent.putExtra("user_pic", mUserPic)
            if ("男" == mUserGender) {
                intent.putExtra("user_gender", 1)
            } else {
                intent.putExtra("user_gender", 0)
            }
            startActivity(intent)
        }
        share_style_03.setOnClickListener {
            // Launched with fixed options; the selection comes back through onActivityResult under
            // ImageSelectorActivity.REQUEST_IMAGE.
            ImageSelectorActivity.start(
                this@CustomerUserShareActivity,
                2,
                2,
                1,
                false,
                true,
                false,
                2,
                2
            )
        }
    }

    fun initView() {
        (findViewById<View>(R.id.tittle_bar_text_tittle) as TextView).text = "分享"
        findViewById<View>(R.id.tittle_bar_right_image).visibility = View.GONE
        mDialog = SharePicDialog(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled results and results from any other request.
        if (resultCode == Activity.RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            // The selected items are read from the "outputList" extra as an ArrayList of strings.
            val list = data?.getSerializableExtra("outputList") as ArrayList<String>
            // Passes the selected list and the isVisistor flag of a HealthReportUserBean built
            // from this user's fields.
            ContrastPicActivity.intentTo(
                this,
                list,
                HealthReportUserBean(if ("男" == mUserGender) 1 else 0, mUserName.orDefault(), mUserId.toString(), mUserPic).isVisistor()
            )
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread.
     */
    private val mHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_user_share)

        // Applies light status-bar mode with white as the colour.
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0)

        // init fills the fields, initView creates mDialog, then initData and initEvent use both.
        init()
        initView()
        initData()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
