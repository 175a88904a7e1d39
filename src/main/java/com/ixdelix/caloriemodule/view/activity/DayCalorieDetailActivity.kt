/*
 * Shows one day's calorie record for a user, acting as the view half of an MVP pair with
 * CalorieRecordDetailPresenter, while CalorieDetailViewModel renders the record list and runs
 * deletions. init reads the date, user id and optional summary bean from the intent, and initData
 * then asks the presenter for the summary and the detail. The overridden view methods show the
 * results: the intake ring, the score, the record list and the page state. The fields masterBean,
 * recordDate and userId are passed to every reload, which can come from swipe refresh, retry, a
 * successful delete, or a return from a started activity.
 */
package com.ixdelix.caloriemodule.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorieRecordDetailBean
import com.ixdelix.caloriemodule.bean.CalorieRecordListBean
import com.ixdelix.caloriemodule.model.CalorieDetailViewModel
import com.ixdelix.caloriemodule.presenter.CalorieRecordDetailPresenter
import com.ixdelix.caloriemodule.view.CalorieRecordDetailView
import com.ixdelix.caloriemodule.weight.AddMealDialog
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.formatDate
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import kotlinx.android.synthetic.main.calorie_detail_activity_day.*
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * 每日饮食记录详情
 */
class DayCalorieDetailActivity : BaseMVPActivity<CalorieRecordDetailView, CalorieRecordDetailPresenter>(), CalorieRecordDetailView, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Starts this screen for a result with request code 147, defaulting to the signed-in
         * user's id and today's date formatted yyyy-MM-dd. It never sets the summary bean extra,
         * so init leaves masterBean null on this path.
         */
        fun launch(
                activity: Activity,
                id: String = UserConfigProvider.getInstance().userId,
                date: String = formatDate(Date(), "yyyy-MM-dd"),
                userIsDetail: Boolean = false
        ) {
            activity.startActivityForResult(
                    Intent(activity, DayCalorieDetailActivity::class.java)
                            .putExtra("CALORIE_RECORD_MAIN_DATA_DATE", date)
                            .putExtra("CALORIE_USER_ID", id)
                            .putExtra("isDetail", userIsDetail),
                    147
            )
        }
    }

    /**
     * Passed together with recordDate and userId, unchanged, to every loadDetail call, so every
     * reload fetches the same day and user.
     */
    private var masterBean: CalorieRecordListBean.MasterListBean? = null
    private var recordDate: String? = null
    private var userId = "" // 用户ID

    private val addMealDialog: AddMealDialog by lazy {
        AddMealDialog(this)
    }

    /***
     * 页面加载逻辑
     */
    private val pageWrapper: PageWrapper by lazy {
        val builder = PageWrapper.builder(this)
        // The retry lambda reads the fields when it runs, so it uses the values init set.
        builder.setRetryAction { mPresenter.loadDetail(recordDate, masterBean, userId) }
        builder.build()
    }

    /**
     * ViewModel
     */
    private val viewModel: CalorieDetailViewModel by lazy {
        getViewModel(CalorieDetailViewModel::class.java)
    }

    override fun attachView(): CalorieRecordDetailView = this

    @SuppressLint("SetTextI18n")
    override fun showAdvice(
        title: String?,
        totalCal: CalorieRecordListBean.MasterListBean.CalorieAdviceBean,
        calorieIntake: Float
    ) {
        // Progress is intake divided by the upper limit, and the branches are checked in order, so
        // intake at or below the lower limit wins even if it also reaches the upper one. With
        // limits 1500-2000, an intake of 1000 gives rate 0.5 in low colours, 1800 gives 0.9 in
        // normal colours, and 2500 is capped at 1 in high colours.
        val rate = calorieIntake / totalCal.adviceUpperCal
        when {
            calorieIntake <= totalCal.adviceLowerCalorie -> {
                applyColorTheme(R.color.b_color_calorie_bg, R.color.b_color_calorie_low)
                // A zero rate is passed as 0.0001 rather than 0.
                circle_progress.setProgressNum(if (rate == 0f) 0.0001f else rate, 1000)
            }
            calorieIntake >= totalCal.adviceUpperCal -> {
                applyColorTheme(R.color.b_color_primary, R.color.b_color_calorie_high)
                circle_progress.setProgressNum(1f, 1000)
            }
            else -> {
                applyColorTheme(R.color.b_color_calorie_bg, R.color.b_color_primary)
                circle_progress.setProgressNum(rate, 1000)
            }
        }
        suggest_intake_calories_tv.text = "建议${totalCal.adviceLowerCalorie.roundToInt()}-${totalCal.adviceUpperCal.roundToInt()}千卡"
        // Dashes in the title become slashes, and a null title sets null text.
        tv_tittle.text = title?.replace("-", "/")
    }

    override fun setStepCalories(stepCalories: Int) {
        val s = "${stepCalories}千卡"
    }

    override fun setNutritionRatio(totalCalorie: Float, calorieIntake: Float) {

    }

    override fun setScore(score: Float?) {
        // The score is rounded to the nearest integer, and a null score leaves the previous text
        // unchanged.
        score?.roundToInt()?.let {
            intake_calories_tv.text = "$it"
        }
    }

    override fun initPresenter(): CalorieRecordDetailPresenter = CalorieRecordDetailPresenter()

    override fun onRefresh() {
        mPresenter.loadDetail(recordDate, masterBean, userId)
    }

    override fun init() {
        if (intent.getSerializableExtra("CALORIE_RECORD_MAIN_DATA_BEAN") != null) {
            masterBean =
                intent.getSerializableExtra("CALORIE_RECORD_MAIN_DATA_BEAN") as CalorieRecordListBean.MasterListBean
        }
        // The bean extra is cast only when present, and userId is read only when a date extra
        // exists; otherwise it stays empty.
        if (intent.getStringExtra("CALORIE_RECORD_MAIN_DATA_DATE") != null) {
            recordDate = intent.getStringExtra("CALORIE_RECORD_MAIN_DATA_DATE")
            userId = intent.getStringExtra("CALORIE_USER_ID")
        }
    }

    override fun initData() {
        // The summary is requested before the detail, both using the fields init just filled.
        mPresenter.updateSummary(recordDate, masterBean)
        mPresenter.loadDetail(recordDate, masterBean, userId)
    }

    override fun initEvent() {
        id_tool_bar.setNavigationOnClickListener { onBackPressed() }
        cdt_add_breakfast.setOnClickListener(this)
        cdt_add_lunch.setOnClickListener(this)
        cdt_add_dinner.setOnClickListener(this)
        cdt_add_meal.setOnClickListener(this)
        sugar_load_photo_container.setOnClickListener(SugarLoadClickListener)

        rtb_right.setOnClickListener {
            val intent = Intent(activity, CalorieRecordActivity::class.java)
            intent.putExtra("CALORIE_USER_ID", userId)
            activity.startActivityForResult(intent, 10086)
        }
        // A failed delete only shows the message. A successful one reloads the day, shows the
        // message and posts a MessageBean tagged with CalorieAddFoodRecordActivity.recordTag on
        // the default EventBus.
        viewModel.deleteError = {
            showToast(it)
        }
        viewModel.deleteSuccess = {
            mPresenter.loadDetail(recordDate, masterBean, userId)
            showToast(it)
            EventBus.getDefault().post(MessageBean(CalorieAddFoodRecordActivity.recordTag))
        }
        viewModel.startDeleteCallback = {
            showLoading()
        }
        viewModel.finishDeleteCallback = {
            hideLoading()
        }
        // Maps the breakfast, lunch and dinner labels to types 1, 3 and 5, the same codes the
        // bottom buttons use; any other label does nothing.
        viewModel.addClickCallback = {
            when (it) {
                "早餐" -> startAddFoodRecord(1)
                "午餐" -> startAddFoodRecord(3)
                "晚餐" -> startAddFoodRecord(5)
            }
        }
        // Dialog selections 0, 1 and 2 map to types 2, 4 and 6.
        addMealDialog.setOnSelectListener { type ->
            when (type) {
                0 -> startAddFoodRecord(2)
                1 -> startAddFoodRecord(4)
                2 -> startAddFoodRecord(6)
            }
        }
    }

    override fun initLayout(): Int = R.layout.calorie_detail_activity_day

    override fun initView() {
        setLightMode()
        setSupportActionBar(id_tool_bar)
        supportActionBar?.title = ""
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cdt_add_breakfast -> startAddFoodRecord(1)
            R.id.cdt_add_lunch -> startAddFoodRecord(3)
            R.id.cdt_add_dinner -> startAddFoodRecord(5)
            // The isShowing check stops a repeated tap from showing the open dialog again.
            R.id.cdt_add_meal ->
                if (!addMealDialog.isShowing) {
                    addMealDialog.show()
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 0x70 comes from startAddFoodRecord and reloads only on RESULT_OK. Request 10086
        // comes from the right toolbar button and reloads for any result. Any other request
        // reloads when its result code is 10010.
        if (requestCode == 0x70 && resultCode == Activity.RESULT_OK) {
            mPresenter.loadDetail(recordDate, masterBean, userId)
        } else if (requestCode == 10086) {
            onRefresh()
        } else if (resultCode == 10010) {
            mPresenter.loadDetail(recordDate, masterBean, userId)
        }
    }

    override fun setRecordDetail(calorieDetailList: CalorieRecordDetailBean) {
        // Re-reads the date extra before each render, so recordDate matches the intent.
        if (intent.getStringExtra("CALORIE_RECORD_MAIN_DATA_DATE") != null) {
            recordDate = intent.getStringExtra("CALORIE_RECORD_MAIN_DATA_DATE")
        }
        val isDetail = applyDetailMode()
        viewModel.renderRecords(ll_calorie_record_container, calorieDetailList, recordDate, isDetail, userId)
    }

    private fun applyColorTheme(resId: Int, textResId: Int) {
        // resId colours the ring background, and textResId colours both gradient ends plus the
        // number and unit text. requestLayout and invalidate make the ring redraw.
        circle_progress.bgColor = ContextCompat.getColor(this, resId)
        circle_progress.progressStartColor = ContextCompat.getColor(this, textResId)
        circle_progress.progressEndColor = ContextCompat.getColor(this, textResId)
        circle_progress.setBg(ContextCompat.getColor(this, resId))
        circle_progress.requestLayout()
        circle_progress.invalidate()
        intake_calories_tv.setTextColor(ContextCompat.getColor(this, textResId))
        tv_unit.setTextColor(ContextCompat.getColor(this, textResId))
    }

    private fun applyDetailMode(): Boolean {
        val userIdExt = intent.getBooleanExtra("isDetail", false)
        // Read-only mode applies when viewing another user's record or when the isDetail extra is
        // true. It hides the right toolbar button and the bottom container, and the flag is also
        // passed to renderRecords.
        val isDetail = userId != UserConfigProvider.getInstance().userId || userIdExt
        if (isDetail) {
            rtb_right.visibility = View.GONE
            bottom_container_ll.visibility = View.GONE
        } else {
            rtb_right.visibility = View.VISIBLE
            bottom_container_ll.visibility = View.VISIBLE
        }
        return isDetail
    }

    override fun showContent() {
        pageWrapper.showContent()
    }

    override fun showContentLoading() {
        pageWrapper.showLoading()
    }

    override fun showNoData() {
        pageWrapper.showEmpty()
    }

     override fun onBackPressed() {
         // Sets RESULT_OK before finishing, so the caller gets an OK result both on back and on
         // toolbar navigation.
         setResult(Activity.RESULT_OK)
         super.onBackPressed()
     }

    private fun startAddFoodRecord(type: Int) {
        val intent = Intent(this, CalorieAddFoodRecordActivity::class.java)
        intent.putExtra("CALORIE_ADD_FOOD_RECORD_TYPE", type)
        intent.putExtra(
            "CALORIE_ADD_FOOD_RECORD_DATE",
            recordDate ?: masterBean?.date ?: ""
        )
        startActivityForResult(intent, 0x70)
    }
}
