/*
 * Lets a coach view, replace and upload a QR code image and switch a share flag for it on or off.
 * Launch extras carry an existing image URL and the flag; initView picks the upload or re-upload
 * layout by whether that URL is empty. Tapping an image opens a picker through the view model; its
 * result arrives in onActivityResult, where the chosen image is kept in mPath and shown. Upload
 * sends mPath together with the flag as 1 or 0. The switch listener calls one of two view model
 * requests and, on failure, flips the switch back, using isErrorChanger so that this flip sends no
 * new request.
 */
package com.ixdelix.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ixdelix.app.R
import com.ixdelix.app.model.CoachUploadQRViewModel
import com.ixdelix.commonlibrary.base.BaseTitleActivity
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.CornerTransform
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dratavan.android.lib.extension.getActivity
import com.kyleduo.switchbutton.SwitchButton

class CoachUploadQRActivity : BaseTitleActivity(), View.OnClickListener {

    /**
     * The view model is looked up under the class's simple name as its key.
     */
    private val viewModel by lazy {
        this.getViewModel(CoachUploadQRViewModel::class.java, CoachUploadQRViewModel::class.java.simpleName)
    }
    /**
     * Retrying from the page wrapper runs initView again.
     */
    private val pageWrapper by lazy {
        val builder = PageWrapper.with(this)
        builder.onRetry { initView() }
        builder.build()
    }

    /**
     * Holds the image picked in onActivityResult; while it is non-null and non-empty, checkFinish
     * treats the page as unsaved, and a successful upload from onClick resets it to null.
     */
    private var mPath:Any? = null
    private var mQrCodeUrl = ""
    /**
     * Follows the switch, but changes only after the server accepts the request; it is sent with
     * uploads as 1 for true and 0 for false.
     */
    private var mQrCodeLock = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach_upload_qr)
    }


    override fun initView() {
        super.initView()
        setTitle("我的微信二维码")
        findViewById<ImageView>(R.id.coach_upload_iv).setOnClickListener(this)
        findViewById<ImageView>(R.id.coach_qr_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.upload_coach_qr_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.re_upload_coach_qr_tv).setOnClickListener(this)
        mQrCodeLock = intent.getBooleanExtra("qrcodeLock",false)
        mQrCodeUrl = intent.getStringExtra("qrcodeUrl")
        // Setting isErrorChanger before checking the switch marks this as a change made in code,
        // so the listener clears the flag and sends no request for it.
        if (mQrCodeLock){
            isErrorChanger = true
            val openCoachQrSb = findViewById<SwitchButton>(R.id.open_coach_qr_sb)
            openCoachQrSb.isChecked = true
        }
        // A non-empty URL shows the re-upload container and loads the image with a zero-radius
        // corner transform and a placeholder for loading and errors; an empty URL shows the plain
        // upload container.
        if (mQrCodeUrl.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.coach_re_upload_container).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.coach_upload_container).visibility = View.GONE
            val requestOptions = RequestOptions().transform(CornerTransform(0))
                    .error(com.hyphenate.easeui.R.drawable.common_icon_image_place_holder)
                    .placeholder(com.hyphenate.easeui.R.drawable.common_icon_image_place_holder)
            Glide.with(this).load(mQrCodeUrl)
                    .apply(requestOptions)
                    .into(findViewById<ImageView>(R.id.coach_qr_iv))
        } else {
            findViewById<LinearLayout>(R.id.coach_re_upload_container).visibility = View.GONE
            findViewById<LinearLayout>(R.id.coach_upload_container).visibility = View.VISIBLE
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        val openCoachQrSb = findViewById<SwitchButton>(R.id.open_coach_qr_sb)
        // Each change made by the user shows loading and sends one request: checked calls
        // uploadQrShareOne, unchecked calls uploadQrShareZero.
        openCoachQrSb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isErrorChanger){
                isErrorChanger = false
                return@setOnCheckedChangeListener
            }
            showLoading()
            if (isChecked){
                viewModel.uploadQrShareOne({
                    mQrCodeLock = true
                    hideLoading()
                },{
                    isErrorChanger = true
                    // Flipping the switch back calls this listener again; because isErrorChanger
                    // is already set, that call only clears the flag and returns.
                    openCoachQrSb.isChecked = !openCoachQrSb.isChecked
                    hideLoading()
                    showToast(it)
                })
            }else{
                viewModel.uploadQrShareZero({
                    mQrCodeLock = false
                    hideLoading()
                },{
                    isErrorChanger = true
                    openCoachQrSb.isChecked = !openCoachQrSb.isChecked
                    hideLoading()
                    showToast(it)
                })
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback receives the picked image, which is stored and drawn into both image views
        // so that either layout shows it.
        viewModel.onPickerResult(requestCode, resultCode, data,{
            mPath = it
            loadImage2View(it, findViewById<ImageView>(R.id.coach_qr_iv))
            loadImage2View(it, findViewById<ImageView>(R.id.coach_upload_iv))

        })
    }

    // Set before the switch is changed in code, so the change listener skips that change
    internal var isErrorChanger = false

    override fun onBackPressed() {
        checkFinish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.id_tool_bar -> checkFinish()
            R.id.coach_qr_iv, R.id.coach_upload_iv -> viewModel.pickQrImage(this)

            R.id.re_upload_coach_qr_tv, R.id.upload_coach_qr_tv -> {
                showLoading()
                // A success clears mPath, so a later back press leaves with no prompt, and
                // switches to the re-upload layout.
                viewModel.uploadQrImage(mPath, if (mQrCodeLock) 1 else 0,{
                    hideLoading()
                    showToast("上传成功")
                    mPath = null
                    findViewById<LinearLayout>(R.id.coach_re_upload_container).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.coach_upload_container).visibility = View.GONE
                },{
                    hideLoading()
                    showToast(it)
                })
            }
        }
    }

    private fun checkFinish() {
        // With an unsent image, the dialog offers to leave at once or to upload first and finish
        // only once the upload succeeds; with nothing picked the activity finishes at once.
        if (mPath != null && mPath.toString().isNotEmpty()) {
            val dialog = CustomNormalDialog(this)
            dialog.setTitle("二维码还未保存,是否立即退出?")
            dialog.addNegativeButton("退出") {
                finish()
            }
            dialog.addPositiveButton("保存") {
                showLoading()
                viewModel.uploadQrImage(mPath, if (mQrCodeLock) 1 else 0,{
                    hideLoading()
                    showToast("上传成功")
                    finish()
                },{
                    hideLoading()
                    showToast(it)
                })
            }
            dialog.setCancelable(false)
        } else {
            finish()
        }
    }


    /**
     * Both memory and disk caching are skipped, so picking a new image under the same path still
     * shows its current content.
     */
    private fun loadImage2View(any: Any?, ivImg: ImageView) {
        Glide.with(this)
                .load(any)
                .apply(RequestOptions()
                        .placeholder(R.drawable.common_ic_placeholder)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .into(ivImg)
    }


    companion object {

        @JvmStatic
        fun startActivity(context: Context?, qrcodeUrl:String="" ,qrcodeLock:Boolean=false) {
            if (context != null) {
                getActivity(context)?.run {
                    val intent = Intent(this, CoachUploadQRActivity::class.java)
                    intent.putExtra("qrcodeUrl", qrcodeUrl)
                    intent.putExtra("qrcodeLock", qrcodeLock)
                    Intent(this, CoachUploadQRActivity::class.java)
                    startActivity(intent)
                }
            }
        }


    }


}
