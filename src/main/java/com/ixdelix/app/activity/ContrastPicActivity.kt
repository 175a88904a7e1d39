/*
 * Builds a before-and-after body comparison screen from two image paths and a user passed in the
 * intent. onCreate re-encodes both images as JPEG files, and init updates mPath1 and mPath2, which
 * initView then needs to build the crop URIs. initView loads the images into a main pair and a
 * hint pair of uCrop views, and the toggle button swaps which pair is visible. Submit fetches
 * comparison data, fills the before/after labels and loss values, then opens a share sheet.
 * Picking a share item captures the screen into mBitmap, which every share callback reads, and
 * dismissing the sheet finishes the activity.
 */
package com.ixdelix.app.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.ixdelix.app.R
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.view.MaskView
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.WeightStepStore
import com.ixdelix.dataserviceslibrary.api.BaseBeanCheckTransformer
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SharePic3DataBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.format.ShareBitmapHelper
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.dratavan.android.dialog.utils.dismissLoading
import com.dratavan.android.dialog.utils.showLoading
import com.squareup.picasso.Picasso
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.UCropView

import de.hdodenhof.circleimageview.CircleImageView

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

/**
 * Function: 生成身材对比图
 */
class ContrastPicActivity : BaseActivity(), View.OnClickListener {

    /**
     * Starts as a bean built in the init block from the stored user config and is replaced in
     * onCreate when the intent carries ARG_USER_BEAN; its id, nickname, sex and image_url drive
     * the header, the network request and the share capture.
     */
    var mUserBean: HealthReportUserBean
    private lateinit var mUCropView_left: UCropView
    private lateinit var mUCropView_left_hint: UCropView
    private lateinit var mUCropView_right: UCropView
    private lateinit var mUCropView_right_hint: UCropView
    private lateinit var mCropImageView_left: GestureCropImageView
    private lateinit var mOverlayView_left: OverlayView
    private lateinit var mCropImageView_left_hint: GestureCropImageView
    private lateinit var mOverlayView_left_hint: OverlayView
    private lateinit var mCropImageView_right: GestureCropImageView
    private lateinit var mOverlayView_right: OverlayView
    private lateinit var mCropImageView_right_hint: GestureCropImageView
    private lateinit var mOverlayView_right_hint: OverlayView


    /**
     * Input URIs wrap the JPEG paths written by init; output URIs point at left_.png and
     * right_.png in the external cache dir and are shared between the main and hint crop views on
     * each side.
     */
    private lateinit var mInputUri1: Uri
    private lateinit var mOutputUri1: Uri
    private lateinit var mInputUri2: Uri
    private lateinit var mOutputUri2: Uri

    private lateinit var mImages: ArrayList<String>
    private lateinit var mPath1: String
    private lateinit var mPath2: String
    /**
     * Set only in the share-item click listener by merging two view captures; every share callback
     * reads it, so before any item click it is still null.
     */
    private var mBitmap: Bitmap? = null



    private lateinit var ll_share_tips: LinearLayout
    private lateinit var ll_share_data: LinearLayout
    private lateinit var tv_date_before: TextView
    private lateinit var tv_date_after: TextView
    private lateinit var tv_weight_before: TextView
    private lateinit var tv_fat_before: TextView
    private lateinit var tv_fat_rate_before: TextView
    private lateinit var tv_visceral_fat_before: TextView
    private lateinit var tv_weight_after: TextView
    private lateinit var tv_fat_after: TextView
    private lateinit var tv_fat_rate_after: TextView
    private lateinit var tv_visceral_fat_after: TextView
    private lateinit var iv_unit_weight: ImageView
    private lateinit var iv_unit_weight_: ImageView
    private lateinit var iv_unit_fat: ImageView
    private lateinit var iv_unit_fat_: ImageView
    /**
     * Rebuilt each time showPopupWindowWithShare runs; its dismiss listener ends the activity.
     */
    private var shareSheetDialog: ShareSheetDialog? = null



