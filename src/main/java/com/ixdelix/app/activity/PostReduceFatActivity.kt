/*
 * Runs the screen for composing a post with diary text, a before and after image pair, a location
 * label and a visibility scope. The presenter reads the current input through the getter overrides
 * and drives the view back through the setter overrides. Clicks go either to the presenter or to
 * the image picker, and the picker's results come back in onActivityResult, matched by request
 * code. The location listener fills the location label. An EventBus subscription updates the
 * scope, so the registration in init must be balanced by the unregister in onDestroy.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.ixdelix.app.R
import com.ixdelix.app.presenter.MinePresenter
import com.ixdelix.app.presenter.PostReduceFatPresenter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.manager.LocationHelper
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingJurisdictionActivity
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_post_reduce_fat.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostReduceFatActivity : BaseLifeMVPActivity<IPostReduceFat, PostReduceFatPresenter>(), IPostReduceFat, View.OnClickListener {

    /**
     * onActivityResult matches this code to send the picked path into mBeforeImage and the before
     * view. The after code below does the same for the after image.
     */
    private val REDUCE_FAT_BEFORE_REQUESET_IMAGE_CODE = 200

    private val REDUCE_FAT_AFTER_REQUESET_IMAGE_CODE = 300

    /**
     * An empty string means no image is chosen. onClick uses that to choose between opening the
     * picker and asking to delete, and deleteImage resets the value to empty.
     */
    private var mBeforeImage: String = ""

    private var mAfterImage: String = ""

    /**
     * Holds the scope that ForwardingJurisdictionActivity starts with and that getJurisdiction
     * hands to the presenter. It is updated by setJurisdiction and by EventBus events of type 0.
     */
    private var mCurrentJurisdiction: Int = 0

    override fun attachView(): IPostReduceFat = this


    override fun initPresenter(): PostReduceFatPresenter = PostReduceFatPresenter(this, this)

    override fun initLayout(): Int = R.layout.activity_post_reduce_fat

    /**
     * Location starts right away, so the label shows the locating text until the listener reports
     * a fix.
     */
    override fun init() {
        EventBus.getDefault().register(this)
        CommonUtils.setLightMode(this, com.ixdelix.commonlibrary.R.color.white, 0)
        startLocation()
    }

    /**
     * Each extra is optional, and a missing one leaves its field at the layout default. For
     * example, a topicContent of 12 characters fills the editor, puts the cursor after the 12th
     * character and shows "12/1000字".
     */
    override fun initData() {

        val topicContent = intent.getStringExtra("topicContent")
        val beforeImage = intent.getStringExtra("before")
        val afterImage = intent.getStringExtra("after")

        if (topicContent != null)
        {
            et_post_diary_text.setText(topicContent)
            et_post_diary_text.setSelection(topicContent.length) //此操作，光标显示在末尾
            tv_diary_size.text = "${topicContent.length}/1000字"
        }

        if (beforeImage != null)
        {
            mBeforeImage = beforeImage
            //设置图片
            showReduceFatImage(iv_reduce_fat_before, mBeforeImage)
        }

        if (afterImage != null)
        {
            mAfterImage = afterImage
            //设置图片
            showReduceFatImage(iv_reduce_fat_after, mAfterImage)
        }
    }

    override fun initEvent() {
        //日记监听
        et_post_diary_text.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // A null or empty Editable counts as 0. The count uses the untrimmed length, while
                // getPostDiaryText trims, so "  hi" shows 4 but posts "hi".
                tv_diary_size.text = "${if (TextUtils.isEmpty(s)) 0 else s.toString().length}/1000字"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        })
        //返回
        btn_back.setOnClickListener(this)
        //post
        rtb_right.setOnClickListener(this)
        //定位开关
        tv_location.setOnClickListener(this)
        //删除真实定位
        iv_green_delete.setOnClickListener(this)
        //展示范围
        tv_jurisdiction.setOnClickListener(this)

        iv_reduce_fat_before.setOnClickListener(this)

        iv_reduce_fat_after.setOnClickListener(this)
    }

    override fun initView() {
        tv_tittle.text = "故事"
    }

    /**
     * The placeholder text is shown first. AMapLocalLocationListener later replaces it through
     * setLocation once a fix arrives.
     */
    override fun startLocation() {
        showLocating()
        LocationHelper.getInstance(this).startLocation(AMapLocalLocationListener())
    }

    override fun stopLocation() {
        LocationHelper.getInstance(this).stopAllLocation()
    }

    override fun showLocating() {
        tv_location.text = "正在定位..."
        // The 10dp right padding matches the unlocated state in setLocation, where the delete icon
        // is hidden.
        tv_location.setPadding(DensityUtils.dpToPx(this, 3f), 0, DensityUtils.dpToPx(this, 10f), 0)
    }

    override fun getJurisdiction(): Int = mCurrentJurisdiction

    override fun getPostDiaryText(): String = et_post_diary_text.text.toString().trim()

    /**
     * This returns whatever the label currently shows, so before a fix it is the locating text or
     * the presenter's placeholder.
     */
    override fun getAddress(): String = tv_location.text.toString().trim()

    override fun getBeforeReduceFatImage(): String = mBeforeImage

    override fun getAfterReduceFatImage(): String = mAfterImage

    override fun showReduceFatImage(imageView: ImageView, imagePath: String) {
        Glide.with(this).load(imagePath).into(imageView)
    }

    /**
     * The choice is made by view id alone, so any view other than the before image resets the
     * after image and its path.
     */
    override fun deleteImage(imageView: ImageView) {
        if (imageView.id == R.id.iv_reduce_fat_before) {
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.common_oval_reduce_fat_before))
            mBeforeImage = ""
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.common_oval_reduce_fat_after))
            mAfterImage = ""
        }
    }

    /**
     * Returns hasStory = true to the caller with the result code from MinePresenter.ResultCode,
     * then closes the screen.
     */
    override fun setPostState() {
        val intent = Intent()
        intent.putExtra("hasStory", true)
        setResult(MinePresenter.ResultCode.getResultCode(), intent)
        finish()
    }

    private fun setRightState() {

    }

    /**
     * Values outside 0..2 leave the label text unchanged but are still stored in
     * mCurrentJurisdiction.
     */
    override fun setJurisdiction(jurisdiction: Int) {
        when (jurisdiction) {
            0 -> {
                tv_jurisdiction.setText(R.string.common_jurisdiction_0)
            }
            1 -> {
                tv_jurisdiction.setText(R.string.common_jurisdiction_2)
            }
            2 -> {
                tv_jurisdiction.setText(R.string.common_jurisdiction_1)
            }
        }
        mCurrentJurisdiction = jurisdiction
    }

    /**
     * When located, the right padding widens to 20dp to leave room for the delete icon. The label
     * is also disabled so a tap cannot restart location until the location is cleared.
     */
    override fun setLocation(location: String, located: Boolean) {
        tv_location.text = location
        if (located) {
            //如果定位 需要调整间距以便展示X icon
            tv_location.setPadding(DensityUtils.dpToPx(this, 3f), 0, DensityUtils.dpToPx(this, 20f), 0)
            iv_green_delete.visibility = View.VISIBLE
            tv_location.isEnabled = false
        } else {
            tv_location.setPadding(DensityUtils.dpToPx(this, 3f), 0, DensityUtils.dpToPx(this, 10f), 0)
            iv_green_delete.visibility = View.GONE
            tv_location.isEnabled = true
        }
    }

    /**
     * For the image views, an empty path opens the picker under that view's request code, and a
     * set path hands the view to the presenter's delete confirmation.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                mPresenter.onBackPressed()
            }
            R.id.rtb_right -> {
                //发布
                mPresenter.publishDiary()
            }
            R.id.tv_location -> {
                mPresenter.startLocationIfNeeded()
            }
            R.id.iv_green_delete -> mPresenter.showLocationPlaceholder()

            R.id.tv_jurisdiction -> {
                ForwardingJurisdictionActivity.launch(this, mCurrentJurisdiction)
            }

            R.id.iv_reduce_fat_before -> {
                if (TextUtils.isEmpty(mBeforeImage))
                    ImageSelectorActivity.startForResult(REDUCE_FAT_BEFORE_REQUESET_IMAGE_CODE, this, 1, 1, 2, true, true, false, 1, 1)
                else
                    mPresenter.confirmDeleteImage(this, iv_reduce_fat_before)
            }

            R.id.iv_reduce_fat_after -> {
                if (TextUtils.isEmpty(mAfterImage))
                    ImageSelectorActivity.startForResult(REDUCE_FAT_AFTER_REQUESET_IMAGE_CODE, this, 1, 1, 2, true, true, false, 1, 1)
                else
                    mPresenter.confirmDeleteImage(this, iv_reduce_fat_after)
            }

        }
    }

    /**
     * The two checks are independent. A cancelled result, null data or a list that does not hold
     * exactly one path leaves the current image untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REDUCE_FAT_BEFORE_REQUESET_IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            val images = data?.getStringArrayListExtra("outputList")
            if (images?.size == 1) {
                mBeforeImage = images[0]
                showReduceFatImage(iv_reduce_fat_before, mBeforeImage)
            }
        }

        if (requestCode == REDUCE_FAT_AFTER_REQUESET_IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            val images = data?.getStringArrayListExtra("outputList")
            if (images?.size == 1) {
                mAfterImage = images[0]
                showReduceFatImage(iv_reduce_fat_after, mAfterImage)
            }
        }
    }


    /**
     * 处理定位信息
     */
    inner class AMapLocalLocationListener : AMapLocationListener {
        /**
         * A nonzero errorCode is ignored, so the label keeps its current text and location keeps
         * running. On success, province, city and district are joined without separators, and the
         * view update is posted to the main thread. Location is then stopped, so only the first
         * good fix is shown.
         */
        override fun onLocationChanged(aMapLocation: AMapLocation) {
            if (aMapLocation.errorCode == 0) {
                val province = aMapLocation.province //省
                val city = aMapLocation.city //城市
                val district = aMapLocation.district
                App.runOnMainThread(Runnable { setLocation(province + city + district, true) })
                LocationHelper.getInstance(this@PostReduceFatActivity).stopAllLocation()
            }
        }
    }

    /**
     * Runs on the main thread. Only type 0 is handled, and its data is cast to Int, which throws
     * if the sender put anything else there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(center: EventMessage) {
        when (center.type) {
        //朋友圈权限可见性变化
            0 -> {
                mCurrentJurisdiction = center.data as Int
                setJurisdiction(mCurrentJurisdiction)
            }
        }
    }

    /**
     * Unregisters from EventBus and stops location before the base teardown, so no event or fix
     * reaches a destroyed screen.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        stopLocation()
        super.onDestroy()
    }

    /**
     * The back key is routed to the presenter instead of the default handling, and false is
     * returned for it. All other keys keep the default behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.onBackPressed()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }

    }
}
