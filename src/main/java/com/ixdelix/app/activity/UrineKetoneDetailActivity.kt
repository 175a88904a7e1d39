/*
 * Shows one urine ketone test record. onCreate wraps the content container in a PageWrapper with a
 * retry action. init then reads the record id and flags from the launching Intent, and initData
 * asks the presenter to load that record. The presenter is given this activity as its view, and
 * the overridden view methods fill in the level colour and text, the date, the photo or a no-photo
 * label, and the loading, error or content state. A bottom tip box shows pop-up text from the
 * record; when that text is empty, the level is 2 or more and warnings were requested, it shows
 * text fetched from the warning API. An EventBus "refresh_edit" message or the retry action
 * reloads the record.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.presenter.UrineKetoneDetailPresenter
import com.ixdelix.app.util.LevelStyleUtil
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.util.CornerTransform
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.commonlibrary.widget.photoview.SquareImageView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineKestoneWarningBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dratavan.android.lib.extension.getColorCompat
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_urine_ketone_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description :酮体检测仪检测详情界面
 */
class UrineKetoneDetailActivity : BaseActivity(), IUrineKetoneDetail, View.OnClickListener {
    /**
     * Record id read from the Intent; it stays 0 when the extra is absent and is still passed to
     * loadDetail.
     */
    private var mKetoneLogId: Int = 0
    private var mPresenter: UrineKetoneDetailPresenter? = null
    private var pageWrapper: PageWrapper? = null

    /**
     * Read from the Intent; when true, the title bar's right text reads 编辑 and is shown.
     */
    private var isShowEdit: Boolean = false
    /**
     * Allows setSelectLevel to fetch warning text through initWaring; it defaults to false.
     */
    private var isShowWaring: Boolean = false

    companion object {
        /**
         * The three extra keys here must match the ones init reads; isShowWaring defaults to
         * false, so callers may omit it.
         */
        fun intentTo(activity: Activity, ketoneLogId: Int, isHowEdit: Boolean, isShowWaring: Boolean = false) {
            val intent = Intent(activity, UrineKetoneDetailActivity::class.java)
            intent.putExtra("urine_ketone_log_id", ketoneLogId)
            intent.putExtra("urine_ketone_is_how_edit", isHowEdit)
            intent.putExtra("urine_is_show_waring_edit", isShowWaring)
            activity.startActivity(intent)
        }
    }

    /**
     * Must run before initData, because loadDetail is called through mPresenter!! with the id that
     * is read here.
     */
    private fun init() {
        mPresenter = UrineKetoneDetailPresenter(this)
        mKetoneLogId = intent.getIntExtra("urine_ketone_log_id", 0)
        isShowEdit = intent.getBooleanExtra("urine_ketone_is_how_edit", false)
        isShowWaring = intent.getBooleanExtra("urine_is_show_waring_edit", false)
        findViewById<ImageView>(R.id.tittle_bar_right_image).visibility = View.GONE
        if (isShowEdit) {
            findViewById<TextView>(R.id.tittle_bar_right_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tittle_bar_right_text).text = "编辑"
        } else {
            findViewById<TextView>(R.id.tittle_bar_right_text).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.tittle_bar_left_image).setOnClickListener(this)
        findViewById<TextView>(R.id.tittle_bar_text_tittle).setText(R.string.text_ketone_detection)
    }

    @SuppressLint("CheckResult")
    private fun initWaring() {
        // The subscription is disposed when the activity pauses; only a successful response
        // touches the tip box, and any error is only logged through ErrorLogger.
        IxdelixApi.NetApi.Factory.getApi()
                .getUrineKetoneWarning()
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({ kestoneWarningBean: UrineKestoneWarningBean ->
                    if (kestoneWarningBean.isSuccess) {
                        val popInfo = kestoneWarningBean.popInfo
                        setBottomText(popInfo)
                    }
                }, ErrorLogger.instance)
    }