    private lateinit var mRootView: View
    private lateinit var mUser_portrait_iv: CircleImageView
    private lateinit var tv_user_name: TextView
    private lateinit var mUser_id_tv: TextView
    private lateinit var mTvFatLoss: TextView
    private lateinit var mTvWeightLoss: TextView
    private lateinit var maskView: MaskView

    private lateinit var mSubmitBtn: View
    /**
     * Switches the card from the tips layout to the data layout and fills it from one response.
     * Weights and fat go through WeightFormatter, while fat rate and visceral fat are shown as
     * received.
     */
    private fun fillContrastData(body: SharePic3DataBean) {
        ll_share_tips.visibility = View.GONE
        ll_share_data.visibility = View.VISIBLE
        findViewById<View>(R.id.ll_share_bottom).setVisibility(View.VISIBLE)
        tv_date_before.text = formatDate(body.origin_date)
        tv_date_after.text = formatDate(body.current_date)
        tv_weight_before.text = WeightFormatter.formatWeightString(body.origin_weight)
        tv_fat_before.text = WeightFormatter.formatWeightString(body.origin_fat)
        tv_fat_rate_before.text = body.origin_fatrate
        tv_visceral_fat_before.text = body.origin_visceralfat

        tv_weight_after.text = WeightFormatter.formatWeightString(body.current_weight)
        tv_fat_after.text = WeightFormatter.formatWeightString(body.current_fat)
        tv_fat_rate_after.text = body.current_fatrate
        tv_visceral_fat_after.text = body.current_visceralfat

        // Weight step 1 picks the ic_weight_kg drawable for all four unit icons; any other step
        // picks ic_weight_jin.
        if (WeightStepStore.getWeightStep() == 1) {
            iv_unit_fat.setImageResource(R.drawable.ic_weight_kg)
            iv_unit_fat_.setImageResource(R.drawable.ic_weight_kg)
            iv_unit_weight.setImageResource(R.drawable.ic_weight_kg)
            iv_unit_weight_.setImageResource(R.drawable.ic_weight_kg)
        } else {
            iv_unit_fat.setImageResource(R.drawable.ic_weight_jin)
            iv_unit_fat_.setImageResource(R.drawable.ic_weight_jin)
            iv_unit_weight.setImageResource(R.drawable.ic_weight_jin)
            iv_unit_weight_.setImageResource(R.drawable.ic_weight_jin)
        }

        // Loss is origin minus current, e.g. origin_weight "70.5" and current_weight "68.0" give
        // 2.5 before formatting; a gain gives a negative value. A field that is not a valid number
        // makes toFloat throw NumberFormatException, which nothing here catches.
        val fatLoss = WeightFormatter.formatWeight(body.origin_fat.toFloat() - body.current_fat.toFloat())
        val weightLoss = WeightFormatter.formatWeight(body.origin_weight.toFloat() - body.current_weight.toFloat())

        mTvFatLoss.visibility = View.VISIBLE
        mTvWeightLoss.visibility = View.VISIBLE
        mTvFatLoss.text = fatLoss
        mTvWeightLoss.text = weightLoss

        // When shareInfo is null the bottom share texts keep their layout defaults.
        val ixdelixAuthMessage = body.shareInfo
        if (ixdelixAuthMessage != null) {
            setBottomShareData(ixdelixAuthMessage)
        }
    }

    /**
     * Requests the comparison data for mUserBean.id. A loading dialog is shown on subscribe and
     * dismissed in doFinally on success, error or disposal, and the stream is composed with the
     * base class's bindToLifecycle. The submit button, disabled in onClick, is re-enabled on both
     * the success and the error path.
     */
    private fun getContrastData() {
        val userInfoDisposable = ApiRepository.fetchUserCompareData(mUserBean.id)
                .compose(BaseBeanCheckTransformer())
                .doOnSubscribe {
                    this@ContrastPicActivity.showLoading("")
                }.doFinally {
                    this@ContrastPicActivity.dismissLoading()
                }
                .compose(bindToLifecycle())
                .doOnNext { sharePic3DataBean ->
                    mSubmitBtn.isEnabled = true
                    // The data must be filled before the share sheet opens, because the sheet's
                    // item click captures the views these labels live in.
                    fillContrastData(sharePic3DataBean)
                    showPopupWindowWithShare()

                }
                .doOnError { error ->
                    mSubmitBtn.isEnabled = true
                    // orDefault guards against a null message. A message containing
                    // "data-json-isnull" gets the not-enough-data toast, and every other failure
                    // gets the generic network toast.
                    if (error.message.orDefault().contains("data-json-isnull")) {
                        "目前数据太少，还不能生成对比图".showToast()
                    } else {
                        "网络暂时出错,请稍候重试".showToast()
                    }
                }
                .subscribe(NoOpConsumer(), ErrorLogConsumer())


        userInfoDisposable.isDisposed
    }

