/*
 * Deprecated screen that receives the cardholder, ID number, phone number and looked-up card info
 * through intent extras. It lets the user pick one image per clickable view and forwards
 * everything, including the image paths, to phone verification. Clicks reach the view model's
 * onClick, which calls back here with the view id. That id is stored in pendingImageIndex before
 * the picker opens. When a result with request code 66 returns, the first path is shown in the
 * view with that id and stored in the view model's map under it.
 */
package com.ixdelix.app.app.pay.bind

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.ixdelix.app.R
import com.ixdelix.app.app.pay.VerifyPhoneNumberActivity
import com.ixdelix.app.databinding.ActivityVerifyQualificationUploadBinding
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.bean.QueryNameByCardBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

@Deprecated("不需要上传，现在用第三方绑卡")
class VerifyQualificationUploadActivity : MBaseActivity<ActivityVerifyQualificationUploadBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_verify_qualification_upload
    }

    val vm by lazy { androidx.lifecycle.ViewModelProviders.of(this).get("VerifyQualificationUploadVm", VerifyQualificationUploadVm::class.java) }


    override fun setUpBinding(binding: ActivityVerifyQualificationUploadBinding?) {
        super.setUpBinding(binding)
        binding?.vm = vm
        setLightMode()
    }

    /**
     * These are set once from intent extras in initView, and the private setters keep them
     * read-only from outside.
     */
    var cardholder: String = ""
        private set
    var idCardNumber: String = ""
        private set
    var phoneNumber: String = ""
        private set
    /**
     * 根据卡查到的卡的信息
     */
    var cardBean: QueryNameByCardBean? = null
        private set

    /**
     * 等待放入所选图片的 ImageView 的 id
     */
    private var pendingImageIndex = 0

    override fun initView() {
        super.initView()
        // All four extras are required: the fields are non-null and the cast is unchecked, so a
        // missing extra throws during initView.
        cardholder = intent.getStringExtra("cardholder")
        idCardNumber = intent.getStringExtra("idCardNumber")
        phoneNumber = intent.getStringExtra("phoneNumber")

        cardBean = intent.getSerializableExtra("cardBean") as QueryNameByCardBean

        binding.btnBack.setOnClickListener { activity.finish() }
        binding.bindTv.setOnClickListener {
            // The images map is passed as is, with view ids as keys and picked paths as values.
            VerifyPhoneNumberActivity.startWithCardInfo(
                    this,
                    cardBean!!,
                    cardholder,
                    idCardNumber,
                    phoneNumber,
                    vm.images.value!!
            )
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // The listener records which view was tapped before the picker opens, so the returned path
        // can be matched to that view.
        vm.setClickListener {
            setPendingImageIndex(it)
            ImageSelectorActivity.start(this, 1, 1, 2, true, false, false, 16, 9)
        }
    }

    fun setPendingImageIndex(index: Int) {
        pendingImageIndex = index
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            // Only the first returned path is used. A missing list or an empty first path leaves
            // both the view and the map unchanged.
            val list = data?.getSerializableExtra("outputList") as ArrayList<String>?
            val firstOrNull = list?.getOrNull(0) ?: ""
            if (firstOrNull.isNotEmpty()) {
                Glide.with(this)
                        .load(firstOrNull)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dp2px(this, 8f))))
                        .placeholder(com.hyphenate.easeui.R.drawable.umeng_push_notification_default_large_icon)
                        .centerCrop()
                        .into(findViewById<ImageView>(pendingImageIndex))

                // Picking again for the same view overwrites its entry, so the map size counts
                // distinct views that have been filled.
                vm.images.value!![pendingImageIndex] = firstOrNull

                // For example, after four different views are filled the size is 4 and the button
                // stays disabled. The fifth distinct view makes it 5 and enables it, and
                // re-picking a filled view keeps it at 5.
                binding.bindTv.isEnabled = vm.images.value!!.size == 5

            }
        }
    }
}
