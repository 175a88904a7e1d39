/*
 * An Android screen for adding or editing a urine ketone record. The record holds one of six level
 * tiles, a date and time, and an optional photo. If the intent carries a UrineKetoneDetailBean,
 * the screen is prefilled from its healthLogsDetails and submit calls saveUrineKetoneLog.
 * Otherwise submit calls saveUrineKetoneWithPic. The presenter handles photo picking and saving,
 * and reads the screen's state back through the overridden getters. onCreate must run init,
 * initView, initData and initEvent in that order: initData may select a tile, which needs the tile
 * list that initView fills.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.app.presenter.UrineKetoneAddPresenter
import com.ixdelix.app.web.WebActivity
import com.ixdelix.app.widget.TimePickerPopupWindow
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.CornerTransform
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineKetoneDetailBean
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UrineKetoneAddActivity : BaseActivity(), IUrineKetoneAddView, View.OnClickListener, TimePickerPopupWindow.OnTimeSelectedListener {

    private lateinit var mPresenter: UrineKetoneAddPresenter
    /**
     * The value handed to the presenter on save. Tile 1 maps to -1, tile 0 to 0, and tiles 2 to 5
     * map to 1 to 4.
     */
    private var mUrineKetoneLevel = 0     // 尿酮等级
    /**
     * Set true only by changeSelectLevel and never reset. Submit is rejected until some tile has
     * been chosen.
     */
    private var isSelectOne = false
    /**
     * The six level tiles, filled by initView. setTextColor walks this list to clear every
     * highlight.
     */
    private var mContainerList: ArrayList<View> = arrayListOf()
    /**
     * Set only by setUrineKetonePic, and it is not cleared when the picture is deleted.
     */
    private var mPath: String? = null
    /**
     * Turned on by the delete button or by the presenter through setDelPic. It is passed to both
     * save calls.
     */
    private var isDelPic: Boolean = false
    private var mUrineLogDetail: UrineKetoneDetailBean? = null
    /**
     * Holds only the time part, such as "HH:mm". The date is read back from the tv_current_date
     * text when saving.
     */
    private var mUrineTime: String? = null
    private var mTimePickerPop: TimePickerPopupWindow? = null
    var isTaskEnterFrag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_urine_ketone_add)
        CommonUtils.setLightMode(this, R.color.white,0)
        init()
        initView()
        initData()
        initEvent()
    }

    private fun init() {
        // With no extra, the cast yields null and the screen stays in add mode.
        mUrineLogDetail = intent.getSerializableExtra("UrineLogDetail") as UrineKetoneDetailBean?
        mContainerList = arrayListOf()
        isTaskEnterFrag = intent.getBooleanExtra(ARG_IS_TASK_ENTER_FLAG, false)
        // The activity is passed as the listener, so the picked time arrives in onTime.
        mTimePickerPop = TimePickerPopupWindow(this, this)
        mPresenter = UrineKetoneAddPresenter(this)
        findViewById<View>(R.id.iv_help).setOnClickListener(this)
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        if (mUrineLogDetail != null) {
            findViewById<TextView>(R.id.tv_tittle).setText(R.string.edit_ketone_record)
        } else {
            findViewById<TextView>(R.id.tv_tittle).setText(R.string.add_ketone_record)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun initData() {
        // Defaults to the current date and time. In edit mode, values from the record overwrite
        // them below.
        findViewById<TextView>(R.id.tv_current_date).text = SimpleDateFormat("yyyy-MM-dd").format(Date())
        mUrineTime = SimpleDateFormat("HH:mm").format(Date())
        findViewById<TextView>(R.id.tv_urine_time).text = mUrineTime

        mUrineLogDetail?.let {
            val tempModel = it.healthLogsDetails
            tempModel?.let {
                if (tempModel.logTime?.isNotEmpty() == true) {
                    // For a logTime shaped "yyyy-MM-dd HH:mm", characters 0 to 10 keep the date
                    // plus the trailing space. substring(11) leaves "HH:mm". getUrineTime later
                    // trims that space and adds one back.
                    findViewById<TextView>(R.id.tv_current_date).text = tempModel.logTime.substring(0, 11)
                    mUrineTime = tempModel.logTime.substring(11)
                    findViewById<TextView>(R.id.tv_urine_time).text = mUrineTime

                }

                if (tempModel.imgUrl?.isNotEmpty() == true) {

                    // Both memory and disk caching are turned off, so the stored image is fetched
                    // fresh each time the screen opens.
                    Glide.with(this)
                            .load(tempModel.imgUrl)
                            .apply(RequestOptions().transform(CornerTransform(0)).placeholder(R.drawable.common_ic_placeholder)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(findViewById<ImageView>(R.id.iv_urine_result_pic))
                    showUrinePic()
                }

                // The level is copied directly, because changeSelectLevel only updates the
                // highlight and isSelectOne. A value outside -1 to 4 selects no tile, so
                // isSelectOne stays false.
                mUrineKetoneLevel = tempModel.ketoneValue
                when (tempModel.ketoneValue) {
                    -1 -> changeSelectLevel(R.id.ll_urine_level1)
                    0 -> changeSelectLevel(R.id.ll_urine_level0)
                    1 -> changeSelectLevel(R.id.ll_urine_level2)
                    2 -> changeSelectLevel(R.id.ll_urine_level3)
                    3 -> changeSelectLevel(R.id.ll_urine_level4)
                    4 -> changeSelectLevel(R.id.ll_urine_level5)
                }
                // In edit mode submit is enabled even if no tile matched. The isSelectOne check in
                // onClick still blocks the save.
                findViewById<TextView>(R.id.iv_urine_submit).setEnabled(true)
            }
        }

    }


    fun initEvent() {
        // All six tiles share the activity's onClick, which tells them apart by view id.
        findViewById<LinearLayout>(R.id.ll_urine_level0).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_urine_level1).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_urine_level2).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_urine_level3).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_urine_level4).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_urine_level5).setOnClickListener(this)
    }

    fun initView() {

        mContainerList.add(findViewById<LinearLayout>(R.id.ll_urine_level0))
        mContainerList.add(findViewById<LinearLayout>(R.id.ll_urine_level1))
        mContainerList.add(findViewById<LinearLayout>(R.id.ll_urine_level2))
        mContainerList.add(findViewById<LinearLayout>(R.id.ll_urine_level3))
        mContainerList.add(findViewById<LinearLayout>(R.id.ll_urine_level4))
        mContainerList.add(findViewById<LinearLayout>(R.id.ll_urine_level5))
        findViewById<ImageView>(R.id.tv_urine_reselect_pic).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.iv_urine_place_holder).setOnClickListener(this)
        findViewById<TextView>(R.id.iv_urine_submit).setOnClickListener(this)
        findViewById<View>(R.id.tx_time).setOnClickListener(this)
        findViewById<View>(R.id.iv_delete).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the presenter can handle the photo-pick result it started.
        mPresenter.onActivityResult(requestCode, resultCode, data)

    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each tile branch highlights the tile and stores its level. The mapping is the one
            // described at mUrineKetoneLevel.
            R.id.ll_urine_level0 -> {
                changeSelectLevel(R.id.ll_urine_level0)
                mUrineKetoneLevel = 0
            }
            R.id.ll_urine_level1 -> {
                changeSelectLevel(R.id.ll_urine_level1)
                mUrineKetoneLevel = -1
            }
            R.id.ll_urine_level2 -> {
                changeSelectLevel(R.id.ll_urine_level2)
                mUrineKetoneLevel = 1
            }
            R.id.ll_urine_level3 -> {
                changeSelectLevel(R.id.ll_urine_level3)
                mUrineKetoneLevel = 2
            }
            R.id.ll_urine_level4 -> {
                changeSelectLevel(R.id.ll_urine_level4)
                mUrineKetoneLevel = 3

            }
            R.id.ll_urine_level5 -> {
                changeSelectLevel(R.id.ll_urine_level5)
                mUrineKetoneLevel = 4
            }
            // Both the empty placeholder and the reselect icon start the same pick flow in the
            // presenter.
            R.id.iv_urine_place_holder, R.id.tv_urine_reselect_pic -> {
                mPresenter.pickUrinePic()
            }
            R.id.iv_urine_submit -> {
                // With a loaded record the presenter updates it; otherwise it saves a new record,
                // photo included.
                if (isSelectOne) {//选中一个等级才能提交
                    if (mUrineLogDetail != null) {
                        mPresenter.saveUrineKetoneLog(isDelPic)
                    } else {
                        mPresenter.saveUrineKetoneWithPic(isDelPic)
                    }
                } else {
                    ToastUtils.showToast(this, getString(R.string.please_slect_result))
                }
            }
            R.id.tx_time -> {//更改时间
                showTimePicker()
            }
            R.id.iv_help -> {
                val url = WebUrls.urinKetoneUrl()
                WebActivity.launch(this, url, "尿酮小知识", false)
            }
            // Hides the photo views and shows the placeholder again. mPath keeps its old value, so
            // the presenter must rely on isDelPic.
            R.id.iv_delete -> {
                findViewById<ImageView>(R.id.tv_urine_reselect_pic).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_urine_result_pic).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.iv_urine_place_holder).visibility = View.VISIBLE
                isDelPic = true
            }
            R.id.iv_back -> finish()
        }
    }

    /**
     * Marks that a level has been chosen, enables submit, and highlights the given tile. An id
     * outside the six tiles still sets isSelectOne and enables submit.
     */
    private fun changeSelectLevel(viewId: Int) {
        isSelectOne = true
        findViewById<TextView>(R.id.iv_urine_submit).setEnabled(true)
        when (viewId) {
            R.id.ll_urine_level0 -> setTextColor(findViewById<LinearLayout>(R.id.ll_urine_level0))
            R.id.ll_urine_level1 -> setTextColor(findViewById<LinearLayout>(R.id.ll_urine_level1))
            R.id.ll_urine_level2 -> setTextColor(findViewById<LinearLayout>(R.id.ll_urine_level2))
            R.id.ll_urine_level3 -> setTextColor(findViewById<LinearLayout>(R.id.ll_urine_level3))
            R.id.ll_urine_level4 -> setTextColor(findViewById<LinearLayout>(R.id.ll_urine_level4))
            R.id.ll_urine_level5 -> setTextColor(findViewById<LinearLayout>(R.id.ll_urine_level5))
        }
    }

    /**
     * Despite its name, this changes backgrounds, not text color. Every tile gets the normal frame
     * first, then the given view gets the highlighted frame, so at most one tile looks selected.
     */
    private fun setTextColor(mCurrentView: View) {
        val tempList = mContainerList
        for (tempView in tempList) {
            tempView.setBackgroundResource(R.drawable.urine_criterian_frame)
        }
        mCurrentView.setBackgroundResource(R.drawable.urine_criterian_frame_lg)
    }

    /**
     * Shows the reselect icon, the photo and the delete button. The placeholder is hidden
     * separately, through hidePlaceHolder.
     */
    override fun showUrinePic() {
        findViewById<ImageView>(R.id.tv_urine_reselect_pic).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_urine_result_pic).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
    }

    override fun hidePlaceHolder() {
        findViewById<RelativeLayout>(R.id.iv_urine_place_holder).visibility = View.GONE
    }

    override fun changeCholseText(text: String) {
        findViewById<TextView>(R.id.tv_chose_pic).text = text
    }

    /**
     * Stores the path for getUrineKetonePicPath and loads the picture with caching off. Unlike the
     * edit-mode load, no corner transform is applied.
     */
    override fun setUrineKetonePic(path: String) {
        mPath = path
        Glide.with(this).load(mPath).apply(RequestOptions().placeholder(R.drawable.common_ic_placeholder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)).into(findViewById<ImageView>(R.id.iv_urine_result_pic))


    }

    override fun getDetailBean(): UrineKetoneDetailBean? {
        return mUrineLogDetail
    }

    /**
     * Joins the trimmed date text and mUrineTime with a single space, giving "yyyy-MM-dd HH:mm"
     * when both come from the defaults.
     */
    private fun getUrineTime(): String {
        val date = findViewById<TextView>(R.id.tv_current_date).text.toString().trim()
        return "$date $mUrineTime"
    }

    override fun getUrineKetoneTime(): String {
        return getUrineTime()
    }

    override fun getUrineKetoneLevel(): Int {
        return mUrineKetoneLevel
    }

    override fun getUrineKetonePicPath(): String? {
        return mPath
    }

    override fun setDelPic(isDelPic: Boolean) {
        this.isDelPic = isDelPic
    }

    //选择时间
    override fun showTimePicker() {
        // The isShowing check prevents opening the popup twice. It is anchored at the bottom of
        // the root layout and raised by the navigation bar height.
        if (mTimePickerPop != null && !mTimePickerPop!!.isShowing) {
            mTimePickerPop!!.showAtLocation(findViewById<LinearLayout>(R.id.ll_urine_ketone_add_root), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getNavigationBarHeight(this))
        }
    }

    /**
     * The hour is zero-padded with padStart and the minutes by hand. For example, hour 7 with
     * minutes 5 gives "07:05", and hour 14 with minutes 30 gives "14:30". The date part is not
     * changed.
     */
    override fun onTime(hour: Int, minutes: Int) {
        mUrineTime = if (minutes < 10) {
            "${hour.toString().padStart(2, '0')}:0$minutes"
        } else {
            "${hour.toString().padStart(2, '0')}:$minutes"
        }
        findViewById<TextView>(R.id.tv_urine_time).text = mUrineTime
    }

    companion object {
        /**
         * These are mutable vars. In this file only ARG_IS_TASK_ENTER_FLAG is read, as the intent
         * key in init.
         */
        var ACTIVITY_URINE_KETONE_ADD = 152
        var CHANGE_URINE_KETONE = "Change_URINE_KETONE"
        var ARG_IS_TASK_ENTER_FLAG = "is_task_enter_flag"
    }
}
