/*
 * Shows a paged list of the user's circumference records, lets the user pick entries, and turns
 * the picked entries into a shareable card with a waist-abdomen or hip chart. The view model loads
 * pages and reports back through the callbacks assigned in initListener, which fill the adapter
 * and drive the refresh layout and the PageWrapper states. Each selection change rebuilds lineBean
 * from the selected entries and pushes it to both chart fragments, which are created once on the
 * first setLineChartData callback. The share dialog reads the selection, the QR bitmap requested
 * in initData and the checked radio button, and each share target captures the same card view as a
 * bitmap.
 */
package com.ixdelix.app.activity.circumference

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.activity.fragment.CircumferenceGraphFragment
import com.ixdelix.app.adapter.CustomerFragmentAdapter
import com.ixdelix.app.databinding.ActivityCircumferenceShareBinding
import com.ixdelix.app.view.viewpager.NoScrollViewPager
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.getFloatOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.setStatusBarLightMode
import com.ixdelix.commonlibrary.tintStatusBar
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.commonlibrary.widget.picpicker.utils.DeviceUtils
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.format.ShareBitmapHelper
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.LineChart
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.utils.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import de.hdodenhof.circleimageview.CircleImageView
import me.jessyan.autosize.internal.CancelAdapt
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * Implements CancelAdapt, the AutoSize marker interface, so this screen is left out of AutoSize
 * screen adaptation.
 */
class CircumferenceShareActivity : BaseLifeActivity(), CancelAdapt {

    /**
     * Set in onCreate; null before that.
     */
    private var mBind: ActivityCircumferenceShareBinding? = null
    /**
     * Two chart fragments, index 0 for waist-abdomen and index 1 for hip, matching the radio
     * buttons and tab titles; null until the first setLineChartData callback.
     */
    private var mFragments: Array<CircumferenceGraphFragment>? = null

    /**
     * One-based number of the last requested page; load-more increments it, retry resets it to 1,
     * and a failed later page steps it back.
     */
    var mPageNo = 1
    /**
     * Chart series built from the selected entries; it is the bean received in setLineChartData
     * and stays null until then, so the lineBean!! uses depend on that callback having run.
     */
    private var lineBean: CircumferenceMangerBean.LinesBean? = null
    /**
     * Filled asynchronously by initQrCode and read with !! when the share button is pressed.
     */
    private var qrCodeBitmap: Bitmap? = null

    var mBean = CircumferenceBean()

    /**
     * Backing list handed to the adapter when the adapter is constructed.
     */
    private val mutableList = mutableListOf<CircumferenceMangerBean.DimensionLogsBean>()
    var mAdapter = CircumferenceShareAdapter(mutableList)

    private val viewModel by lazy { CircumferenceMangerViewModel() }

    companion object {
        /**
         * Starts the screen without extras; the user id comes from UserConfigProvider instead.
         */
        fun intentTo(activity: Activity) {
            activity.startActivity(Intent(activity, CircumferenceShareActivity::class.java))
        }
    }

    /**
     * Created on first access, so content_container must already be inflated; the showLoading call
     * in initData is that first access. Retry restarts from page 1.
     */
    val pageWrapper: PageWrapper by lazy {
        val builder = PageWrapper.coverPage(findViewById<RelativeLayout>(R.id.content_container))
        builder.onRetry { mPageNo = 1;viewModel.requestData(mPageNo) }
        builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bean, adapter and view model are bound to the layout, and the lifecycle owner lets
        // bound LiveData update the views.
        val binding = DataBindingUtil.setContentView<ActivityCircumferenceShareBinding>(this, R.layout.activity_circumference_share)
        mBind = binding
        binding.lifecycleOwner = this
        binding.bean = mBean
        binding.adapter = mAdapter
        binding.viewModel = viewModel
        tintStatusBar(R.color.b_color_primary, 0f)
        setStatusBarLightMode()
        binding.circumferenceRv.layoutManager = LinearLayoutManager(applicationContext)
        binding.circumferenceRv.adapter = mAdapter
        initData()
        initListener()
    }

    /**
     * Paints the view's background before capturing it, so the exported image has a solid
     * background rather than whatever lies behind the card; the colour stays on the view
     * afterwards.
     */
    private fun getBitmap(view: View): Bitmap {
        view.setBackgroundColor(getColorCompat(com.hyphenate.easeui.R.color.b_color_chip_background))
        return BitmapUtils.captureView(view, false)
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // The QR bitmap loads in the background, and qrCodeBitmap stays null until it arrives.
        initQrCode()
        // Pull-to-refresh is turned off, so load-more is the only gesture that requests pages.
        findViewById<SmartRefreshLayout>(R.id.refresh_container).setEnableRefresh(false)
        if (intent != null) {
            viewModel.mUserId.set(UserConfigProvider.getInstance().getUserId())
        }

        mAdapter.isMultiManage.observe(this, Observer<Boolean> { })
        // The loading cover stays until requestSuccess or requestNoData shows the content, or a
        // failed first page shows the error cover.
        pageWrapper.showLoading()
        viewModel.requestData(mPageNo)
    }