    /**
     * Writes bitmap1 to before_.jpg and bitmap2 to after_.jpg in the app's external Downloads dir
     * at JPEG quality 100. Each mPath is replaced only after its file is written, so on an
     * IOException that path keeps the original intent path. A null bitmap2 throws
     * NullPointerException, which the IOException handlers do not catch.
     */
    private fun init(bitmap1: Bitmap, bitmap2: Bitmap?) {
        var output: BufferedOutputStream?
        val file1 = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "before_.jpg")
        try {
            output = BufferedOutputStream(FileOutputStream(file1))
            // use closes the stream, and the file under it, even when compress or flush throws.
            output.use {
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }
            mPath1 = file1.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val file2 = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "after_.jpg")
        try {
            output =  BufferedOutputStream(FileOutputStream(file2))
            output.use {
                bitmap2!!.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }
            mPath2 = file2.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Gives all four crop views the same behaviour: the image scales up to ten times, animates for
     * 500 ms when wrapped back into the crop bounds, and freestyle cropping is off. The crop frame
     * is hidden and the grid is enabled with zero rows and columns. The right pair takes its
     * dimmed colour from the transparent resource, while the left pair passes 0 directly.
     */
    private fun initUCrop() {
        mCropImageView_left.setMaxBitmapSize(0)
        mCropImageView_left.setMaxScaleMultiplier(10.0f)
        mCropImageView_left.setImageToWrapCropBoundsAnimDuration(500)

        mOverlayView_left.setFreestyleCropEnabled(false)
        mOverlayView_left.setDimmedColor(0)
        mOverlayView_left.setCircleDimmedLayer(false)
        mOverlayView_left.setShowCropFrame(false)
        mOverlayView_left.setCropFrameColor(resources.getColor(R.color.ucrop_color_default_crop_frame))
        mOverlayView_left.setCropFrameStrokeWidth(
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width))
        mOverlayView_left.setShowCropGrid(true)
        mOverlayView_left.setCropGridRowCount(0)
        mOverlayView_left.setCropGridColumnCount(0)
        mOverlayView_left.setCropGridColor(resources.getColor(R.color.ucrop_color_default_crop_grid))
        mOverlayView_left.setCropGridStrokeWidth(
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width))

        mCropImageView_left_hint.setMaxBitmapSize(0)
        mCropImageView_left_hint.setMaxScaleMultiplier(10.0f)
        mCropImageView_left_hint.setImageToWrapCropBoundsAnimDuration(500)

