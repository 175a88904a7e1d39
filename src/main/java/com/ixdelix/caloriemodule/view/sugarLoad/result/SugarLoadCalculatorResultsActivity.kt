/*
 * Shows the result of a sugar-load calculation for one food and lets the user log that food or
 * share a snapshot of the result. Launcher.start packs the food bean, amount, meal type and image
 * URL into the intent, and initVariable and initView read them back. initView then posts foodId,
 * weight and mealType to calculateTangGl; on success it pushes the result into the view model and
 * attaches one of two result fragments. initViewModelCallback reacts to that result by hiding a
 * block and changing a label. The eat buttons call addFoodRecord, which saves one calorie entry
 * for today and reopens the day detail screen, while the share dialog captures views as bitmaps
 * for the chosen target.
 */
package com.ixdelix.caloriemodule.view.sugarLoad.result

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorieDetailIdBean
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.databinding.ActivitySugarLoadCalculatorResultsBinding
import com.ixdelix.caloriemodule.databinding.SugarLoadShareDialogBinding
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.caloriemodule.view.sugarLoad.config.SafeFoodAdvice
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.core.InjectEventBus
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.format.ShareBitmapHelper
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dratavan.android.dialog.base.BaseDialog
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.ResourceUtils
import com.dratavan.android.lib.extension.UrlUtils
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscription

@InjectEventBus
class SugarLoadCalculatorResultsActivity :
    MBaseActivity<ActivitySugarLoadCalculatorResultsBinding>() {
    /**
     * Activity-scoped view model that survives configuration changes; setUpBinding hands it to the
     * data-binding layout, and it carries weight, servings, selected food and the calculation
     * result between the request and the observers.
     */
    val viewModel: SugarLoadCalculatorResultsVm by viewModels()
    /**
     * Image URL from the intent, possibly null; it goes into the adviceTitle URL and is sent as
     * imageUrl at both levels of the record JSON.
     */
    private var foodImageUrl : String? = null

    companion object Launcher {
        /**
         * The extra keys written here must match the ones read back in initVariable and initView,
         * and the food bean must be Serializable because initView reads it with
         * getSerializableExtra.
         */
        fun start(
            activity: Activity,
            foodItemListBean: CalorySearchBean.DataBean.FoodItemListBean,
            gl: Float,
            amount: Float,
            mealType: Int,
            foodImageUrl: String?
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    SugarLoadCalculatorResultsActivity::class.java
                ).apply {
                    putExtra("selectBean", foodItemListBean)
                    putExtra("gl", gl)
                    putExtra("amount", amount)
                    putExtra("mealType", mealType)
                    putExtra("ARG_FOOD_IMAGE_URL", foodImageUrl)
                })
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_sugar_load_calculator_results

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        foodImageUrl = this.intent.getStringExtra("ARG_FOOD_IMAGE_URL")
        // A missing amount becomes 0, which makes every calorie computed from practicalWeight 0 as
        // well.
        viewModel.practicalWeight = intent.getFloatExtra("amount", 0.0f)
        // Defaults to 10 when absent; the same value goes into both mealType and
        // viewModel.servings, and is later sent as mealType in the calculation request and, as a
        // string, in the food record.
        mealType = intent.getIntExtra("mealType", 10)
        viewModel.servings = mealType
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarAlpha(activity, 0.0f)
        StatusBarUtils.setStatusBarPadding(activity, binding.barLayout)
        StatusBarUtils.setLightStatusBar(activity)
        // Starts the QR bitmap load early so it has time to finish before the share dialog opens;
        // until the callback fires, qrCodeBitmap stays null.
        initQrCode()
        // The request and most button listeners run only when the selectBean extra is present;
        // without it, only the close, share and back buttons respond.
        intent.getSerializableExtra("selectBean")?.let { selectBean ->
            val data = (selectBean as CalorySearchBean.DataBean.FoodItemListBean)
            viewModel.selectedFood.value = selectBean
            LoadingDialogUtils.show(this)
            // Request body, for example {foodId: 42, weight: 150.0, mealType: 10}.
            val json = JsonObject().apply {
                addProperty("foodId", data.id)
                addProperty("weight", viewModel.practicalWeight)
                addProperty("mealType", mealType)
            }.toString()
            MicroApi.getApi().calculateTangGl(RetrofitClient.createRequestBody(json))
                .observeSafely()
                .subscribe(
                    { response ->
                        if (response.code == 1) {
                            val calculateResult = response.data
                            // The result is kept in this field as well as in the view model
                            // because showShareDialog checks the field to decide whether to wire
                            // up the share buttons.
                            this.calculateResult = calculateResult
                            viewModel.calculateResult.setValue(calculateResult)
                            // adviceTitle receives the URL built from foodImageUrl and the food's
                            // icon path, with a null icon path passed as an empty string.
                            viewModel.adviceTitle.setValue(
                                UrlUtils.fullUrl(
                                    foodImageUrl,
                                    data.iconUrl ?: ""
                                )
                            )
                            viewModel.adviceDescription.setValue(data.itemName)
                            // The fragment is chosen by the type of the view model's
                            // sugarLoadAdvice: a SafeFoodAdvice gets
                            // DiabetesCalculatorResultFragment, and anything else gets
                            // ObesityCalculatorResultFragment. Each is added to cl_content with
                            // add, once per successful response.
                            if (viewModel.sugarLoadAdvice is SafeFoodAdvice) {
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.cl_content, DiabetesCalculatorResultFragment())
                                    .commit()
                            } else {
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.cl_content, ObesityCalculatorResultFragment())
                                    .commit()
                            }
                        }
                        LoadingDialogUtils.dismiss(this)
                    }, {
                        // When the stream fails, the loading dialog is closed and the throwable's
                        // message is shown as a toast.
                        LoadingDialogUtils.dismiss(this)
                        showToast(it.message)
                    }
                ).isDisposed
            // The calorie value is scaled as a per-100 value: with data.calorie 120 and
            // practicalWeight 250, the record gets 120 * 250 / 100 = 300.
            findViewById<TextView>(R.id.tv_eat).setOnClickListener {
                addFoodRecord(
                    mealType.toString(), data.id, data.calorie * viewModel.practicalWeight / 100,
                    viewModel.practicalWeight
                )
            }
            // Opens today's day detail for the current user without saving anything.
            binding.gotoFoodHistoryText.setOnClickListener {
                val userId = UserConfigProvider.getInstance().userId.toString()
                val today = DateFormatUtils.currentDate()
                DayCalorieDetailActivity.launch(this, userId, today, false)

            }
            // Logs the same record as tv_eat but also passes glOffsetValue from the latest result.
            // addFoodRecord drops that value when it is null or 0, so before the result arrives
            // this button logs a plain record.
            findViewById<TextView>(R.id.eat_tangba_tv).setOnClickListener {
                addFoodRecord(
                    mealType.toString(),
                    data.id,
                    data.calorie * viewModel.practicalWeight / 100,
                    viewModel.practicalWeight,
                    viewModel.calculateResult.value?.glOffsetValue
                )
            }

            // Logs the same record as tv_eat, from a second button.
            findViewById<TextView>(R.id.tv_eat_2).setOnClickListener {
                addFoodRecord(
                    mealType.toString(), data.id, data.calorie * viewModel.practicalWeight / 100,
                    viewModel.practicalWeight
                )
            }
            findViewById<TextView>(R.id.tv_no_eat).setOnClickListener {
                finish()
            }
        }

        // This listener is set outside the selectBean block, so this close button works even when
        // no food was passed.
        findViewById<TextView>(R.id.no_eat_tv).setOnClickListener {
            finish()
        }

        findViewById<RelativeLayout>(R.id.rl_right_btn_layout).setOnClickListener {
            showShareDialog()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Runs for each new calculation result; null values are ignored.
        viewModel.calculateResult.observe(this) {
            if (it != null) {
                // When the result has no GI data, the whole linearLayout2 group is hidden; nothing
                // here makes it visible again.
                if (it.isGIEmpty()) {
                    val groupIxdelixTB: ConstraintLayout = findViewById(R.id.linearLayout2)
                    groupIxdelixTB.visibility = View.GONE
                }
                // isIxdelix is checked first, so its label wins when both flags are true; when
                // neither is true, the label is left as it was.
                if (it.isIxdelix())
                    binding.eatText.text = "和轻盈伴侣一起吃"
                else if (it.isTangBa())
                    binding.eatText.text = "和甜友伴侣一起吃"
            }
        }
    }

    /**
     * Closes the share dialog it was built with; the cancel text uses it.
     */
    private class DismissClickListener(private val dialog: ShareDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

    /**
     * Set asynchronously by initQrCode; null until the bitmap arrives.
     */
    private var qrCodeBitmap: Bitmap? = null
    private var calculateResult: CalculateTangGlBean? = null
    /**
     * Defaults to 10, matching the default used when the intent has no mealType.
     */
    private var mealType: Int = 10

    /**
     * A fresh share layout is inflated on each call. If no successful calculation has arrived, the
     * dialog still opens, but none of its images, tip text or buttons are set up. Otherwise it
     * fills in the QR image, a centre-cropped capture of contentFrame and the advice suggestion,
     * and each share button hands circumference_root_container_cl to its target and then dismisses
     * the dialog.
     */
    @SuppressLint("SetTextI18n")
    private fun showShareDialog() {
        val viewBinding = SugarLoadShareDialogBinding.inflate(layoutInflater)
        val shareLayout = viewBinding.root
        val shareDialog = ShareDialog(this, shareLayout)
        if (calculateResult != null) {
            //二维码
            shareLayout.findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(qrCodeBitmap)
            //报告截屏
            val shareContentSnapshot =
                BitmapUtils.captureView(this.binding.contentFrame, false)

            Glide.with(this).load(shareContentSnapshot).centerCrop()
                .into(shareLayout.findViewById<ImageView>(R.id.iv_screenshot))

            // Every share and save path turns this container into a bitmap, not the whole dialog.
            val rootView =
                shareLayout.findViewById<ConstraintLayout>(R.id.circumference_root_container_cl)

            //取消
            shareLayout.findViewById<TextView>(R.id.tv_close).setOnClickListener(
                DismissClickListener(
                    shareDialog
                )
            )
            //更改分享文案
            viewBinding.shareTipView.text = viewModel.sugarLoadAdvice.getSuggestion()

            shareLayout.findViewById<View>(R.id.btn_share_pyq).setOnClickListener {
                shareByPYQ(rootView)
                shareDialog.dismiss()
            }

            shareLayout.findViewById<View>(R.id.btn_share_wechat).setOnClickListener {
                shareByWeiChat(rootView)
                shareDialog.dismiss()
            }

            shareLayout.findViewById<View>(R.id.btn_share_webo).setOnClickListener {
                shareContentByWeBo(rootView)
                shareDialog.dismiss()
            }

            shareLayout.findViewById<View>(R.id.btn_share_community).setOnClickListener {
                shareContentByIxdelix(rootView)
                shareDialog.dismiss()
            }

            shareLayout.findViewById<View>(R.id.btn_share_save).setOnClickListener {
                saveContentLocal(rootView)
                shareDialog.dismiss()
            }
        }

        shareDialog.show()
    }

    /**
     * Paints the view with b_color_primary before capturing it, so the bitmap has that background;
     * the view keeps the colour after the capture.
     */
    private fun getBitmap(rootView: View): Bitmap {
        rootView.setBackgroundColor(ResourceUtils.getColor(this, R.color.b_color_primary))
        return BitmapUtils.captureView(rootView, false)
    }


    /**
     * Loads a 250 by 250 share bitmap for AppLocalData.linkOfSport and stores it for the share
     * dialog's QR image.
     */
    private fun initQrCode() {
        ShareBitmapHelper.loadShareBitmap(this, AppLocalData.linkOfSport, { bitmap ->
            qrCodeBitmap = bitmap
        }, 250, 250)
    }


    /**
     * Bottom-styled dialog that shows a layout built by the caller instead of inflating its own.
     */
    private class ShareDialog(
        activity: SugarLoadCalculatorResultsActivity,
        private val layout: ConstraintLayout
    ) : BaseDialog<ShareDialog>(activity, R.style.bottom_dialog) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Anchors the dialog content to the bottom.
            mDialogContent.gravity = Gravity.BOTTOM
        }

        override fun onCreateView(): View {
            return layout
        }

        override fun setUiBeforShow() {
            // Both ratios are 1.0, so the content is given the full width and height available to
            // the dialog.
            heightRatio(1.0f)
            widthRatio(1.0f)
        }
    }

    /**
     * Writes the captured share view to the photo album.
     */
    private fun saveContentLocal(view: View) {
        BitmapSaver.saveToAlbum(getBitmap(view))
    }

    /**
     * Builds image content from the captured view with a fixed drawable as the icon; both WeChat
     * share paths use it.
     */
    private fun setShareContentDataByWechat(
        manager: WeChatShare,
        view: View
    ): WeChatShare.ShareContent {
        val mBitmap = getBitmap(view)
        val imageContent = manager.newImageContent(
            R.drawable.umeng_push_notification_default_large_icon,
            mBitmap
        )
        return imageContent
    }

    /**
     * 微信朋友圈分享
     */
    private fun shareByPYQ(view: View) {
        // The two WeChat paths differ only in the last argument to share, 1 here and 0 in
        // shareByWeiChat; both stop with a toast when the app is not installed.
        val manager = WeChatShare.getInstance(this)
        if (!manager.isWXAppInstalled) {
            ToastUtils.show("请安装微信后再分享哦")
            return
        }
        manager.share(setShareContentDataByWechat(manager, view), 1)
    }

    /**
     * 微信分享
     */
    private fun shareByWeiChat(view: View) {
        val manager = WeChatShare.getInstance(this)
        if (!manager.isWXAppInstalled) {
            ToastUtils.show("请安装微信后再分享哦")
            return
        }
        manager.share(setShareContentDataByWechat(manager, view), 0)
    }

    /**
     * 社区分享
     */
    private fun shareContentByIxdelix(view: View) {
        // The bitmap is saved under a millisecond-timestamp name. On success, that name is
        // resolved again through BitmapSaver.getPath to form the single image path handed to
        // ForwardingActivity; a failed save only shows a toast.
        val bitmap = getBitmap(view)
        val name = System.currentTimeMillis().toString() + ".jpg"
        BitmapSaver.getInstance()
            .save(name, bitmap, object : BitmapSaver.SaveCallback {

                override fun onSuccess(path: String) {
                    val center = ForwardingCenter(
                        3,
                        null,
                        null,
                        null,
                        java.util.ArrayList<String>().also {
                            it.add(BitmapSaver.getPath(name))
                        },
                        null
                    )
                    ForwardingActivity.start(this@SugarLoadCalculatorResultsActivity, center)
                }

                override fun onFail() {
                    ToastUtils.show("保存失败")
                }
            })
    }

    private fun shareContentByWeBo(view: View) {
        val mWeiboShare: WeiboShare = WeiboShare.getInstance(this)
        val bitmap = getBitmap(view)
        // Shares only an image, because the content is created with all three arguments null.
        mWeiboShare.shareToWeibo(
            mWeiboShare.createContent(null, null, null),
            mWeiboShare.createImage(bitmap, 0)
        )

    }

    override fun setUpBinding(binding: ActivitySugarLoadCalculatorResultsBinding?) {
        super.setUpBinding(binding)
        // Attaches the view model to the binding so layout expressions can read it; a null binding
        // is skipped.
        binding?.setViewModel(viewModel)
    }

    /**
     * 同步饮食记录
     */
    private fun addFoodRecord(
        mealType: String,
        foodItemId: Int,
        calorie: Float,
        amount: Float,
        sugarNumber: Int? = null,
    ) {
        // Posts one food entry for today in the shape {date, imageUrl, calorieDetailList:
        // [{mealType, foodItemId, calorie, amount, foodType: 0, imageUrl, withTangbaPartner?}]}.
        // The loading dialog shown here is closed in onNext or onError.
        LoadingDialogUtils.show(this)
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        val detailJson = JsonObject()
        detailJson.addProperty("mealType", mealType)
        detailJson.addProperty("foodItemId", foodItemId)
        detailJson.addProperty("calorie", calorie)
        detailJson.addProperty("amount", amount)
        detailJson.addProperty("foodType", 0)
        detailJson.addProperty("imageUrl", foodImageUrl)
        // The key is sent only for a non-null, non-zero value; null or 0 leaves it out.
        if (sugarNumber !=null && sugarNumber != 0) {
            detailJson.addProperty("withTangbaPartner", sugarNumber)
        }
        jsonArray.add(detailJson)
        jsonObject.addProperty("date", DateFormatUtils.currentDate())
        jsonObject.add("calorieDetailList", jsonArray)
        jsonObject.addProperty("imageUrl", foodImageUrl)
        // The call runs on the io scheduler, and results arrive on the main thread, where the
        // toasts, dialog and navigation below must run.
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
            .addCalorieDetails(RetrofitClient.createRequestBody(jsonObject.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : FlowableSubscriber<BaseEntity<CalorieDetailIdBean>> {
                override fun onSubscribe(s: Subscription) {
                    // Requests without limit; a FlowableSubscriber receives nothing until it
                    // requests.
                    s.request(Long.MAX_VALUE)
                }

                override fun onNext(baseEntity: BaseEntity<CalorieDetailIdBean>?) {
                    LoadingDialogUtils.dismiss(this@SugarLoadCalculatorResultsActivity)
                    // A null entity only closes the loading dialog.
                    if (baseEntity != null) {
                        // Any code other than 1 shows the server's alertMsg and stops before any
                        // navigation.
                        if (baseEntity.code != 1) {
                            ToastUtils.show(baseEntity.alertMsg)
                            return
                        }
                        ToastUtils.show("同步成功")
                        viewModel.loadingState.value = true
                        setResult(Activity.RESULT_OK)
                        // Any open DayCalorieDetailActivity is finished first and a fresh one is
                        // launched for today, so the day view shows the new entry. The EventBus
                        // post then notifies subscribers of recordTag, while this activity itself
                        // stays open.
                        App.getInstance().finishActivity(DayCalorieDetailActivity::class.java)
                        UserConfigProvider.getInstance().let {
                            val userId = it.userId.toString()
                            val today = DateFormatUtils.currentDate()
                            DayCalorieDetailActivity.launch(
                                this@SugarLoadCalculatorResultsActivity,
                                userId, today,
                                false
                            )
                        }
                        EventBus.getDefault().post(MessageBean(CalorieAddFoodRecordActivity.recordTag))
                    }
                }

                // Any stream error closes the loading dialog and shows a generic failure toast.
                override fun onError(e: Throwable?) {
                    LoadingDialogUtils.dismiss(this@SugarLoadCalculatorResultsActivity)
                    ToastUtils.show("添加失败,请稍后再试")
                }

                override fun onComplete() {

                }
            })
    }
}