    /**
     * Rebuilds lineBean's two series from the given entries, oldest first. The list is sorted
     * newest first in place by comparing the created strings. Each entry then adds a hip point and
     * a waist-abdomen point with the same created value, and both series are reversed. For
     * example, entries with created A < B < C are sorted as C, B, A, added in that order, and end
     * as A, B, C. When lineBean is null, only the sort takes effect.
     */
    private fun initLineBean(list: MutableList<CircumferenceMangerBean.DimensionLogsBean>) {
        lineBean?.hipline?.clear()
        lineBean?.waist_abdomen?.clear()
        if (list.size > 1) {
            list.sortByDescending {
                it.created
            }
        }
        for (mutable in list) {
            lineBean?.hipline?.add(CircumferenceMangerBean.LinesBean.HiplineBean(mutable.created, mutable.hipline))
            lineBean?.waist_abdomen?.add(CircumferenceMangerBean.LinesBean.WaistAbdomenBean(mutable.created, mutable.waistAbdomenLine))
        }
        lineBean?.hipline?.reverse()
        lineBean?.waist_abdomen?.reverse()
    }

    private fun initListener() {
        // Swiping between the two chart pages is disabled; pages change only through the radio
        // group below.
        findViewById<NoScrollViewPager>(R.id.view_pager).setScrollable(false)

        findViewById<Button>(R.id.share_btn).setOnClickListener {
            // The card needs at least three selected entries; with fewer, a hint toast is shown
            // instead.
            if (mAdapter.selectedMap.size >= 3) {
                showShareDialog(qrCodeBitmap!!)
            } else {
                ToastUtil.show("数据最少3条，最多7条哦~")
            }
        }
        // Maps the radio buttons to pages: waist-abdomen to 0 and hip to 1, the same indices used
        // for mFragments.
        findViewById<RadioGroup>(R.id.select_circumference_rg).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.waist_abdomen_line_rdb -> {
                    findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = 0
                }
                R.id.hipline_rdb -> {
                    findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = 1
                }
            }
        }

        // Runs on each selection change. The share button is enabled for any non-empty selection,
        // although sharing still needs three entries, and both charts are redrawn from the rebuilt
        // lineBean.
        mAdapter.setSelectChangeListener = { it ->
            findViewById<Button>(R.id.share_btn).isEnabled = it.size > 0
            initLineBean(it)
            mFragments?.forEach { fragment -> fragment.upData(lineBean!!) }
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Toggles multi-select mode; a null value counts as false, so the first tap turns it on.
        findViewById<TextView>(R.id.tv_right_btn).setOnClickListener {
            mAdapter.isMultiManage.value = !mAdapter.isMultiManage.value.getBooleanOrDefault(false)
        }

        // Each load-more asks for the next page; requestError rolls the counter back if that page
        // fails.
        findViewById<SmartRefreshLayout>(R.id.refresh_container).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                mPageNo++
                viewModel.requestData(mPageNo)
            }
        })

        findViewById<SmartRefreshLayout>(R.id.refresh_container).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                mPageNo = 1
                viewModel.requestData(mPageNo)
            }
        })

        // Handles a loaded page: a non-empty first page replaces the adapter contents, and a
        // non-empty later page is appended.
        viewModel.requestSuccess = { it ->
            pageWrapper.showContent()

            if (it.isNotEmpty()) {

                if (mPageNo == 1) {
                    mAdapter.clearData()
                    findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMore()
                }
                mAdapter.addAllData(it)

            } else {
                // An empty page clears the adapter only when it holds no items, so an empty later
                // page keeps the earlier rows and instead marks the list as having no more data.
                if (mAdapter.itemCount <= 0) {
                    mAdapter.clearData()
                    mAdapter.notifyDataSetChanged()
                }
                if (mPageNo == 1) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMoreWithNoMoreData()
                }

            }
            mAdapter.isMultiManage.value = mAdapter.isMultiManage.value
        }

        // A failed later page is rolled back: failing on page 3 sets mPageNo to 2, so the next
        // load-more asks for page 3 again. A failed first page shows the error cover, whose retry
        // restarts from page 1.
        viewModel.requestError = { it ->
            if (mPageNo != 1) {
                mPageNo--
                findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMore()
            } else {
                findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh()
                pageWrapper.showError()
            }
            showToast(it)
        }

        // Builds the chart pager only once; later calls just hide the loading indicator.
        viewModel.setLineChartData = { bean ->
            hideLoading()
            if (mFragments == null) {
                val tabTitles = arrayOf("腰腹围", "臀围")

                lineBean = bean
                // The series are emptied so the charts start blank. lineBean now refers to this
                // same bean, so initLineBean refills it on each selection change and upData sends
                // it to both fragments.
                bean.waist_abdomen.clear()
                bean.hipline.clear()
                val data = CircumferenceGraphFragment.getInstance(bean, true)
                val data1 = CircumferenceGraphFragment.getInstance(bean, false)
                mFragments = arrayOf(data, data1)
                // Both fragments share one adapter, and an offscreen limit of 2 keeps both pages
                // created, so upData also reaches the page that is not shown.
                findViewById<NoScrollViewPager>(R.id.view_pager).adapter = CustomerFragmentAdapter(
                        supportFragmentManager,
                        mFragments)
                findViewById<CustomSlidingTabLayout>(R.id.tab_layout).setViewPager(findViewById(R.id.view_pager), tabTitles)
                val curTab = 0
                findViewById<CustomSlidingTabLayout>(R.id.tab_layout).setCurrentTab(curTab)
                findViewById<NoScrollViewPager>(R.id.view_pager).offscreenPageLimit = 2
                // Hides the unit labels on both charts; 1 - curTab is the index of the other page.
                mFragments!![curTab].setUnitVisibility(View.GONE)
                mFragments!![1 - curTab].setUnitVisibility(View.GONE)
            }
        }
        // After a delete, the list restarts at page 1 through initData, which also requests the QR
        // bitmap again and shows the loading cover; the deleted row is removed from the adapter
        // immediately.
        viewModel.deleteSuccess = { it ->
            hideLoading()
            mPageNo = 1
            initData()
            mAdapter.removeItem(it)
        }

        viewModel.deleteError = { it ->
            hideLoading()
            showToast(it)
        }
        // With no data left, the content is shown and load-more is closed.
        viewModel.requestNoData = {
            pageWrapper.showContent()
            findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMoreWithNoMoreData()
            hideLoading()
        }

    }

    private fun initQrCode() {
        // Requests a 250 by 250 bitmap for the sport link; the callback stores it for
        // showShareDialog.
        ShareBitmapHelper.loadShareBitmap(this, AppLocalData.linkOfSport, { bitmap -> qrCodeBitmap = bitmap }, 250, 250)
    }

    @SuppressLint("SetTextI18n")
    private fun initTvShow(f1: Float, view: TextView) {
        if (f1 < 0) {
            view.text = "+" + DecimalFormat("0.0").format(f1).replace("-", "") + " cm"
        } else if (f1 > 0) {
            view.text = "-" + DecimalFormat("0.0").format(abs(f1)) + " cm"
        } else {
            view.text = "0.0 cm"
        }

    }

    private fun saveContentLocal(view: View) {
        // Saves the captured card to the photo album.
        BitmapSaver.saveToAlbum(getBitmap(view))
    }

    /**
     * Wraps the captured card and a drawable resource into WeChat image content.
     */
    private fun setShareContentDataByWechat(manager: WeChatShare, view: View): WeChatShare.ShareContent =
            manager.newImageContent(R.drawable.umeng_push_notification_default_large_icon, getBitmap(view))

    /**
     * Works like shareByWeiChat except for the scene value passed to share; both stop with a toast
     * when WeChat is not installed.
     */
    private fun shareByPYQ(view: View) {
        val manager = WeChatShare.getInstance(this)
        if (!manager.isWXAppInstalled) {
            ToastUtils.show("请安装微信后再分享哦")
            return
        }
        manager.share(setShareContentDataByWechat(manager, view), 1)

    }

    private fun shareByWeiChat(view: View) {
        val manager = WeChatShare.getInstance(this)
        if (!manager.isWXAppInstalled) {
            ToastUtils.show("请安装微信后再分享哦")
            return
        }
        manager.share(setShareContentDataByWechat(manager, view), 0)
    }

    /**
     * Saves the card under a file name built from the current millisecond time, then on success
     * opens ForwardingActivity with the image path; on failure only a toast is shown.
     */
    private fun shareContentByIxdelix(view: View) {
        val bitmap = getBitmap(view)
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        BitmapSaver.getInstance().saveBitmap(fileName, bitmap, object : BitmapSaver.SaveCallback {
            override fun onFail() {
                ToastUtils.show("保存失败")
            }

            override fun onSuccess(path: String) {
                val imgUrlList = ArrayList<String>()
                // The path is rebuilt from the file name with getImagePath rather than taken from
                // the callback's path argument.
                imgUrlList.add(BitmapSaver.getImagePath(fileName))
                val forwardingCenter = ForwardingCenter(3,
                        null,
                        null,
                        null,
                        imgUrlList,
                        null)

                ForwardingActivity.start(this@CircumferenceShareActivity, forwardingCenter)
            }
        })
    }

    private fun shareContentByWeBo(view: View) {
        // Shares only the captured image; the text fields of the content are left null.
        val weibo = WeiboShare.getInstance(this)
        val bitmap = getBitmap(view)
        weibo.shareToWeibo(
                weibo.createContent(null, null, null),
                weibo.createImage(bitmap, 0))

    }

    @SuppressLint("SetTextI18n")
    private fun showShareDialog(bitmap: Bitmap) {
        val dialog = Dialog(this, com.hyphenate.easeui.R.style.bottom_dialog)
        // share card layout
        val view = View.inflate(this, R.layout.dialog_circumference_share, null)
        dialog.setContentView(view)
        val window = dialog.window
        // All content and button wiring happens only when the dialog has a window; otherwise an
        // empty dialog is shown.
        if (window != null) {
            val lp = window.attributes
            lp.width = ScreenUtils.getScreenWidth(this)
            lp.height = DeviceUtils.getScreenHeight(this)
            window.attributes = lp
            view.findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(bitmap)
            val userBean = UserConfigProvider.getInstance().getUserInfo()
            // An empty image URL becomes null so Glide shows the placeholder, which depends on
            // gender: "m" gives the male default and any other value the female one.
            Glide.with(this)
                    .load(if (TextUtils.isEmpty(userBean.getImage_url())) null else userBean.getImage_url())
                    .placeholder(if ("m" == userBean.getGender())
                        com.hyphenate.easeui.R.drawable.common_default_male
                    else
                        com.hyphenate.easeui.R.drawable.common_default_female
                    ).centerCrop().into(view.findViewById<CircleImageView>(R.id.iv_head))
            view.findViewById<TextView>(R.id.tv_name).apply {
                this.text = userBean.getNickname()
            }
            view.findViewById<TextView>(R.id.now_waist_abdomen_tv).apply {
                this.text = mAdapter.selectedMap[0].waistAbdomenLine.getFloatOrDefault(0f).toString()
            }
            view.findViewById<TextView>(R.id.now_hipline_tv).apply {
                this.text = mAdapter.selectedMap[0].hipline.getFloatOrDefault(0f).toString()
            }
            view.findViewById<TextView>(R.id.init_waist_abdomen_tv).apply {
                this.text = mAdapter.selectedMap[mAdapter.selectedMap.size - 1].waistAbdomenLine.getFloatOrDefault(0f).toString()
            }
            view.findViewById<TextView>(R.id.init_hipline_tv).apply {
                this.text = mAdapter.selectedMap[mAdapter.selectedMap.size - 1].hipline.getFloatOrDefault(0f).toString()
            }
            view.findViewById<TextView>(R.id.user_id_tv).apply {
                this.text = "ID:" + UserConfigProvider.getInstance().getUserId()
            }
            val rootView = view.findViewById<ConstraintLayout>(R.id.circumference_root_container_cl)
            // Initial minus current waist-abdomen value; for example, 82.0 initial and 80.5
            // current give 1.5, which is a decrease.
            val diffWaistAbdomenLine = mAdapter.selectedMap[mAdapter.selectedMap.size - 1].waistAbdomenLine - mAdapter.selectedMap[0].waistAbdomenLine
            initTvShow(diffWaistAbdomenLine, view.findViewById<TextView>(R.id.diff_waistAbdomenLine_tv))
            val diffHiplies = mAdapter.selectedMap[mAdapter.selectedMap.size - 1].hipline - mAdapter.selectedMap[0].hipline
            initTvShow(diffHiplies, view.findViewById<TextView>(R.id.diff_hipline_tv))
            view.findViewById<TextView>(R.id.now_time_tv).apply {
                // Keeps the first ten characters of created and replaces dashes with slashes, so a
                // value starting with YYYY-MM-DD shows as YYYY/MM/DD; created must be at least ten
                // characters long, or substring throws.
                this.text = mAdapter.selectedMap[0].created.substring(0, 10).replace("-", "/").orDefault("")
            }
            view.findViewById<TextView>(R.id.before_time_tv).apply {
                this.text = mAdapter.selectedMap[mAdapter.selectedMap.size - 1].created.substring(0, 10).replace("-", "/").orDefault("")
            }
            // The chart and headline follow the radio button checked on the main screen: fragment
            // 0 draws the waist-abdomen series into the dialog's chart, and fragment 1 draws the
            // hip series.
            when (findViewById<RadioGroup>(R.id.select_circumference_rg).checkedRadioButtonId) {
                R.id.waist_abdomen_line_rdb -> {
                    mFragments?.get(0)?.initLineChatData(lineBean!!, true, view.findViewById<LineChart>(R.id.chat_line_fl))
                    view.findViewById<LineChart>(R.id.chat_line_fl).setBackgroundResource(2131231410)
                    // Only a decrease is shown as a number, formatted to one decimal place; no
                    // change or an increase is shown as 0.0cm.
                    if (diffWaistAbdomenLine > 0) {
                        view.findViewById<TextView>(R.id.in_ixdelix_info_tv).apply {
                            this.text = "我在变啦腰腹围瘦了"
                        }
                        view.findViewById<TextView>(R.id.bottom_diff_hipline_tv).apply {
                            this.text = DecimalFormat("0.0").format(diffWaistAbdomenLine) + "cm"
                        }
                        view.findViewById<TextView>(R.id.bottom_diff_hipline_tv).setTextColor(getColorCompat(R.color.b_color_primary))
                    } else {
                        view.findViewById<TextView>(R.id.in_ixdelix_info_tv).apply {
                            this.text = "我在变啦腰腹围瘦了"
                        }
                        view.findViewById<TextView>(R.id.bottom_diff_hipline_tv).apply {
                            this.text = "0.0cm"
                        }
                        view.findViewById<TextView>(R.id.bottom_diff_hipline_tv).setTextColor(getColorCompat(R.color.b_color_primary))
                    }
                }
                R.id.hipline_rdb -> {
                    mFragments?.get(1)?.initLineChatData(lineBean!!, false, view.findViewById<LineChart>(R.id.chat_line_fl))
                    view.findViewById<LineChart>(R.id.chat_line_fl).setBackgroundResource(2131231410)
                    if (diffHiplies > 0) {
                        view.findViewById<TextView>(R.id.in_ixdelix_info_tv).apply {
                            this.text = "我在变啦臀围瘦了"
                        }
                        view.findViewById<TextView>(R.id.bottom_diff_hipline_tv).apply {
                            this.text = DecimalFormat("0.0").format(diffHiplies) + "cm"
                        }
                        view.findViewById<TextView>(R.id.bottom_diff_hipline_tv).setTextColor(getColorCompat(R.color.b_color_primary))
                    } else {
                        view.findViewById<TextView>(R.id.in_ixdelix_info_tv).apply {
                            this.text = "我在变啦臀围瘦了"
                        }
                        view.findViewById<TextView>(R.id.bottom_diff_hipline_tv).apply {
                            this.text = "0.0cm"
                        }
                        view.findViewById<TextView>(R.id.bottom_diff_hipline_tv).setTextColor(getColorCompat(R.color.b_color_primary))
                    }
                }
                else -> {
                }
            }
            // Each share target receives rootView, the card container, rather than the whole
            // dialog view, and the dialog closes once the action has been started.
            view.findViewById<TextView>(R.id.tv_close).setOnClickListener { dialog.dismiss() }
            view.findViewById<TextView>(R.id.btn_share_pyq).setOnClickListener {
                shareByPYQ(rootView)
                dialog.dismiss()
            }
            view.findViewById<View>(com.hyphenate.easeui.R.id.btn_share_wechat).setOnClickListener {
                shareByWeiChat(rootView)
                dialog.dismiss()
            }
            view.findViewById<View>(com.hyphenate.easeui.R.id.btn_share_webo).setOnClickListener {
                shareContentByWeBo(rootView)
                dialog.dismiss()
            }
            view.findViewById<View>(com.hyphenate.easeui.R.id.btn_share_community).setOnClickListener {
                shareContentByIxdelix(rootView)
                dialog.dismiss()
            }
            view.findViewById<View>(com.hyphenate.easeui.R.id.btn_share_save).setOnClickListener {
                saveContentLocal(rootView)
                dialog.dismiss()
            }
        }
        dialog.show()
    }


    override fun onBackPressed() {
        // Back first leaves multi-select mode and closes the screen only when that mode is already
        // off.
        if (mAdapter.isMultiManage.value == true) {
            mAdapter.isMultiManage.value = false
        } else {
            super.onBackPressed()
        }
    }
}