    /**
     * Empty text hides the tip box. Otherwise the span from the first to the last "+" is coloured
     * white: for "level ++ high", indexOf gives 6 and lastIndexOf gives 7, so characters 6 to 7
     * turn white. Any text between two separated plus signs is coloured as well.
     */
    private fun setBottomText(con: String) {
        if (con.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.encyclopedia_tips_container).visibility = View.VISIBLE
            findViewById<TextView>(R.id.encyclopedia_tips_tv).visibility = View.VISIBLE
            val encyclopediaTipsTv = SpannableStringBuilder()
            encyclopediaTipsTv.append(con)
            if (con.contains("+")) encyclopediaTipsTv.setSpan(ForegroundColorSpan(this.getColorCompat(R.color.colorWhite)), con.indexOf("+"), con.lastIndexOf("+") + 1, 1)
            findViewById<TextView>(R.id.encyclopedia_tips_tv).text = encyclopediaTipsTv
        } else {
            findViewById<LinearLayout>(R.id.encyclopedia_tips_container).visibility = View.GONE
            findViewById<TextView>(R.id.encyclopedia_tips_tv).visibility = View.GONE
        }
    }

    fun initData() {
        mPresenter!!.loadDetail(mKetoneLogId)
    }

    fun initEvent() {
        findViewById<RelativeLayout>(R.id.tittle_bar_right_layout).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理图片页返回的结果
        if (requestCode == 3001 && data != null) {
            // Request 3001 returns an "isDelPic" extra. A non-empty value is loaded as the new
            // picture URL, while a missing or empty value switches to the no-picture label.
            val deletePic = data.getStringExtra("isDelPic")
            if (deletePic != null && deletePic.isNotEmpty()) {
                setUrineKetonePic(deletePic)
            } else {
                showNoDataText()
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tittle_bar_left_image -> finish()
            // The whole right layout is listened to, not just the text that is hidden when
            // isShowEdit is false.
            R.id.tittle_bar_right_layout -> mPresenter!!.openEditActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_urine_ketone_detail)
        // The retry lambda reads mPresenter only when it runs, so it may be built before init
        // creates the presenter.
        val builder = PageWrapper.Builder(findViewById<View>(R.id.ll_container))
        builder.retry { mPresenter!!.loadDetail(mKetoneLogId) }
        pageWrapper = builder.build()
        // Paired with the unregister in onDestroy; onEventMessage only receives events while
        // registered.
        EventBus.getDefault().register(this)
        CommonUtils.setLightMode(this, R.color.white, 0)
        init()
        initData()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(bean: MessageBean) {
        // Only the "refresh_edit" message reloads the record; ThreadMode.MAIN delivers it on the
        // main thread, so views may be touched here.
        if ("refresh_edit" == bean.msg) {
            mPresenter!!.loadDetail(mKetoneLogId)
        }
    }

    /**
     * Non-empty popInfo is always shown first. With empty popInfo, a level of 2 or more together
     * with isShowWaring fetches tip text: level 3 fetches, while level 1 hides the tip box.
     */
    override fun setSelectLevel(level: Int, popInfo: String) {
        LevelStyleUtil.setViewBackgroundLevel(iv_urine_level_color, level)
        LevelStyleUtil.setTextLevel(tv_urine_level, level)

        if (popInfo.isNotEmpty()) {
            setBottomText(popInfo)
        } else {
            if (level >= 2 && isShowWaring) {
                initWaring()
            } else {
                findViewById<LinearLayout>(R.id.encyclopedia_tips_container).visibility = View.GONE
                findViewById<TextView>(R.id.encyclopedia_tips_tv).visibility = View.GONE
            }
        }

    }

    override fun setUrineKetoneDateTime(date: String) {
        tv_urine_date_time.text = date
    }

    override fun setUrineKetonePic(url: String) {
        findViewById<TextView>(R.id.is_no_pic_tv).visibility = View.GONE
        findViewById<SquareImageView>(R.id.iv_urine_ketone_pic).visibility = View.VISIBLE
        // Memory and disk caching are both turned off, so each call loads the URL afresh; the
        // placeholder drawable also stands in when loading fails.
        Glide.with(this).load(url)
                .apply(RequestOptions()
                        .placeholder(R.drawable.ic_sky_placeholder)
                        .error(R.drawable.ic_sky_placeholder).transform(CornerTransform(6))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(iv_urine_ketone_pic)
    }

    /**
     * These three methods delegate to pageWrapper, which onCreate builds before init and initData
     * run.
     */
    override fun showError() {
        pageWrapper!!.showError()
    }

    override fun showContent() {
        pageWrapper!!.showContent()
    }

    override fun showContentLoading() {
        pageWrapper!!.showLoading()
    }

    /**
     * The reverse of setUrineKetonePic: it hides the picture and shows the no-picture label.
     */
    override fun showNoDataText() {
        findViewById<SquareImageView>(R.id.iv_urine_ketone_pic).visibility = View.GONE
        findViewById<TextView>(R.id.is_no_pic_tv).visibility = View.VISIBLE
    }
}
