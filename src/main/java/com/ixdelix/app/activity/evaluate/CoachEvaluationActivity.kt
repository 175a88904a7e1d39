/*
 * Runs a rating-and-feedback screen whose layout and submit action depend on an integer type extra
 * in the launching intent. onCreate builds the tag adapter. initData then maps the type to an
 * EvaluateType, shows the matching container and fills the tag list. initEvent wires the rating
 * bars, text watchers and submit button for that same type, so initData must run first. Each
 * submit handler reads the stars, the adapter's selected tags and the trimmed text box, posts a
 * JSON body or request object, and closes the screen on success. A layout listener added in
 * onResume resizes the text box when the window height jumps by more than a third of the display.
 */
package com.ixdelix.app.activity.evaluate

import com.dratavan.android.lib.extension.safeList
import com.dratavan.android.lib.ktx.visible
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.activity.ChatActivity
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.adapter.EvaluateAdapter
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.doctor.ReqDoctorServiceComment
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReqReservationServiceEvaluate
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_coach_evaluation.*
import kotlinx.coroutines.MainScope
import unnamed.checkData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Hosts the variants listed in EvaluateType. The type chosen in initData is read again by the
 * listeners and by onLayoutChange, so it stays fixed once onCreate has run.
 */
@SuppressLint("CheckResult")
class CoachEvaluationActivity : BaseLifeActivity(), View.OnLayoutChangeListener {
    /**
     * Null until initData runs. onLayoutChange returns early while it is still null.
     */
    var type: EvaluateType? = null
    /**
     * Created in onCreate with evaluateList before initData runs, so every later !! dereference
     * finds an instance. initData and the rating listener may replace its data.
     */
    internal var evaluateAdapter: EvaluateAdapter? = null
    var topTitle = ""
    /**
     * After initData this is never null, because a missing or empty extra becomes an empty string.
     * It is sent as dealerUserId, or parsed with toInt in postReservationServiceEvaluate. There,
     * an empty or non-numeric value throws inside the try and ends up as a toast.
     */
    var toUserId = ""
    /**
     * Main-thread coroutine scope for the awaited requests. onDestroy cancels it, so pending
     * lookups stop when the screen goes.
     */
    val scope = MainScope()
    var isShowReplace = false
    var isReservation = false
    //是不是要替换管理师
    var isReplace = false

    /**
     * Built lazily on first use, so ll_content must already be inflated. Only the DOCTOR_TYPE
     * branch uses it, to cover the content while the earlier comment loads.
     */
    private val pageWrapper by lazy {
        PageWrapper.with(ll_content).build()
    }

    /**
     * Order matters here. The content view must be set before the synthetic view lookups. The
     * adapter must exist before initData calls upData on it. keyHeight must be set before onResume
     * registers the layout listener that unwraps it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach_evaluation)
        setLightMode()
        evaluateAdapter = EvaluateAdapter(
                applicationContext, evaluateList
        )

        val defaultDisplay = windowManager.defaultDisplay
        // A third of the display height is the threshold for treating a resize as the soft
        // keyboard. For example, a 1920-pixel-tall display gives 640.
        keyHeight = defaultDisplay.height / 3
        initData()
        initEvent()
    }


    /**
     * Submits the DOCTOR_TYPE evaluation. Text, stars and tags are read on the main thread before
     * launching, and the request is awaited in the main scope. On success the screen returns
     * RESULT_OK and closes. Any throwable hides the loading view and toasts its message, including
     * a failing toInt on toUserId.
     */
    fun postReservationServiceEvaluate() {

        val content = no_find_tag_input_suggest_et.text.toString().trim()
        // toInt truncates the float rating, so 3.5 stars would be sent as 3.
        val consultationPoint = top_rating_bar.rating.toInt()
        val tags = evaluateAdapter?.selectTag.safeList().toMutableList()

        scope.launch {
            showLoading()
            try {
                // The result value is not used. Reaching the next line only means neither await
                // nor checkData threw.
                val relitySubmitReservationEvaluation = MicroApi.getInstance().evaluateReservationService(ReqReservationServiceEvaluate(
                        toUserId.toInt(), content, consultationPoint, tags
                )).await().checkData()
                hideLoading()
                setResult(Activity.RESULT_OK)
                finish()
            } catch (e: Throwable) {
                hideLoading()
                showToast(e.message)
            }
        }
    }