        mOverlayView_left_hint.setFreestyleCropEnabled(false)
        mOverlayView_left_hint.setDimmedColor(0)
        mOverlayView_left_hint.setCircleDimmedLayer(false)
        mOverlayView_left_hint.setShowCropFrame(false)
        mOverlayView_left_hint.setCropFrameColor(resources.getColor(R.color.ucrop_color_default_crop_frame))
        mOverlayView_left_hint.setCropFrameStrokeWidth(
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width))
        mOverlayView_left_hint.setShowCropGrid(true)
        mOverlayView_left_hint.setCropGridRowCount(0)
        mOverlayView_left_hint.setCropGridColumnCount(0)
        mOverlayView_left_hint.setCropGridColor(resources.getColor(R.color.ucrop_color_default_crop_grid))
        mOverlayView_left_hint.setCropGridStrokeWidth(
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width))

        mCropImageView_right.setMaxBitmapSize(0)
        mCropImageView_right.setMaxScaleMultiplier(10.0f)
        mCropImageView_right.setImageToWrapCropBoundsAnimDuration(500)

        mOverlayView_right.setFreestyleCropEnabled(false)
        mOverlayView_right.setDimmedColor(resources.getColor(R.color.transparent))
        mOverlayView_right.setCircleDimmedLayer(false)
        mOverlayView_right.setShowCropFrame(false)
        mOverlayView_right.setCropFrameColor(resources.getColor(R.color.ucrop_color_default_crop_frame))
        mOverlayView_right.setCropFrameStrokeWidth(
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width))
        mOverlayView_right.setShowCropGrid(true)
        mOverlayView_right.setCropGridRowCount(0)
        mOverlayView_right.setCropGridColumnCount(0)
        mOverlayView_right.setCropGridColor(resources.getColor(R.color.ucrop_color_default_crop_grid))
        mOverlayView_right.setCropGridStrokeWidth(
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width))

        mCropImageView_right_hint.setMaxBitmapSize(0)
        mCropImageView_right_hint.setMaxScaleMultiplier(10.0f)
        mCropImageView_right_hint.setImageToWrapCropBoundsAnimDuration(500)

        mOverlayView_right_hint.setFreestyleCropEnabled(false)
        mOverlayView_right_hint.setDimmedColor(resources.getColor(R.color.transparent))
        mOverlayView_right_hint.setCircleDimmedLayer(false)
        mOverlayView_right_hint.setShowCropFrame(false)
        mOverlayView_right_hint.setCropFrameColor(resources.getColor(R.color.ucrop_color_default_crop_frame))
        mOverlayView_right_hint.setCropFrameStrokeWidth(
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width))
        mOverlayView_right_hint.setShowCropGrid(true)
        mOverlayView_right_hint.setCropGridRowCount(0)
        mOverlayView_right_hint.setCropGridColumnCount(0)
        mOverlayView_right_hint.setCropGridColor(resources.getColor(R.color.ucrop_color_default_crop_grid))
        mOverlayView_right_hint.setCropGridStrokeWidth(
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width))

        // Caps the cropped result of every view at 768 by 1366 pixels.
        mCropImageView_left.setMaxResultImageSizeX(768)
        mCropImageView_left.setMaxResultImageSizeY(1366)
        mCropImageView_left_hint.setMaxResultImageSizeX(768)
        mCropImageView_left_hint.setMaxResultImageSizeY(1366)
        mCropImageView_right.setMaxResultImageSizeX(768)
        mCropImageView_right.setMaxResultImageSizeY(1366)
        mCropImageView_right_hint.setMaxResultImageSizeX(768)
        mCropImageView_right_hint.setMaxResultImageSizeY(1366)

        // Each hint view is hidden only after its first global layout, so it is measured and sized
        // before being made GONE. The listener then removes itself; if it stayed, every later
        // layout, including one after a toggle, would hide the hint views again.
        mUCropView_left_hint.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mUCropView_left_hint.visibility = View.GONE
                        mUCropView_left_hint.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })

        mUCropView_right_hint.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mUCropView_right_hint.visibility = View.GONE
                        mUCropView_right_hint.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })

        mCropImageView_left_hint.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mCropImageView_left_hint.visibility = View.GONE
                        mCropImageView_left_hint.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })

        mCropImageView_right_hint.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mCropImageView_right_hint.visibility = View.GONE
                        mCropImageView_right_hint.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
    }

    /**
     * Hands the share bean to ShareBitmapHelper, which fills the title and scan-hint texts inside
     * ll_share_bottom.
     */
    private fun setBottomShareData(ixdelixAuthMessage: ShareBottomBean) {
        ShareBitmapHelper
                .setShareTexts(ixdelixAuthMessage,
                        findViewById<View>(R.id.ll_share_bottom).findViewById<TextView>(R.id.tv_title_msg),
                        findViewById<View>(R.id.ll_share_bottom).findViewById<TextView>(R.id.tv_scan_qrcode)
                )
    }

    /**
     * The placeholder is both the default result and the first argument to DateFormatUtils.format.
     * If format throws, the exception is logged and the placeholder string is returned unchanged.
     */
    fun formatDate(date: String): String {
        var result = "----年--月--日"
        try {
            result = DateFormatUtils.format(result, "yyyy-MM-dd", date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Runs after initView because it uses mTvFatLoss and mTvWeightLoss. The loss labels stay
     * hidden until fillContrastData shows them, and their top drawables follow the same
     * weight-step rule as the unit icons.
     */
    fun initData() {
        mTvFatLoss.visibility = View.GONE
        mTvWeightLoss.visibility = View.GONE

        val drawableTop: Drawable
        val drawableBottom: Drawable
        if (WeightStepStore.getWeightStep() == 1) {
            drawableTop = resources.getDrawable(R.drawable.bg_ic_loss_fat_kg)
            drawableBottom = resources.getDrawable(R.drawable.bg_ic_loss_wight_kg)
            mTvFatLoss.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null)
            mTvWeightLoss.setCompoundDrawablesWithIntrinsicBounds(null, drawableBottom, null, null)
        } else {
            drawableTop = resources.getDrawable(R.drawable.bg_ic_loss_fat_jin)
            drawableBottom = resources.getDrawable(R.drawable.bg_ic_loss_wight_jin)
            mTvFatLoss.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null)
            mTvWeightLoss.setCompoundDrawablesWithIntrinsicBounds(null, drawableBottom, null, null)
        }

        findViewById<View>(R.id.ll_share_bottom).findViewById<View>(R.id.view_remark)
                .setBackgroundColor(Color.parseColor("#6FDFEC"))

        // Visitors get a QR bitmap for AppLocalData.linkOfCoach and other users one for
        // linkOfHome. The bitmap arrives through a callback, and a null result leaves the QR image
        // view as it was.
        ShareBitmapHelper.loadShareBitmap(this, if (mUserBean.isVisitor) AppLocalData.linkOfCoach else AppLocalData.linkOfHome, { bitmap ->
            if (null != bitmap) {
                findViewById<View>(R.id.ll_share_bottom)
                        .findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(bitmap)
            }
        })
    }

    /**
     * Must run after init, because the input URIs are built from mPath1 and mPath2. It binds all
     * views, configures the crop views through initUCrop, then loads the images and fills the user
     * header.
     */
    fun initView() {
        mTvFatLoss = findViewById<TextView>(R.id.tv_fat_loss)
        mTvWeightLoss = findViewById<TextView>(R.id.tv_weight_loss)
        mUser_id_tv = findViewById<TextView>(R.id.tv_user_id)
        mUCropView_left = findViewById<UCropView>(R.id.ucrop_left)
        mUCropView_left_hint = findViewById<UCropView>(R.id.ucrop_left_hint)
        mUCropView_right = findViewById<UCropView>(R.id.ucrop_right)
        mUCropView_right_hint = findViewById<UCropView>(R.id.ucrop_right_hint)
        mUser_portrait_iv = findViewById<CircleImageView>(R.id.iv_user_portrait)
        val mCardView_left = findViewById<CardView>(R.id.mCardView_left)
        val mCardView_right = findViewById<CardView>(R.id.mCardView_right)

        // Both cards get the same params object: width is half the screen and height is 18/21 of
        // the screen width. For example, w = 1080 gives width 540 and height 1080*18/21 = 925
        // after integer division.
        val dm = resources.displayMetrics
        val w = dm.widthPixels // 窗口的宽度
        val params = mCardView_left.layoutParams
        params.height = w * 18 / 21
        params.width = w / 2
        mCardView_left.layoutParams = params
        mCardView_right.layoutParams = params

        findViewById<View>(R.id.btn_toggle).setOnClickListener(this)
        mSubmitBtn = findViewById<View>(R.id.btn_submit)
        mSubmitBtn.setOnClickListener(this)

        // UCropView exposes its crop image view and overlay view; these fields must be set before
        // initUCrop, which configures them.
        mCropImageView_left = mUCropView_left.cropImageView
        mOverlayView_left = mUCropView_left.overlayView
        mCropImageView_left_hint = mUCropView_left_hint.cropImageView
        mOverlayView_left_hint = mUCropView_left_hint.overlayView
        mOverlayView_right = mUCropView_right.overlayView
        mCropImageView_right = mUCropView_right.cropImageView
        mOverlayView_right_hint = mUCropView_right_hint.overlayView
        mCropImageView_right_hint = mUCropView_right_hint.cropImageView

        mInputUri1 = Uri.fromFile(File(mPath1))
        mOutputUri1 = Uri.fromFile(File(externalCacheDir, "left_.png"))
        mInputUri2 = Uri.fromFile(File(mPath2))
        mOutputUri2 = Uri.fromFile(File(externalCacheDir, "right_.png"))

        initUCrop()

        // The hint pair shows the images swapped: left_hint loads the second image and right_hint
        // the first, while the main pair loads them in order. If any setImageUri call throws, the
        // exception is logged and the remaining views in this block are not loaded.
        try {
            mCropImageView_left_hint.setImageUri(mInputUri2, mOutputUri1)
            mCropImageView_right_hint.setImageUri(mInputUri1, mOutputUri2)
            mCropImageView_left.setImageUri(mInputUri1, mOutputUri1)
            mCropImageView_right.setImageUri(mInputUri2, mOutputUri2)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ll_share_tips = findViewById<LinearLayout>(R.id.ll_share_tips)
        ll_share_data = findViewById<LinearLayout>(R.id.ll_share_data)
        tv_date_before = findViewById<TextView>(R.id.tv_date_before)
        tv_date_after = findViewById<TextView>(R.id.tv_date_after)
        tv_weight_before = findViewById<TextView>(R.id.tv_weight_before)
        tv_fat_before = findViewById<TextView>(R.id.tv_fat_before)
        tv_fat_rate_before = findViewById<TextView>(R.id.tv_fat_rate_before)
        tv_visceral_fat_before = findViewById<TextView>(R.id.tv_visceral_fat_before)
        tv_weight_after = findViewById<TextView>(R.id.tv_weight_after)
        tv_fat_after = findViewById<TextView>(R.id.tv_fat_after)
        tv_fat_rate_after = findViewById<TextView>(R.id.tv_fat_rate_after)
        tv_visceral_fat_after = findViewById<TextView>(R.id.tv_visceral_fat_after)
        iv_unit_weight = findViewById<ImageView>(R.id.iv_unit_weight)
        iv_unit_weight_ = findViewById<ImageView>(R.id.iv_unit_weight_)
        iv_unit_fat = findViewById<ImageView>(R.id.iv_unit_fat)
        iv_unit_fat_ = findViewById<ImageView>(R.id.iv_unit_fat_)

        // mRootView is the area captured into the upper half of the share image.
        mRootView = findViewById<View>(R.id.ll_root_view)


        tv_user_name = findViewById<TextView>(R.id.tv_user_name)
        tv_user_name.setText(mUserBean.nickname)
        mUser_id_tv.text = "ID:  " + mUserBean.id


        maskView = findViewById<MaskView>(R.id.mask_view)

        // A null or empty image_url becomes null, so Picasso loads nothing and only the
        // placeholder is shown. Sex 1 selects the male default drawable, and any other value
        // selects the female one.
        val multi = Picasso.with(this@ContrastPicActivity).load(if (mUserBean.image_url.isNullOrEmpty()) null else mUserBean.image_url)
        multi.placeholder(if (mUserBean.sex==1) com.hyphenate.easeui.R.drawable.common_default_male else com.hyphenate.easeui.R.drawable.common_default_female)
        multi.into(mUser_portrait_iv)




        // The portrait border colour follows the same sex test as the placeholder.
        if (mUserBean.sex == 1) {
            mUser_portrait_iv.setBorderColor(Color.parseColor("#FF01DEEC"))
        } else {
            mUser_portrait_iv.setBorderColor(Color.parseColor("#FFFF8C9A"))
        }
        maskView.setName(mUserBean.nickname)
    }

    fun initEvent() {
    }

    /**
     * Only btn_toggle and btn_submit get this listener in initView.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_submit -> {
                // The button stays disabled until getContrastData re-enables it on success or
                // error, so repeated taps cannot start parallel requests.
                mSubmitBtn.isEnabled = false
                getContrastData()

            }

            R.id.iv_back -> finish()
            R.id.btn_toggle ->{
                // Rotating by the negative of the current angle returns each image to 0°, e.g.
                // currentAngle 30 gives postRotate(-30). setImageToWrapCropBounds then fits the
                // image back into its crop area before the pair is swapped.
                mCropImageView_right_hint.postRotate(-mCropImageView_right_hint.currentAngle)
                mCropImageView_right_hint.setImageToWrapCropBounds()
                mCropImageView_left_hint.postRotate(-mCropImageView_left_hint.currentAngle)
                mCropImageView_left_hint.setImageToWrapCropBounds()

                mCropImageView_left.postRotate(-mCropImageView_left.currentAngle)
                mCropImageView_left.setImageToWrapCropBounds()
                mCropImageView_right.postRotate(-mCropImageView_right.currentAngle)
                mCropImageView_right.setImageToWrapCropBounds()

                // The left hint view's visibility decides the direction. If the hint pair is
                // showing, it is hidden and the main pair is shown; otherwise the reverse happens.
                if (mUCropView_left_hint.visibility == View.VISIBLE) {
                    mUCropView_left_hint.visibility = View.GONE
                    mUCropView_right_hint.visibility = View.GONE
                    mCropImageView_right_hint.visibility = View.GONE
                    mCropImageView_left_hint.visibility = View.GONE

                    mUCropView_left.visibility = View.VISIBLE
                    mUCropView_right.visibility = View.VISIBLE
                    mCropImageView_right.visibility = View.VISIBLE
                    mCropImageView_left.visibility = View.VISIBLE
                } else {
                    mUCropView_left_hint.visibility = View.VISIBLE
                    mUCropView_right_hint.visibility = View.VISIBLE
                    mCropImageView_right_hint.visibility = View.VISIBLE
                    mCropImageView_left_hint.visibility = View.VISIBLE

                    mUCropView_left.visibility = View.GONE
                    mUCropView_right.visibility = View.GONE
                    mCropImageView_right.visibility = View.GONE
                    mCropImageView_left.visibility = View.GONE
                }
            }

            else -> {
            }
        }
    }

    /**
     * Also dismisses the loading dialog, so one left open by getContrastData does not outlive the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    //region start 生成图片 分享
    fun showPopupWindowWithShare() {

        // An anonymous ShareSheetDialog subclass where each share target uses mBitmap: save to
        // album, WeChat image content, in-app forwarding and Weibo image.
        shareSheetDialog =  object : ShareSheetDialog(
                true, true, this@ContrastPicActivity) {
            override fun saveLocal() {
                BitmapSaver.saveToAlbum(mBitmap)
            }

            override fun setShareContentData(weChatShare: WeChatShare): WeChatShare.ShareContent? {
                return weChatShare.newImageContent(
                        com.hyphenate.easeui.R.drawable.umeng_push_notification_default_large_icon,
                        mBitmap)
            }

            // Saves mBitmap under the current epoch milliseconds plus ".jpg". On success the
            // forwarding screen gets a one-item list with the path from
            // BitmapSaver.getSavedPath(filename), not the path given to the callback; on failure a
            // toast is shown.
            override fun shareByIxdelix() {
                val filename: String = System.currentTimeMillis().toString() + ".jpg"
                BitmapSaver.getInstance().saveBitmap(filename,mBitmap,object: BitmapSaver.SaveCallback{
                    override fun onFail() {
                        ToastUtils.show("保存失败")
                    }

                    override fun onSuccess(path: String) {
                        val picList = ArrayList<String>()
                        val mPath = BitmapSaver.getSavedPath(filename)
                        picList.add(mPath)
                        ForwardingActivity
                                .start(this@ContrastPicActivity,ForwardingCenter(3,null,null,null,picList,null))
                    }
                })

            }

            // The Weibo message is created with null text fields, so only the image object built
            // from mBitmap carries content.
            override fun shareByWeBo(mWeiboShare: WeiboShare) {
                val weiboMultiMessage = mWeiboShare.createContent(null, null, null)
                val imageObj = mWeiboShare.createImage(mBitmap, 0)
                mWeiboShare.shareToWeibo(weiboMultiMessage, imageObj)
            }
        }

        // Closing the sheet in any way ends the activity.
        shareSheetDialog?.setOnDismissListener { finish() }
        // Builds the share image on every item click: the root view is captured with the user id
        // drawn on, ll_share_bottom is captured plainly, and the two are merged into mBitmap with
        // the arguments 1 and "#f7f7f7".
        shareSheetDialog?.setOnShareItemClickListener{

            val upperBitmap = BitmapUtils.captureViewWithText(mRootView, mUserBean.id, true)
            val bottomBitmap = BitmapUtils.captureView(
                    findViewById<View>(R.id.ll_share_bottom), false)

            mBitmap = BitmapUtils.mergeBitmaps(upperBitmap, bottomBitmap, 1, "#f7f7f7")
        }

        // Shows the sheet just built unless it already reports isShowing.
        if (shareSheetDialog?.isShowing != true) shareSheetDialog?.show()

        System.gc()

    }

    //endregion 生成图片


    companion object {
        /**
         * Intent extra key for the HealthReportUserBean read in onCreate.
         */
        var ARG_USER_BEAN: String = "ARG_USER_BEAN"
            private set
        private const val UNKNOWN_ERROR = 0
        private const val UPLOAD_PIC_ERROR = 2
        private const val UPLOAD_PIC_SUCCESS = 3

        /**
         * Intent extra key for the list of image paths; onCreate reads the first two entries.
         */
        var EXTRA_IMAGES = "extra_images"
            private set
        /**
         * Request code the caller receives in onActivityResult after this activity finishes.
         */
        var ACTIVITY_PIC_CONTRAST = 130
            private set
        private val MEDIA_TYPE_PNG = "image/png".toMediaTypeOrNull()

        /**
         * Starts this screen for a result. mImages needs at least two paths, and userBean replaces
         * the default user built from the stored config.
         */
        fun intentTo(activity: Activity,
                     mImages: ArrayList<String>,
                     userBean: HealthReportUserBean) {
            val intent = Intent(activity, ContrastPicActivity::class.java)
            intent.putExtra(EXTRA_IMAGES, mImages)
            intent.putExtra(ARG_USER_BEAN, userBean)
            activity.startActivityForResult(intent, ACTIVITY_PIC_CONTRAST)
        }
    }

    /**
     * Runs at construction, before onCreate, so mUserBean already has a value if the intent
     * carries no user bean. Gender "m" maps to sex 1, and any other value maps to 0.
     */
    init {
        val userInfo = UserConfigProvider.getInstanceOrCreate().userInfo
        mUserBean = HealthReportUserBean(
                if ("m" == userInfo.gender) 1 else 0,
                userInfo.nickname, userInfo.id, userInfo.image_url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_three_d_figure_contrast)

        // The extra must be an ArrayList<String>; a missing extra makes this cast throw.
        mImages = intent.getSerializableExtra(EXTRA_IMAGES) as ArrayList<String>

        // Keeps the bean from the init block when the extra is absent.
        mUserBean = intent.getSerializableExtra(ARG_USER_BEAN) as HealthReportUserBean? ?: mUserBean

        // Fewer than two paths makes this indexing throw IndexOutOfBoundsException before any view
        // is set up.
        mPath1 = mImages[0]
        mPath2 = mImages[1]

        val bitmap1 = BitmapUtils.decodeSampledFile(mPath1)
        val bitmap2 = BitmapUtils.decodeSampledFile(mPath2)

        // The order matters: init may replace mPath1 and mPath2, initView builds URIs from them,
        // and initData uses views that initView binds.
        init(bitmap1, bitmap2)

        initView()
        initData()
        initEvent()
    }

}