    /**
     * Praise tags, loaded by the rating listener when a non-doctor screen reaches exactly five
     * stars.
     */
    private val bestEvaluateList = listOf(
            "专业度强", "态度好", "有耐心",
            "回复及时", "有责任心", "服务棒"
    )
    /**
     * Used both for DOUBLE_EVALUATE_TYPE and for a COMPLAIN_TYPE screen whose title contains the
     * complaint keyword.
     */
    private val complainList = listOf(
            "专业能力差", "态度不好", "长时间不回消息", "问啥都不懂", "回复慢", "不耐心"
    )
    /**
     * Used for the COMPLAIN_TYPE screen when the title lacks the complaint keyword, which means
     * the give-up feedback path.
     */
    private val giveUpList = listOf(
            "管理师不回复",
            "已经有管理师了", "太贵了", "不知道有没有效果", "管理师回复不及时", "不够专业"
    )
    /**
     * Passed to the adapter in onCreate as the default tag set. The rating listener also checks
     * its first entry before reloading it.
     */
    private val evaluateList = listOf("不够细心", "不够耐心",
            "回复不及时", "发消息太频繁",
            "不回答我的问题", "不专业")


    /**
     * Submit action for EVALUATE_SERVICE_COACH_TYPE. It builds the same body as putEvaluation but
     * skips the coach-switch step and simply closes on success.
     */
    @SuppressLint("CheckResult")
    private fun putServicceCoachEvaluation() {
        val jsonObject = JsonObject()
        val tagArray = JsonArray(0)
        // Tags keep the adapter's selection order. A null selection leaves the array empty rather
        // than omitting the field.
        evaluateAdapter!!.selectTag?.forEach { tagArray.add(it) }
        jsonObject.addProperty("dealerUserId", toUserId)
        // The point is sent as a float string, so 4 stars becomes "4.0".
        jsonObject.addProperty("point", top_rating_bar.rating.toString())
        jsonObject.add("tags", tagArray)
        jsonObject.addProperty("comment", no_find_tag_input_suggest_et.text.toString().trim())
        // commentType comes from the visible title text. The two consultation titles give 1 and
        // the service title gives 2. Any other title leaves the field out of the body.
        if (top_title_tv.text == "咨询专业度评分" || top_title_tv.text == "评价本次咨询") {
            jsonObject.addProperty("commentType", "1")
        } else if (top_title_tv.text == "服务专业度评分") {
            jsonObject.addProperty("commentType", "2")
        }
        showLoading()
        val api = IxdelixApi.NetApi.Factory.getApi()
        // observeOn moves results to the main thread so the callbacks can touch views. Code 1 is
        // the only value treated as success; any other code toasts the server's alertMsg.
        api.setEvaluateDealer(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 1) {
                        hideLoading()
                        showToast("评价成功")
                        finish()
                    } else {
                        hideLoading()
                        showToast(it.alertMsg)
                    }
                }, {
                    hideLoading()
                    showToast("请求失败请稍后重试")
                })
    }

    /**
     *
     * 替换管理师请求
     */
    private fun requestReplaceCoach(dealerResult: OrderTakingListBean): Flowable<BaseEntity<JsonObject>> {
        // Asks the server to switch coaches for the order's consultId. On code 1 it marks the
        // local order as status 30, saves it, sets the consult state, finishes every activity
        // except HomePage, finishes this screen and posts a coach-change refresh event. Whatever
        // the code, the response is then re-emitted so the subscriber still receives it.
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderId", dealerResult.consultId)
        val api = IxdelixApi.NetApi.Factory.getApi()
        return api.postSwitchDealer(RetrofitClient.toRequestBody(jsonObject.toString())).flatMap { t ->
            if (t.code == 1) {
                //数据库先关闭当前咨询状态
                val orderTakingListBean = dealerResult
                // This mutates the same bean that was passed in, so the caller's object also now
                // carries status 30.
                orderTakingListBean.status = 30
                DataServiceManager.getInstance().saveOrderTakingBean(orderTakingListBean)
                ConsultRequest.instance.consultStat = 1
                App.getInstance().finishOthersExceptClass(HomePage::class.java)
                App.getMainHandler().postDelayed({ }, 200)
                finish()
                EventBus.getDefault().post(MessageBean(MessageBean.EVENT_COACH_CHANGE_REFRESH))
            }
            // Wraps the response that has already arrived as a one-item Flowable, so flatMap has a
            // stream to return. BUFFER only ever holds that single item.
            Flowable.create<BaseEntity<JsonObject>>({ emitter ->
                emitter.onNext(t)
                emitter.onComplete()
            }, BackpressureStrategy.BUFFER)
        }
    }

    @SuppressLint("CheckResult")
    fun putEvaluation(showReplace: Boolean) {
        val jsonObject = JsonObject()
        val tagArray = JsonArray(0)
        evaluateAdapter!!.selectTag?.forEach { tagArray.add(it) }

        jsonObject.addProperty("dealerUserId", toUserId)

        jsonObject.addProperty("point", top_rating_bar.rating.toString())
        jsonObject.add("tags", tagArray)
        jsonObject.addProperty("comment", no_find_tag_input_suggest_et.text.toString().trim())
        if (top_title_tv.text == "咨询专业度评分" || top_title_tv.text == "评价本次咨询") {
            jsonObject.addProperty("commentType", "1")
        } else if (top_title_tv.text == "服务专业度评分") {
            jsonObject.addProperty("commentType", "2")
        }
        showLoading()
        val api = IxdelixApi.NetApi.Factory.getApi()
        api.setEvaluateDealer(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 1) {
                        if (showReplace) {
                            hideLoading()
                            // The empty error consumer means a failed order lookup shows nothing
                            // to the user.
                            ContactApi.getConsultingOrder().subscribe(Consumer {
                                // bindUntilEvent ties the switch request to DESTROY, so its
                                // callbacks stop once this screen, finished just below, is
                                // destroyed.
                                requestReplaceCoach(it).compose(bindUntilEvent(ActivityEvent.DESTROY))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            hideLoading()
                                            if (it.code == 1) {
                                                App.getInstance().finishActivity(ChatActivity::class.java)
                                            } else {
                                                showToast(it.alertMsg)
                                            }
                                        }, {
                                            hideLoading()
                                        })

                            }, Consumer { })
                        } else {
                            hideLoading()
                        }
                        showToast("评价成功")
                        finish()
                    } else {
                        hideLoading()
                        showToast(it.alertMsg)
                    }
                }, {
                    hideLoading()
                    showToast("请求失败请稍后重试")
                })
    }

    /**
     * Switches to read-only display of an existing doctor-service comment: the tag picker is
     * hidden, the stars are locked and the tags are joined with commas. The trailing comma is kept
     * only when comment text follows. For example, tags a and b with comment "ok" give "a,b,ok",
     * and with an empty comment give "a,b".
     */
    private fun setResult(comment: ReqDoctorServiceComment) {
        result_shows_container.visibility = View.VISIBLE
        select_tag_container.visibility = View.GONE
        score_shows_container.visible()
        top_rating_bar.rating = comment.starLevel.toFloat()
        top_rating_bar.setIsIndicator(true)
        val stringBuffer = StringBuffer()
        comment.tags.forEach {
            stringBuffer.append(it).append(",")
        }
        if (stringBuffer.length > 0) {
            //输入结果为空
            if (comment.comment.isEmpty())
            //去除多余的","
                stringBuffer.deleteCharAt(stringBuffer.length - 1)
        }
        explain_result_tv.text = stringBuffer.toString() + comment.comment.trim()
    }

    /**
     * Same read-only layout as the overload above, built instead from the current tag selection
     * and text box. The rating bar keeps whatever value the user set.
     */
    fun setResult() {
        result_shows_container.visibility = View.VISIBLE
        select_tag_container.visibility = View.GONE
        top_rating_bar.setIsIndicator(true)
        val stringBuffer = StringBuffer()
        evaluateAdapter?.selectTag?.forEach {
            stringBuffer.append(it).append(",")
        }
        if (stringBuffer.length > 0) {
            //输入结果为空
            if (no_find_tag_input_suggest_et.text.isEmpty())
            //去除多余的","
                stringBuffer.deleteCharAt(stringBuffer.length - 1)
        }
        explain_result_tv.text = stringBuffer.toString() + no_find_tag_input_suggest_et.text.toString().trim()
    }

    /**
     * Reads the launch extras and picks the visible container. Unknown or missing type codes fall
     * back to EVALUATE_TYPE, so 2001 and 9999 both give the plain evaluation layout.
     */
    private fun initData() {
        type = when (intent.getIntExtra("type", 2001)) {
            2001 -> EvaluateType.EVALUATE_TYPE
            2002 -> EvaluateType.DOUBLE_EVALUATE_TYPE
            2003 -> EvaluateType.COMPLAIN_TYPE
            2004 -> EvaluateType.EVALUATE_SERVICE_COACH_TYPE
            2005 -> EvaluateType.DOCTOR_TYPE
            else -> EvaluateType.EVALUATE_TYPE
        }
        topTitle = intent.getStringExtra("topTitle")
        // A missing or empty extra becomes an empty string, so later string use never meets null.
        toUserId = if (intent.getStringExtra("toUserId").isNullOrEmpty())
            "" else intent.getStringExtra("toUserId")
        // The showReplace extra is stored as isReplace. The rating listener reads it when deciding
        // the coach-switch checkbox.
        isReplace = intent.getBooleanExtra("showReplace", false)
        isReservation = intent.getBooleanExtra("isReservation", false)
        isShowReplace = false

        when (type) {
            EvaluateType.EVALUATE_TYPE -> {
                coach_evaluation_container.visibility = View.VISIBLE
                score_shows_container.visibility = View.VISIBLE
                // When no title was passed, the layout's own title text stays in place.
                if (topTitle.isNotEmpty()) top_title_tv.text = topTitle.toString()
            }
            EvaluateType.EVALUATE_SERVICE_COACH_TYPE -> {
                coach_evaluation_container.visibility = View.VISIBLE
                score_shows_container.visibility = View.VISIBLE
                if (topTitle.isNotEmpty()) top_title_tv.text = topTitle.toString()
            }
            EvaluateType.DOUBLE_EVALUATE_TYPE -> {
                double_evaluation_container.visibility = View.VISIBLE
                evaluateAdapter!!.upData(complainList)
            }
            EvaluateType.COMPLAIN_TYPE -> {
                give_up_container.visibility = View.VISIBLE
                give_up_top_tv.text = topTitle
                // One COMPLAIN_TYPE screen serves both complaints and give-up feedback. Whether
                // the title contains the complaint keyword picks the labels and tags here.
                // initEvent repeats the same test to pick the endpoint.
                if (topTitle.contains("投诉")) {
                    tv_tittle.text = "投诉"
                    give_up_btn.text = "提交投诉"
                    evaluateAdapter!!.upData(complainList)
                } else {
                    tv_tittle.text = "提示"
                    give_up_btn.text = "提交"
                    evaluateAdapter!!.upData(giveUpList)
                }
            }
            // The titles are fixed here whatever the extra says. The existing comment for toUserId
            // is then fetched: if one comes back, the screen turns read-only through setResult; if
            // not, or if the lookup fails, it stays editable.
            EvaluateType.DOCTOR_TYPE -> {
                //医生服务评价
                tv_tittle.text = "评价"
                top_title_tv.text = "服务专业度评分"
                top_bottom_tv.text = "评价本次服务"
                coach_evaluation_container.visibility = View.VISIBLE
                score_shows_container.visibility = View.VISIBLE
                scope.launch {
                    pageWrapper.showLoading()
                    try {
                        val respone = MicroApi.getInstance().getDoctorServiceComment(toUserId).await().checkData()
                        // A comment is shown only when the checked response is non-null.
                        if (respone != null) setResult(respone)
                    } catch (t: Throwable) {
                        //查询失败时保持可评价状态
                    }
                    // Runs after both a normal finish and a caught failure, so the loading cover
                    // is removed either way.
                    pageWrapper.showContent()
                }
            }
            else -> {

            }
        }
        // Adapter wiring comes last because the RecyclerView it uses depends on the type just set.
        initAdapter()
    }

    /**
     * Only DOUBLE_EVALUATE_TYPE has the two extra rating bars. Each listener clamps zero up to one
     * star, writes the score label and re-checks the submit button.
     */
    private fun initEditTextEvent() {
        if (type == EvaluateType.DOUBLE_EVALUATE_TYPE) {
            serve_points_rb.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, fl, _ ->
                if (fl == 0f) {
                    // Setting the rating calls this listener again with 1.0, which takes the else
                    // branch. So a drag down to 0 ends with the label showing "1  分".
                    serve_points_rb.rating = 1.0f
                    serve_points_tv.text = "1  分"
                } else {
                    serve_points_tv.text = "${fl.toInt()}  分"
                }
                checkDoubleBtnEnable()
            }

            major_points_rb.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, fl, _ ->
                if (fl == 0f) {
                    major_points_rb.rating = 1.0f
                    major_points_tv.text = "1  分"
                } else {
                    major_points_tv.text = "${fl.toInt()}  分"
                }
                checkDoubleBtnEnable()
            }

        }
    }

    private fun checkDoubleBtnEnable() {
        // Once a bar has been touched it never stays at zero, so the button stays disabled only
        // while a bar is still untouched at zero.
        double_rating_btn.isEnabled = serve_points_rb.rating > 0 && major_points_rb.rating > 0
    }

    private fun checkEnable(flag: Boolean, btn: TextView, input: EditText) {
        // Enabled when the flag is true or the input has any text. For example, no selected tag
        // but the text "x" still enables the button.
        btn.isEnabled = flag || input.text.toString().isNotEmpty()
    }

    /**
     * Wires listeners after initData has set type. COMPLAIN_TYPE uses give_up_btn, while
     * EVALUATE_TYPE, EVALUATE_SERVICE_COACH_TYPE and DOCTOR_TYPE each attach a different submit
     * method to select_tag_btn. DOUBLE_EVALUATE_TYPE uses its own button and body.
     */
    private fun initEvent() {
        initRatingBarEvent()
        initEditTextEvent()
        iv_back.setOnClickListener { finish() }
        when (type) {
            EvaluateType.COMPLAIN_TYPE -> {

                setTextChanged(complain_no_find_tag_input_suggest_et, complain_font_count)
                give_up_btn.setOnClickListener {
                    // Re-tests the title at click time to choose between the complaint and the
                    // give-up endpoint. Both receive the same body of tags, dealerUserId and
                    // comment.
                    val flag = topTitle.contains("投诉")
                    val tagArray = JsonArray(0)
                    evaluateAdapter!!.selectTag?.forEach { tagArray.add(it) }
                    val jsonObject = JsonObject()
                    jsonObject.add("tags", tagArray)
                    jsonObject.addProperty("dealerUserId", toUserId)
                    jsonObject.addProperty("comment", complain_no_find_tag_input_suggest_et.text.toString().trim())
                    val api = IxdelixApi.NetApi.Factory.getApi()
                    val body = jsonObject.toString()
                    if (flag) {
                        api.setComplain(RetrofitClient.toRequestBody(body))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Consumer {
                                    hideLoading()
                                    if (it.code == 1) {
                                        showToast("投诉成功")
                                        finish()
                                    } else {
                                        showToast(it.alertMsg)
                                    }
                                }, Consumer {
                                    hideLoading()
                                    showToast("请求失败请稍后重试")
                                })
                        // Returning here keeps the give-up request below from also being sent for
                        // a complaint.
                        return@setOnClickListener
                    }


                    api.setDetentionUser(RetrofitClient.toRequestBody(body))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                hideLoading()
                                if (it.code == 1) {
                                    showToast("提交成功，感谢您的评价")
                                    finish()
                                } else {
                                    showToast(it.alertMsg)
                                }
                            }, Consumer {
                                hideLoading()
                                showToast("请求失败请稍后重试")
                            })

                }
            }
            EvaluateType.EVALUATE_TYPE -> {
                setTextChanged(no_find_tag_input_suggest_et, font_count)
                select_tag_btn.setOnClickListener { putEvaluation(check_switch_coach.isChecked) }
            }
            EvaluateType.EVALUATE_SERVICE_COACH_TYPE -> {
                setTextChanged(no_find_tag_input_suggest_et, font_count)
                select_tag_btn.setOnClickListener { putServicceCoachEvaluation() }
            }
            EvaluateType.DOUBLE_EVALUATE_TYPE -> {
                double_rating_btn.setOnClickListener {
                    // This body carries both ratings as float strings and a comment, but no tags.
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("servicePoint", serve_points_rb.rating.toString())
                    jsonObject.addProperty("dealerUserId", toUserId)
                    jsonObject.addProperty("professionalPoint", major_points_rb.rating.toString())
                    jsonObject.addProperty("comment", double_no_find_tag_input_suggest_et.text.toString().trim())
                    IxdelixApi.NetApi.Factory.getApi().setEvaluateCommonDealer(RetrofitClient.toRequestBody(jsonObject.toString()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                hideLoading()
                                if (it.code == 1) {
                                    showToast("提交成功，感谢您的评价")
                                    finish()
                                } else {
                                    showToast(it.alertMsg)
                                }
                            }, {
                                hideLoading()
                                showToast("请求失败请稍后重试")
                            })
                }
                // For this type the watcher only updates the counter and runs the button check,
                // because afterTextChanged has no resize case for DOUBLE_EVALUATE_TYPE.
                setTextChanged(double_no_find_tag_input_suggest_et, font_count_double_tv)
            }
            EvaluateType.DOCTOR_TYPE -> {
                setTextChanged(no_find_tag_input_suggest_et, font_count)
                select_tag_btn.setOnClickListener { postReservationServiceEvaluate() }
            }
            else -> {}
        }

    }

    private fun initAdapter() {
        // A two-column grid whose scrolling is turned off in both directions.
        val gridLayoutManager = object : GridLayoutManager(applicationContext, 2) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // COMPLAIN_TYPE shows tags in give_up_rv; every other type uses select_tag_rv. The click
        // callback below follows the same split between give_up_btn and select_tag_btn.
        if (type == EvaluateType.COMPLAIN_TYPE) {
            give_up_rv.adapter = evaluateAdapter
            give_up_rv.layoutManager = gridLayoutManager
        } else {
            select_tag_rv.layoutManager = gridLayoutManager
            select_tag_rv.adapter = evaluateAdapter
        }

        evaluateAdapter!!.setOnItemClickListener(object : EvaluateAdapter.OnItemClickListener {
            // The adapter supplies the flag, and the button enables on it or on non-empty text in
            // the matching input.
            override fun onItemClick(isChecked: Boolean) {
                if (type == EvaluateType.COMPLAIN_TYPE) {
                    checkEnable(isChecked, give_up_btn, complain_no_find_tag_input_suggest_et)
                } else {
                    checkEnable(isChecked, select_tag_btn, no_find_tag_input_suggest_et)
                }
            }
        })
    }

    /**
     * Attaches the character counter and the button check to one text box. afterTextChanged
     * resizes only for EVALUATE_TYPE and COMPLAIN_TYPE: a 55 dp container when empty and 70 dp
     * once there is text. It always resizes the field for the current type rather than the
     * textView argument.
     */
    private fun setTextChanged(textView: EditText, font_count: TextView) {
        textView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                when (type) {
                    EvaluateType.EVALUATE_TYPE -> {
                        if (s == null || s.isEmpty()) {
                            setEdiTextSize(no_find_tag_input_suggest_et, no_find_tag_input_suggest_container, 55f, false)
                        } else {
                            setEdiTextSize(no_find_tag_input_suggest_et, no_find_tag_input_suggest_container, 70f, false)
                        }

                    }
                    EvaluateType.COMPLAIN_TYPE -> {
                        if (s == null || s.isEmpty()) {
                            setEdiTextSize(complain_no_find_tag_input_suggest_et, complain_no_find_tag_input_suggest_container, 55f, false)
                        } else {
                            setEdiTextSize(complain_no_find_tag_input_suggest_et, complain_no_find_tag_input_suggest_container, 70f, false)
                        }
                    }
                    else -> {

                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length, so 12 characters formats the 800-limit
                // resource with 12.
                val allString = String.format(resources.getString(R.string.evaluation_word_count_800), s?.length)
                font_count.text = allString
                if (type == EvaluateType.COMPLAIN_TYPE) {
                    // A selected-tag count above zero counts as a tag being chosen, so text or a
                    // tag enables the button.
                    checkEnable(evaluateAdapter!!.getSelectSize() > 0, give_up_btn, complain_no_find_tag_input_suggest_et)
                } else {
                    checkEnable(evaluateAdapter!!.getSelectSize() > 0, select_tag_btn, no_find_tag_input_suggest_et)
                }
            }

        })
    }

    /**
     * Only user touches react. The score summary is swapped for the tag picker, zero is clamped to
     * one star, and the label and tag list follow the star value.
     */
    private fun initRatingBarEvent() {
        top_rating_bar.setOnRatingBarChangeListener { ratingBar, fl, isTouch ->
            if (isTouch) {
                score_shows_container.visibility = View.GONE
                select_tag_container.visibility = View.VISIBLE
                if (fl == 0f) {
                    ratingBar.rating = 1.0f
                    setBottomText(1f)
                } else {
                    setBottomText(fl)
                }
                // Doctor tags follow the callback's own value, not the clamped one. A drag to 0
                // therefore truncates to 0 and loads the else list, even though one star is then
                // shown.
                if (type == EvaluateType.DOCTOR_TYPE) {
                    evaluateAdapter!!.upData(
                            when (fl.toInt()) {
                                1, 2 -> {
                                    listOf("不跟进", "没耐心", "不回复", "发消息太频繁", "不解决问题", "不专业")
                                }
                                3 -> {
                                    listOf("基本能跟进", "不够耐心", "回复不及时", "方案一般", "部分问题能解决", "不够专业")
                                }
                                4, 5 -> {
                                    listOf("主动跟进", "非常耐心", "回复及时", "方案很好", "问题能解决", "很专业")
                                }
                                else -> {
                                    listOf("不跟进", "没耐心", "不回复", "发消息太频繁", "不专业")
                                }
                            }
                    )
                } else {
                    if (fl >= 0f && fl < 3f && !isReplace) {

                        if (isShowReplace) {
                            check_switch_coach.visibility = View.INVISIBLE
                        } else {
                            check_switch_coach.visibility = View.VISIBLE
                        }
                        check_switch_coach.visibility = View.INVISIBLE
                    } else {
                        check_switch_coach.visibility = View.INVISIBLE
                    }

                    // Five stars always load bestEvaluateList. Below five, evaluateList is loaded
                    // only when the adapter's checkData on its first entry returns false.
                    if (fl == 5f) {
                        evaluateAdapter!!.upData(bestEvaluateList)
                    } else if (!evaluateAdapter!!.checkData(evaluateList[0])) {
                        evaluateAdapter!!.upData(evaluateList)
                    }
                }
            }
        }
    }

    /**
     * Nullable only by declaration. onCreate sets it before onResume registers the listener that
     * unwraps it with !!.
     */
    var keyHeight: Int? = 0
    override fun onResume() {
        super.onResume()
        root_view.addOnLayoutChangeListener(this)
    }

    /**
     * A bottom edge that rises by more than keyHeight is taken as the keyboard opening and grows
     * the box to 90 dp. A fall of the same size is taken as the keyboard closing. Zero bottoms are
     * skipped, so the first layout pass never counts. For example, with keyHeight 640, a bottom
     * moving from 1920 to 1100 is a rise of 820 and counts as opening.
     */
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight!!) {
            //弹出
            when (type ?: return) {
                EvaluateType.EVALUATE_TYPE -> {
                    setEdiTextSize(no_find_tag_input_suggest_et, no_find_tag_input_suggest_container, 90f, true)
                }
                EvaluateType.COMPLAIN_TYPE -> {
                    setEdiTextSize(complain_no_find_tag_input_suggest_et, complain_no_find_tag_input_suggest_container, 90f, true)
                }
                else -> {
                }
            }
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight!!) {
            when (type) {
                EvaluateType.EVALUATE_TYPE -> {
                    if (no_find_tag_input_suggest_et.text.toString().isEmpty()) {
                        setEdiTextSize(no_find_tag_input_suggest_et, no_find_tag_input_suggest_container, 70f, false)
                    } else {
                        setEdiTextSize(no_find_tag_input_suggest_et, no_find_tag_input_suggest_container, 55f, false)
                    }
                }
                EvaluateType.COMPLAIN_TYPE -> {
                    if (complain_no_find_tag_input_suggest_et.text.toString().isEmpty()) {
                        setEdiTextSize(complain_no_find_tag_input_suggest_et, complain_no_find_tag_input_suggest_container, 70f, false)
                    } else {
                        setEdiTextSize(complain_no_find_tag_input_suggest_et, complain_no_find_tag_input_suggest_container, 55f, false)
                    }
                }
                else -> {
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutines started by postReservationServiceEvaluate and the doctor comment
        // lookup.
        scope.cancel()
    }

    /**
     * Sets the container to the given height and the text box 20 dp shorter, both converted to
     * pixels. For example, 70 gives a 50 dp field inside a 70 dp container.
     */
    private fun setEdiTextSize(editText: EditText?, container: RelativeLayout?, dp: Float, isShowKeyBoard: Boolean) {
        val params = editText!!.layoutParams
        params.height = DensityUtils.dp2px(applicationContext, dp - 20)
        editText.requestLayout()
        container!!.layoutParams.height = DensityUtils.dp2px(applicationContext, dp)
        container.requestLayout()
    }

    /**
     * Doctor screens label each star count on its own, while other screens pair them, so 3 and 4
     * stars share one label there. Values outside the listed cases clear the text.
     */
    private fun setBottomText(fl: Float) {
        top_bottom_tv.visibility = View.VISIBLE
        if (type == EvaluateType.DOCTOR_TYPE) {
            top_bottom_tv.text =
                    when (fl.toInt()) {
                        1 -> "非常不满意"
                        2 -> "不满意"
                        3 -> "一般"
                        4 -> "比较满意"
                        5 -> "非常满意"
                        else -> ""
                    }

        } else {
            top_bottom_tv.text = when (fl.toInt()) {
                1, 2 -> "非常不满意"
                3, 4 -> "比较满意，但仍需改善"
                5, 6 -> "非常满意，管理师棒棒哒"
                else -> ""
            }
        }
    }

    /**
     * Launch helpers that write the extras initData reads. Type codes 2001 to 2005 map to
     * EvaluateType in declaration order.
     */
    companion object {

        /**
         * Returns the intent instead of starting it. It writes no showReplace extra, so initData
         * reads that flag as false.
         */
        fun activityIntent(context:Context,type:Int,topTitle:String,toUserId:String,isReservation:Boolean=false): Intent {
            val intent = Intent(context,CoachEvaluationActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("topTitle", topTitle)
            intent.putExtra("toUserId", toUserId)
            intent.putExtra("isReservation", isReservation)
            return intent
        }

        /**
         * For calls without showReplace, Kotlin prefers the four-argument overload below, which
         * also writes false.
         */
        fun startCoachEvaluationActivity(context: Context, type: Int, topTitle: String, toUserId: String, showReplace: Boolean = false) {
            val intent = Intent(context, CoachEvaluationActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("topTitle", topTitle)
            intent.putExtra("toUserId", toUserId)
            intent.putExtra("showReplace", showReplace)
            context.startActivity(intent)
        }

        fun startCoachEvaluationActivity(context: Context, type: Int, topTitle: String, toUserId: String) {
            val intent = Intent(context, CoachEvaluationActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("topTitle", topTitle)
            intent.putExtra("toUserId", toUserId)
            intent.putExtra("showReplace", false)
            context.startActivity(intent)
        }

        /**
         * Fixes type 2004 and the service title; putServicceCoachEvaluation later maps that title
         * to commentType 2.
         */
        fun startServiceCoachEvaluationActivity(context: Context, toUserId: String) {
            val intent = Intent(context, CoachEvaluationActivity::class.java)
            intent.putExtra("type", 2004)
            intent.putExtra("topTitle", "服务专业度评分")
            intent.putExtra("toUserId", toUserId)
            intent.putExtra("showReplace", false)
            context.startActivity(intent)
        }

        /**
         * Type 2005 opens the doctor screen. The number code travels in the toUserId extra, and
         * postReservationServiceEvaluate later parses it with toInt.
         */
        fun startDoctorServiceOrderEvaluationActivity(context: Context, numberCode: String) {
            val intent = Intent(context, CoachEvaluationActivity::class.java)
            intent.putExtra("type", 2005)
            intent.putExtra("topTitle", "服务专业度评分")
            intent.putExtra("toUserId", numberCode)
            intent.putExtra("showReplace", false)
            context.startActivity(intent)
        }

        /**
         * Same extras as startCoachEvaluationActivity, but showReplace must be given explicitly.
         */
        fun startDoctorEvaluationActivity(context: Context, type: Int, topTitle: String, toUserId: String, showReplace: Boolean) {
            val intent = Intent(context, CoachEvaluationActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("topTitle", topTitle)
            intent.putExtra("toUserId", toUserId)
            intent.putExtra("showReplace", showReplace)
            context.startActivity(intent)
        }


    }

    /**
     * Serializable lets a constant be stored in an Intent or Bundle. initData assigns these
     * constants from the codes 2001 to 2005 in order.
     */
    enum class EvaluateType : Serializable {
        EVALUATE_TYPE,
        DOUBLE_EVALUATE_TYPE,//两个 评分
        COMPLAIN_TYPE,//纯投诉 和 放弃
        EVALUATE_SERVICE_COACH_TYPE,
        DOCTOR_TYPE//医生服务评分
    }
}
